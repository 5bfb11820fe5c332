package com.telvenor.android.fingerprint

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.adapter.SelectableItemAdapter
import com.telvenor.android.presentation.home.schooldownload.FingerprintFragment
import com.telvenor.android.presentation.home.schooldownload.HomeMenuFragment
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.device.FingerprintReaderStandIn

/** J32: More → Fingerprint info connects the reader through the older driver (FingerprintManager). */
@RunWith(RobolectricTestRunner::class)
class FingerprintInfoTest : FingerprintTestBase() {

    @Test
    fun fingerprintInfoConnectsTheReaderThatThePupilFormThenUses() {
        val reader = FingerprintReaderStandIn.attach(app)
        keepPupilSchool()
        val home = startHome()
        val info = openFingerprintInfo(home).requireView()
        assertEquals(app.getString(R.string.fingerprint_connect), text(info, R.id.tvUsbDeviceStatus))
        assertFalse(info.findViewById<View>(R.id.btnDisconnect).isEnabled)

        info.findViewById<View>(R.id.tvUsbDeviceStatus).performClick()
        waitFor { true }
        assertEquals(app.getString(R.string.fingerprint_connected), text(info, R.id.tvUsbDeviceStatus))
        assertEquals(reader.device.deviceName, text(info, R.id.tvDeviceNumber))
        assertTrue(info.findViewById<View>(R.id.btnDisconnect).isEnabled)
        waitForReaderToEnd()

        // Home keeps the driver for the pupil forms: each form finds it connected, and every thumb tap on it
        // gives a picture, for two pupils in a row
        for (pupil in 1..2) {
            val form = openPupilForm(home)
            assertEquals(app.getString(R.string.fingerprint_connected), text(form, R.id.tvUsbDeviceStatus))
            for (thumb in listOf(R.id.btnFingerPrintLeft, R.id.btnFingerPrintRight)) {
                ShadowToast.reset()
                form.findViewById<View>(thumb).performClick()
                waitFor { ShadowToast.showedToast(app.getString(R.string.fingerprint_success)) }
                waitForReaderToEnd()
            }
            home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.bottom_nav_more
        }
        assertEquals(4, thumbs().size)
    }

    @Test
    @Config(shadows = [ShadowUsbPermission::class])
    fun withoutAReaderOrItsPermissionTheScreenSaysNotFoundAndStaysUnconnected() {
        val info = openFingerprintInfo(startHome()).requireView()
        for (case in listOf("no reader attached", "permission refused")) {
            if (case == "permission refused") attachWithoutPermission()
            info.findViewById<View>(R.id.tvUsbDeviceStatus).performClick()
            waitFor { true }
            assertEquals(case, "Fingerprint scanner not found", ShadowToast.getTextOfLatestToast())
            assertEquals(case, app.getString(R.string.fingerprint_connect), text(info, R.id.tvUsbDeviceStatus))
            assertFalse(case, info.findViewById<View>(R.id.btnDisconnect).isEnabled)
        }
    }

    /** A connect tried with no reader, then again on a new Fingerprint info screen once the reader is in, connects it there. */
    @Test
    fun aReaderAttachedAfterAFailedConnectConnectsOnTheScreenOpenedAgain() {
        val home = startHome()
        openFingerprintInfo(home).requireView().findViewById<View>(R.id.tvUsbDeviceStatus).performClick()
        waitFor { true }
        home.onBackPressed()
        waitFor { screen(home) is HomeMenuFragment && screen(home)!!.isResumed }

        FingerprintReaderStandIn.attach(app)
        val info = openFingerprintInfo(home).requireView()
        info.findViewById<View>(R.id.tvUsbDeviceStatus).performClick()
        waitFor { true }
        assertEquals(app.getString(R.string.fingerprint_connected), text(info, R.id.tvUsbDeviceStatus))
        assertTrue(info.findViewById<View>(R.id.btnDisconnect).isEnabled)
        waitForReaderToEnd()
    }

    /** More → the Fingerprint info row (5010), tapped as a user does. */
    private fun openFingerprintInfo(home: HomeActivity): FingerprintFragment {
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.bottom_nav_more
        waitFor { screen(home) is HomeMenuFragment && screen(home)!!.isResumed }
        val list = screen(home)!!.requireView().findViewById<RecyclerView>(R.id.menuList)
        val position = (list.adapter as SelectableItemAdapter).getItems().indexOfFirst { it.id == 5010 }
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitFor { screen(home) is FingerprintFragment && screen(home)!!.isResumed }
        return screen(home) as FingerprintFragment
    }
}
