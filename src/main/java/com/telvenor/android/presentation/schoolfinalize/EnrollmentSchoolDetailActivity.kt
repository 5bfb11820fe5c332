/*
 * Hosts the school-finalize flow as a stack of fragments in one container, each tagged with its
 * class simple name. showScreen turns a screen number into a fragment, passes it the optional
 * bundle as arguments and adds it. popDetailFragment and popCookListFragment first pop the back
 * stack, then refresh the fragment they kept a reference to, but only if that fragment is now
 * visible. onCreate adds the detail fragment only on first creation; after recreation it finds the
 * restored one again by tag.
 */
package com.telvenor.android.presentation.schoolfinalize

import android.os.Bundle
import com.telvenor.android.binding.ActivityEnrollmentSchoolDetailBinding
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.schoolfinalize.cook.EnrollmentSchoolDetailFragment
import com.telvenor.android.presentation.schoolfinalize.cook.SchoolCookFragment
import com.telvenor.android.presentation.schoolfinalize.cook.SchoolFinalizeFragment
import com.telvenor.android.presentation.schoolfinalize.cook.SchoolFinalizeFragment2
import com.telvenor.android.presentation.schoolfinalize.cook.SchoolInfoFragment
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the school-finalize screens in R.id.container, starting from the
 * EnrollmentSchoolDetailFragment detail screen added in onCreate.
 */
class EnrollmentSchoolDetailActivity : BottomNavActivity() {

    private lateinit var binding: ActivityEnrollmentSchoolDetailBinding
    /**
     * Set in showDetailFragment, or found again by tag in onCreate after recreation;
     * popDetailFragment reads it.
     */
    private var enrollmentSchoolDetailFragment: EnrollmentSchoolDetailFragment? = null
    /**
     * Set only when screen 5 is shown and not looked up again after recreation, so until screen 5
     * is shown again popCookListFragment only pops.
     */
    private var cookListFragment: SchoolCookFragment? = null
    private val viewModel: EnrollmentViewModel by viewModel()

    override fun getErrorViewModel(): EnrollmentViewModel {
        return viewModel
    }

    /**
     * Screens 2, 3, 4 and 6 all create a SchoolInfoFragment, and any other unlisted number gives
     * null, so nothing is added. For example, showScreen(7, b) adds a SchoolFinalizeFragment whose
     * arguments are b.
     */
    fun showScreen(screen: Int, bundle: Bundle? = null) {
        val fragmentToShow = when (screen) {
            1 -> SchoolFinalizeFragment2()
            2 -> SchoolInfoFragment()
            3 -> SchoolInfoFragment()
            4 -> SchoolInfoFragment()
            5 -> {
                // The cook list is kept so it can be refreshed when popped back to
                val cookFragment = SchoolCookFragment().also {
                    if (bundle != null) it.arguments = bundle
                    cookListFragment = it
                }
                addFragment(
                    containerId = R.id.container,
                    fragment = cookFragment,
                    tag = cookFragment::class.java.simpleName
                )
                // The cook fragment is already added above, so returning here skips the shared add
                // below.
                return
            }
            6 -> SchoolInfoFragment()
            7 -> SchoolFinalizeFragment()
            else -> null
        }

        if (bundle != null) fragmentToShow?.arguments = bundle
        fragmentToShow?.let {
            addFragment(
                containerId = R.id.container,
                fragment = it,
                tag = it::class.java.simpleName
            )
        }

    }

    fun popDetailFragment() {
        // The pop runs first, so the visibility check below sees the fragment that the pop
        // uncovered.
        onBackPressed()
        enrollmentSchoolDetailFragment.also {
            if (it?.isVisible == true) {
                it.refreshOnResume()
            }
        }
    }

    fun popCookListFragment() {
        onBackPressed()
        cookListFragment.also {
            if (it?.isVisible == true) {
                it.updateList()
            }
        }
    }

    override fun onBackPressed() {
        // popBackStackImmediate is synchronous, so the logged count is the count after the pop.
        // With an empty stack, back is handled by the superclass.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
            Logger.logDebug("BackStackEntryCount : ${supportFragmentManager.backStackEntryCount}")
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnrollmentSchoolDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only on first creation is savedInstanceState null. On recreation the fragment manager
        // restores the detail fragment itself, so adding it again would put a second copy in the
        // container.
        if (savedInstanceState == null) {
            showDetailFragment()
        } else {
            enrollmentSchoolDetailFragment = supportFragmentManager.findFragmentByTag(
                EnrollmentSchoolDetailFragment::class.java.simpleName
            ) as? EnrollmentSchoolDetailFragment
        }
    }

    private fun showDetailFragment() {
        enrollmentSchoolDetailFragment = EnrollmentSchoolDetailFragment()
        // The tag is the class simple name, which is the same tag onCreate searches for after
        // recreation.
        addFragmentNow(
            containerId = R.id.container,
            fragment = enrollmentSchoolDetailFragment!!,
            tag = enrollmentSchoolDetailFragment!!.javaClass.simpleName
        )
    }
}
