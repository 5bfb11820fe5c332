package com.telvenor.android.fingerprint

import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.hardware.usb.UsbManager
import android.view.View
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.schooldownload.FingerprintSettingsFragment
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.device.FingerprintReaderStandIn

/** J33: the driver option (5040) stores fingerprint_option; the pupil form then captures through the new driver. */
@RunWith(RobolectricTestRunner::class)
class FingerprintOptionTest : FingerprintTestBase() {

    @Test
    fun theNewOptionMakesThePupilFormCaptureThroughTheNewDriver() {
        val reader = FingerprintReaderStandIn.attach(app)
        keepPupilSchool()
        val home = startHome()
        // No More row leads to the option screen: opened as HomeActivity's handler for 5040 does
        home.showFragmentById(5040)
        waitFor { screen(home) is FingerprintSettingsFragment && screen(home)!!.isResumed }
        val settings = screen(home)!!.requireView()
        assertEquals(0, settings.findViewById<Spinner>(R.id.spinnerOption).selectedItemPosition)
        settings.findViewById<Spinner>(R.id.spinnerOption).setSelection(1)
        settings.findViewById<View>(R.id.btnSave).performClick()
        assertEquals("new", Prefs.getString("fingerprint_option", ""))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val form = openPupilForm(follow(home, HomeActivity::class.java))
        form.findViewById<View>(R.id.tvUsbDeviceStatus).performClick()
        waitFor { text(form, R.id.tvDirectDeviceStatus) == app.getString(R.string.moh_status_ok) }
        assertEquals(app.getString(R.string.fingerprint_connected), text(form, R.id.tvUsbDeviceStatus))

        form.findViewById<View>(R.id.btnFingerPrintLeft).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.fingerprint_success) }
        // the new driver's full image (256 x 360) kept as a PNG where the form saves the pupil's thumb paths from
        assertEquals(1, thumbs().size)
        val thumb = BitmapFactory.decodeFile(thumbs()[0].path)
        assertEquals(256, thumb.width)
        assertEquals(360, thumb.height)

        // unplugged: the driver hears of it and the form turns the thumb buttons off
        shadowOf(app.getSystemService(UsbManager::class.java)).removeUsbDevice(reader.device)
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, reader.device))
        waitFor { text(form, R.id.tvDirectDeviceStatus) == app.getString(R.string.moh_status_usb_deattached) }
        assertFalse(form.findViewById<View>(R.id.btnFingerPrintLeft).isEnabled)
    }

    @Test
    @Config(shadows = [ShadowUsbPermission::class])
    fun withoutAReaderOrItsPermissionTheNewDriverReportsItNotFound() {
        keepPupilSchool()
        Prefs.putString("fingerprint_option", "new")
        val form = openPupilForm(startHome())
        for (case in listOf("no reader attached", "permission refused")) {
            if (case == "permission refused") attachWithoutPermission()
            ShadowToast.reset()
            form.findViewById<View>(R.id.tvUsbDeviceStatus).performClick()
            waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.fingerprint_successfull_ini) }
            assertEquals(case, app.getString(R.string.moh_status_fail), text(form, R.id.tvDirectDeviceStatus))
            assertEquals(case, app.getString(R.string.fingerprint_connect), text(form, R.id.tvUsbDeviceStatus))
            assertFalse(case, form.findViewById<View>(R.id.btnFingerPrintLeft).isEnabled)
        }
        assertTrue(thumbs().isEmpty())
    }
}
