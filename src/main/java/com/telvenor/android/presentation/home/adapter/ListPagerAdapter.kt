/*
 * Supplies the pages of a FragmentPagerAdapter and keeps a read-only reference to the ListFragment
 * it hands out. getItem creates or reuses one ListFragment and sets its screen type argument from
 * the position. getCount reports one page, so position 0 is the one requested.
 */
package com.telvenor.android.presentation.home.adapter

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telvenor.android.presentation.home.schooldownload.EmptyFragment
import com.telvenor.android.presentation.home.schooldownload.ListFragment

class ListPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var listFragment : ListFragment? = null
        private set

    override fun getItem(position: Int): Fragment {
        // Any position other than 0 or 1 gets a new EmptyFragment.
        if (position != 0 && position != 1) return EmptyFragment()

        if (listFragment == null) {
            listFragment = ListFragment()
        }

        val bundle = Bundle()
        if (position == 0) {
            bundle.putInt(ListFragment.screenType, 0)
        } else {
            bundle.putInt(ListFragment.screenType, 1)
        }

        listFragment?.arguments = bundle
        return listFragment!!
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        // After a restore, super can return a fragment the FragmentManager already holds without
        // calling getItem, so this keeps listFragment pointing at the attached instance.
        if (fragment is ListFragment) listFragment = fragment
        return fragment
    }

    override fun getCount() = 1

}
