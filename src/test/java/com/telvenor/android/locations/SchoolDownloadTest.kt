package com.telvenor.android.locations

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.telvenor.android.presentation.home.activities.SchoolDetailActivity
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.Store

/** J15: More → School download pages a state's schools into Room; its places are then browsed offline. */
@RunWith(RobolectricTestRunner::class)
class SchoolDownloadTest : LocationsTestBase() {

    @Test
    fun downloadsAStateThenBrowsesItsPlacesOffline() {
        server.store().schoolPageSize = 3
        val home = startHome()
        downloadState(home, "Savanna")
        assertEquals(4, dao().getSchoolsByState("1").orEmpty().size)
        assertEquals(listOf("Savanna 4"), rows(home))

        // offline, More refuses the download screen, while the Setup tab's state field browses
        // what is stored: a state with stored schools opens its LGAs, each level counts its schools
        offline()
        home.tab(R.id.bottom_nav_more)
        clickText(home, "School download")
        val refusal = ShadowDialog.getLatestDialog() as AlertDialog
        val message = refusal.findViewById<TextView>(android.R.id.message)!!.text
        assertEquals(home.getString(R.string.exception_error_network), message)
        refusal.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        home.tab(R.id.bottom_nav_sschool)
        home.findViewById<View>(R.id.stateInput).performClick()
        clickText(home, "Savanna")
        assertEquals(listOf("Hilltop 2", "Riverbend 2"), rows(home))
        clickText(home, "Hilltop")
        assertEquals(listOf("Hilltop Central 2"), rows(home))
        clickText(home, "Hilltop Central")
        assertEquals(listOf("Stone Gate 2"), rows(home))
        clickText(home, "Stone Gate")
        assertEquals(setOf("Stone Gate Community School SV12001", "Hilltop Nomadic School SV12002"), rows(home).toSet())
        clickText(home, "Stone Gate Community School")

        val detail = follow(home, SchoolDetailActivity::class.java)
        assertTrue(texts(detail.window.decorView).contains("Stone Gate Community School"))
    }

    @Test
    fun refreshingADownloadedStatePagesInItsNewSchoolsOnce() {
        server.store().schoolPageSize = 2
        val home = startHome()
        downloadState(home, "Savanna")
        val school = Store.Row().with("school_id", 505).with("school_title", "Lakeside Primary School")
            .with("school_state", "1").with("school_lga", "13").with("school_code", "SV13001").with("school_status", "0")
        server.store().schools.add(school)

        // the refresh icon of the state's row downloads it again: three pages now
        home.findViewById<View>(R.id.icRefresh).performClick()
        finishDownload(home)

        assertEquals(5, dao().getSchoolsByState("1").orEmpty().size)
        // the state's count is the server's, stored with the state: the reload icon fetches it anew
        assertEquals(listOf("Savanna 4"), rows(home))
        home.findViewById<View>(R.id.ivRedownload).performClick()
        waitFor { rows(home) == listOf("Savanna 5") }
    }
}
