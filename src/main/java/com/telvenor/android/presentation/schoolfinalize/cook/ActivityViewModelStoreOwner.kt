/*
 * When invoked, returns the fragment's host activity as ViewModelStoreOwner; the cast throws if no
 * activity is attached.
 */
package com.telvenor.android.presentation.schoolfinalize.cook

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ActivityViewModelStoreOwner(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return fragment.activity as ViewModelStoreOwner
    }
}
