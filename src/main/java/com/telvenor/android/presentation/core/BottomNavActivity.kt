package com.telvenor.android.presentation.core

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telvenor.android.MyApplication
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.myeoapp.R

/**
 * A screen that may show the app's bottom navigation. HomeActivity handles its own tabs; the
 * other screens hand a tap on to HomeActivity, which opens the tab MyApplication.launchCount names.
 */
abstract class BottomNavActivity : BaseActivity() {

    companion object {
        /**
         * True while a dialog from showDialog is up, so that only one is shown at a time.
         */
        var isShowing = false
    }

    /**
     * Fills the view with the five tabs when its layout gave it none. A tap clears the task and
     * opens Home on that tab, in the order HomeActivity reads launchCount (0 home … 4 more).
     */
    fun setupBottomNavigation(navigation: BottomNavigationView) {
        if (navigation.menu.size() == 0) {
            navigation.inflateMenu(R.menu.bottom_navigation)
        }
        navigation.setOnNavigationItemSelectedListener { item ->
            MyApplication.launchCount = when (item.itemId) {
                R.id.bottom_nav_sschool -> 1
                R.id.bottom_nav_astudent -> 2
                R.id.bottom_nav_search -> 3
                R.id.bottom_nav_more -> 4
                else -> 0
            }
            startActivity(ScreenNavigator.createHomeIntent(this, true))
            true
        }
    }
}
