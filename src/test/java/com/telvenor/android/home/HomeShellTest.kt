package com.telvenor.android.home

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telvenor.android.AppTestBase
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.activities.SchoolDetailActivity
import com.telvenor.android.presentation.home.schooldownload.HomeMenuFragment
import com.telvenor.android.presentation.home.schooldownload.ProfileFragment
import com.telvenor.android.presentation.home.schooldownload.SchoolSetupFragment
import com.telvenor.android.presentation.home.schooldownload.StudentFragment
import com.telvenor.android.presentation.schoolfinalize.cook.EnrollmentSchoolDetailFragment
import com.telvenor.android.presentation.schoolfinalize.cook.SchoolFinalizeFragment2
import com.telvenor.android.presentation.schoolfinalize.cook.SchoolInfoFragment
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J7: the home shell that login opens, its bottom navigation and its back handling. */
@RunWith(RobolectricTestRunner::class)
class HomeShellTest : AppTestBase() {

    @Test
    fun bottomNavigationOpensEachTabsScreen() {
        val home = startHome()
        waitFor { screen(home) is ProfileFragment }

        val nav = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        val tabs = listOf(
            R.id.bottom_nav_sschool to SchoolSetupFragment::class.java,
            R.id.bottom_nav_astudent to StudentFragment::class.java,
            R.id.bottom_nav_search to EnrollmentSchoolDetailFragment::class.java,
            R.id.bottom_nav_more to HomeMenuFragment::class.java,
            R.id.bottom_nav_home to ProfileFragment::class.java
        )
        for ((item, type) in tabs) {
            nav.selectedItemId = item
            waitFor { type.isInstance(screen(home)) && screen(home)!!.isResumed }
        }
    }

    @Test
    fun backOnTheLastScreenAsksBeforeLeavingTheApp() {
        val home = startHome()
        waitFor { screen(home) is ProfileFragment }

        home.onBackPressed()
        assertEquals("Are you sure do you want to exit from App?", message(dialog()))
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { true }
        assertFalse(home.isFinishing)

        home.onBackPressed()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { home.isFinishing }
    }

    @Test
    fun backFromAnUnsavedFormAsksBeforeDroppingIt() {
        registerDevice()
        signIn()
        // The school a user picks on the Setup-school tab, as it stands in the server's list
        val row = server.store().school("501")
        val school = SchoolItem(row.s("school_id").toInt(), row.s("school_title"))
        val detail = Robolectric.buildActivity(
            SchoolDetailActivity::class.java,
            ScreenNavigator.createSchoolDetailIntent(app).putExtra(SchoolItem::class.java.simpleName, school)
        ).setup().get()
        detail.findViewById<View>(R.id.btnStartSubmission).performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val home = follow(detail, HomeActivity::class.java)
        waitFor { screen(home) is EnrollmentSchoolDetailFragment }

        home.findViewById<View>(R.id.cvHeadTecherInfo).performClick()
        waitFor { screen(home) is SchoolInfoFragment }
        home.onBackPressed()
        assertEquals(home.getString(R.string.back_press_validation), message(dialog()))
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { true }
        assertTrue(screen(home) is SchoolInfoFragment)

        home.onBackPressed()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { screen(home) is EnrollmentSchoolDetailFragment }

        // The school-details form asks the same way, and OK takes it off
        home.findViewById<View>(R.id.cvSchoolInfo).performClick()
        waitFor { screen(home) is SchoolFinalizeFragment2 }
        home.onBackPressed()
        assertEquals(home.getString(R.string.back_press_validation), message(dialog()))
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { screen(home) is EnrollmentSchoolDetailFragment }
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun message(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
}
