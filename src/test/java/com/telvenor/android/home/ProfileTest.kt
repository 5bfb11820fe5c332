package com.telvenor.android.home

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.AppTestBase
import com.telvenor.android.presentation.home.schooldownload.ImagePreviewDialog
import com.telvenor.android.presentation.home.schooldownload.ProfileFragment
import com.telvenor.android.presentation.loginsignup.LoginActivity
import com.telvenor.android.presentation.splash.SplashActivity
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J10 and J11: the Home tab's agent profile, its account QR, and logout. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTestBase() {

    @Test
    fun profileShowsTheServersAgentAndItsAccountQr() {
        val loginIntent = signIn()
        // The server's record changes after login; opening Home fetches it again
        server.store().agents.first { it.s("agent_id") == "101" }["agent_fname"] = "Aminat"
        val controller = Robolectric.buildActivity(com.telvenor.android.presentation.home.HomeActivity::class.java, loginIntent).setup()
        val home = controller.get()
        waitFor { home.supportFragmentManager.findFragmentById(R.id.container) is ProfileFragment }

        assertEquals("ACC1001", field(home, R.id.edtAccountId))
        assertEquals("INV1001", field(home, R.id.edtInvitationCode))
        assertEquals("Amina Bello", field(home, R.id.edtName))
        assertEquals(AGENT_PHONE, field(home, R.id.edtMobile))
        waitFor { SessionStore.getUserProfile()?.agentFname == "Aminat" }
        assertTrue(Prefs.getString("userprofile_offline", "").contains("Aminat"))

        home.findViewById<android.view.View>(R.id.ivQrCode_AccountId).performClick()
        val profile = home.supportFragmentManager.findFragmentById(R.id.container)!!
        waitFor { profile.childFragmentManager.fragments.any { it is ImagePreviewDialog } }
        val preview = profile.childFragmentManager.fragments.first { it is ImagePreviewDialog } as ImagePreviewDialog
        assertEquals("ACC1001", decode(preview.bitmap!!))

        // a rotation while the preview is shown brings it back
        val recreated = controller.recreate().get()
        val restored = recreated.supportFragmentManager.findFragmentById(R.id.container)!!
        assertTrue(restored.childFragmentManager.fragments.any { it is ImagePreviewDialog })
    }

    @Test
    fun logoutReturnsToTheLauncherAndKeepsTheOfflineProfile() {
        val home = startHome()
        waitFor { home.supportFragmentManager.findFragmentById(R.id.container) is ProfileFragment }
        val offline = Prefs.getString("userprofile_offline", "")
        val pin = Prefs.getString("login_email_pin", "")
        // the profile is fetched again behind the progress dialog; Logout can be tapped once it is gone
        waitFor { ShadowDialog.getLatestDialog()?.isShowing != true }

        home.findViewById<android.view.View>(R.id.btnLogout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        assertTrue(shadowOf(home).peekNextStartedActivity().flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val splash = follow(home, SplashActivity::class.java)

        assertEquals("", Prefs.getString("userprofile", ""))
        assertTrue(offline.contains("ACC1001"))
        assertEquals(offline, Prefs.getString("userprofile_offline", ""))
        assertEquals(pin, Prefs.getString("login_email_pin", ""))
        // With no session the launcher goes on to the login screen
        follow(splash, LoginActivity::class.java)
    }

    private fun field(home: android.app.Activity, id: Int) = home.findViewById<EditText>(id).text.toString()

    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }
}
