package com.telvenor.android.account

import android.view.View
import android.widget.TextView
import com.telvenor.android.presentation.core.errors.MaintenanceRunningActivity
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J9: maintenance ON on the server → the launcher opens the notice with the server's message and
 * window; once it is over, Retry clears it.
 */
@RunWith(RobolectricTestRunner::class)
class MaintenanceTest : AccountTestBase() {

    @Test
    fun theNoticeShowsTheWindowUntilRetryFindsItOver() {
        registerDevice()
        server.store().setMaintenance(true, "Servers are being upgraded.")
        val notice = follow(launch(), MaintenanceRunningActivity::class.java)
        val message = notice.findViewById<TextView>(R.id.txtErrorMsg)
        waitFor { message.text.isNotEmpty() }

        assertEquals("Servers are being upgraded.", message.text.toString())
        assertEquals(View.VISIBLE, notice.findViewById<View>(R.id.llMaintenance).visibility)
        assertEquals("01 March 2021 10:00 PM", notice.findViewById<TextView>(R.id.txtStartDateTime).text.toString())
        assertEquals("02 March 2021 02:00 AM", notice.findViewById<TextView>(R.id.txtEndDateTime).text.toString())

        server.store().setMaintenance(false, null)
        tap(notice, R.id.btnRetry)
        waitFor { notice.findViewById<View>(R.id.llMaintenance).visibility == View.GONE }
        assertFalse(SessionStore.getMaintenanceInfo()!!.isMaintenanceOn())
    }
}
