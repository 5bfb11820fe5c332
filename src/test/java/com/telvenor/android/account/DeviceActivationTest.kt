package com.telvenor.android.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.model.DeviceActivationResponse
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.schooldownload.MobileNumberDialog
import com.telvenor.android.presentation.loginsignup.LoginActivity
import com.telvenor.android.presentation.loginsignup.activities.DeviceActivationActivity
import com.telvenor.android.presentation.loginsignup.activities.SelfActivationActivity
import com.telvenor.android.presentation.splash.SplashActivity
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.myeoapp.R
import me.ydcool.lib.qrmodule.activity.QrScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.Store

/**
 * J4: the launcher sends an unknown device to the activation choices; manual, QR, advanced QR and
 * self activation register it with the server and go on through the launcher, which stores the
 * device's code; "activation by SMS" has the details texted.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceActivationTest : AccountTestBase() {

    private fun activation(option: Int) = choose(activationChoices(), option, DeviceActivationActivity::class.java)

    /** The launcher that an activation goes on to: it checks the device, then opens sign-in. */
    private fun login(activation: DeviceActivationActivity) =
        follow(follow(activation, SplashActivity::class.java), LoginActivity::class.java)

    private fun fillManual(activation: DeviceActivationActivity) {
        type(activation, R.id.etMobile, AGENT_PHONE)
        type(activation, R.id.etAccountId, "ACC1001")
        type(activation, R.id.etInvitationCode, "INV1001")
        type(activation, R.id.etVerificationPin, "4321")
    }

    /** The scanner stand-in answers with [text] under "result". */
    private fun scan(activation: DeviceActivationActivity, button: Int, text: String) {
        tap(activation, button)
        val scanner = started(activation)
        assertEquals(QrScannerActivity::class.java.name, scanner.component?.className)
        shadowOf(activation).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra("result", text))
    }

    @Test
    fun manualActivationRegistersTheDeviceWhoseCodeHomeSends() {
        val activation = activation(0)
        fillManual(activation)
        tap(activation, R.id.btnSubmit)
        val login = login(activation)

        // the server takes the PIN from verification_pin only, and the phone from zele_phone
        assertEquals("101", deviceAgent())
        assertEquals(AGENT_PHONE, Store.find(server.store().invitations, "account_id", "ACC1001").s("activated_phone"))
        val stored = Gson().fromJson(Prefs.getString("device_activation", ""), DeviceActivationResponse::class.java)
        assertEquals(101, stored.agentId)

        // in this same session, Home's call-home carries the device's code
        type(login, R.id.etMobile, AGENT_PHONE)
        type(login, R.id.etPin, AGENT_PIN)
        tap(login, R.id.btnSubmit)
        openMore(follow(login, HomeActivity::class.java), R.string.important_msgs)
        waitFor { server.store().heartbeats.isNotEmpty() }
        assertEquals("DV000001", server.store().heartbeats.last().s("DeviceCode"))
    }

    @Test
    fun aUsedInvitationIsRefused() {
        val activation = activation(0)
        fillManual(activation)
        tap(activation, R.id.btnSubmit)
        login(activation)

        ShadowToast.reset()
        tap(activation, R.id.btnSubmit)
        assertEquals("This invitation has already been used.", toast())
        assertNull(shadowOf(activation).peekNextStartedActivity())
    }

    @Test
    fun manualActivationAsksForWhatIsMissingBeforeTheServer() {
        val activation = activation(0)
        for ((id, message) in listOf(
            R.id.etMobile to R.string.validation_inviationinfo,
            R.id.etVerificationPin to R.string.validation_account_id,
            R.id.etAccountId to R.string.validation_inviationcode
        )) {
            type(activation, id, if (id == R.id.etMobile) AGENT_PHONE else "x")
            ShadowToast.reset()
            tap(activation, R.id.btnSubmit)
            assertEquals(text(message), toast())
        }
        assertNull(deviceAgent())
    }

    @Test
    fun qrActivationSendsTheScannedCode() {
        val activation = activation(1)
        scan(activation, R.id.btnScanQr, "https://invite.example/i/QR-ACC1001-INV1001")
        assertEquals("QR-ACC1001-INV1001", activation.findViewById<EditText>(R.id.etInvitationQr).text.toString())
        type(activation, R.id.etMobile, AGENT_PHONE)
        tap(activation, R.id.btnSubmit)
        login(activation)
        assertEquals("101", deviceAgent())
    }

    @Test
    fun advancedQrActivationNeedsOnlyTheCode() {
        val activation = activation(2)
        assertEquals(View.GONE, activation.findViewById<View>(R.id.tilMobile).visibility)
        scan(activation, R.id.btnScanAgain, "ALL-ACC1001-INV1001-4321")
        tap(activation, R.id.btnSubmit)
        login(activation)
        assertEquals("101", deviceAgent())
    }

    @Test
    fun activationBySmsHasTheDetailsTexted() {
        val activation = activation(0)
        tap(activation, R.id.btnActivationBySms)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activation.supportFragmentManager.fragments.filterIsInstance<MobileNumberDialog>().single()
        dialog.requireView().findViewById<EditText>(R.id.edtMobile).setText("08030000002")
        dialog.requireView().findViewById<View>(R.id.btnSubmit).performClick()

        assertEquals("The activation details were sent to 08030000002.", toast())
        waitFor { !dialog.isAdded }
        val sms = server.store().outbox.single()
        assertEquals("08030000002", sms.s("phone"))
        assertTrue(sms.s("text").contains("ACC2002"))
    }

    @Test
    fun selfActivationSignsTheAgentInAndOpensHome() {
        val self = choose(activationChoices(), 3, SelfActivationActivity::class.java)
        type(self, R.id.etMobile, AGENT_PHONE)
        type(self, R.id.etPin, AGENT_PIN)
        tap(self, R.id.btnSubmit)
        follow(follow(self, SplashActivity::class.java), HomeActivity::class.java)

        assertEquals("101", SessionStore.getUserProfile()?.agentId)
        // kept for the offline login, but not as the PIN itself
        assertTrue(SessionStore.isSavedLogin(AGENT_PHONE, AGENT_PIN))
        assertFalse(Prefs.getString("login_email_pin", "").contains(AGENT_PIN))
        assertEquals("101", deviceAgent())
    }
}
