/*
 * Pages through image strings, creating one `FaqImageFragment` per position with its string under
 * the "url" argument.
 */
package com.telvenor.android.presentation.home.faq

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telvenor.android.presentation.home.faq2.FaqImageFragment

class ImagePagerAdapter(fm: FragmentManager, private val images: List<String>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return images.size
    }

    override fun getItem(position: Int): Fragment {
        val fragment = FaqImageFragment()
        val bundle = Bundle()
        bundle.putString("url", images[position])
        fragment.arguments = bundle
        return fragment
    }

}
