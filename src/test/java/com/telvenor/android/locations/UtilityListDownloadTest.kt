package com.telvenor.android.locations

import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J16: More → Download utility list stores banks, classes, occupations and marital statuses. */
@RunWith(RobolectricTestRunner::class)
class UtilityListDownloadTest : LocationsTestBase() {

    @Test
    fun downloadsTheListsAndShowsWhen() {
        val home = startHome()
        home.tab(R.id.bottom_nav_more)
        clickText(home, "Download utility list")
        assertTrue(texts(home.window.decorView).contains("Last downloaded on -"))

        clickText(home, "Download")
        waitFor { ShadowToast.getTextOfLatestToast() == "Downloaded successfully" }

        assertEquals(listOf("First Savanna Bank", "River Union Bank"), dao().getAllBanks()!!.map { it.manageBankingTitle })
        assertEquals(3, dao().getAllSchoolClasses()!!.size)
        assertEquals(3, dao().getAllOccupations()!!.size)
        assertEquals(3, dao().getAllMaritalStatuses()!!.size)
        val shown = texts(home.window.decorView).single { it.startsWith("Last downloaded on ") }
        assertTrue(shown, shown.matches(Regex("Last downloaded on \\d\\d/\\d\\d/\\d\\d \\d\\d:\\d\\d [AP]M")))
    }
}
