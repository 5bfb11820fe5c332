package com.telvenor.android.locations

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.model.FinalizeSchoolRequest
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.activities.SchoolDetailActivity
import com.telvenor.android.presentation.schoolfinalize.activities.EnrollmentCommonSelectionActivity
import com.telvenor.android.presentation.schoolfinalize.cook.EnrollmentSchoolDetailFragment
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J17: the Setup school tab finds a downloaded school; its detail screen starts the school's draft. */
@RunWith(RobolectricTestRunner::class)
class SchoolSetupTest : LocationsTestBase() {

    @Test
    fun picksASchoolAndStartsItsDraftOnce() {
        val home = startHome()
        downloadState(home, "Savanna")
        home.tab(R.id.bottom_nav_sschool)

        val search = home.findViewById<AutoCompleteTextView>(R.id.schoolSearchInput)
        search.setText("Stone")
        // the filter's options drop down as they would under the typing finger
        waitFor { search.adapter.count == 1 }
        search.showDropDown()
        val options = shadowOf(app).latestListPopupWindow.listView!!
        options.performItemClick(options.adapter.getView(0, null, options), 0, 0)
        clickText(home, "Proceed")

        val detail = follow(home, SchoolDetailActivity::class.java)
        assertTrue(texts(detail.window.decorView).contains("Stone Gate Community School"))
        clickText(detail, "Start submission")
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleFor(50)

        // the draft is the school; Home opens on the enrolment tab with it
        val draft = Prefs.getString("draft_finalize_school", "")
        assertEquals("503", Gson().fromJson(draft, FinalizeSchoolRequest::class.java).school_id)
        val hub = follow(detail, HomeActivity::class.java)
        assertTrue(hub.supportFragmentManager.findFragmentById(R.id.container) is EnrollmentSchoolDetailFragment)
        assertTrue(texts(hub.window.decorView).contains("Stone Gate Community School"))

        // a second start is refused while that draft stands
        clickText(detail, "Start submission")
        val warning = dialog()
        assertEquals(detail.getString(R.string.draft_warning), warning.findViewById<TextView>(android.R.id.message)!!.text)
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleFor(50)
        assertEquals(draft, Prefs.getString("draft_finalize_school", ""))
    }

    @Test
    fun theSchoolFieldPicksASchoolForItsDetail() {
        val home = startHome()
        downloadState(home, "Savanna")
        home.tab(R.id.bottom_nav_sschool)

        home.findViewById<View>(R.id.schoolInput).performClick()
        val picker = follow(home, EnrollmentCommonSelectionActivity::class.java)
        clickText(picker, "Stone Gate Community School")
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        clickText(home, "Proceed")

        val detail = follow(home, SchoolDetailActivity::class.java)
        assertTrue(texts(detail.window.decorView).contains("Stone Gate Community School"))
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
}
