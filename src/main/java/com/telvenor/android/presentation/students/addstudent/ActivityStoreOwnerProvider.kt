/*
 * Returns the fragment's host activity as a ViewModelStoreOwner when invoked, and throws
 * TypeCastException if the fragment has no activity or its activity does not implement that
 * interface.
 */
package com.telvenor.android.presentation.students.addstudent

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ActivityStoreOwnerProvider(private val fragment: Fragment) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
      return  fragment.activity as? ViewModelStoreOwner
            ?: throw TypeCastException("null cannot be cast to non-null type android.arch.lifecycle.ViewModelStoreOwner")
    }
}
