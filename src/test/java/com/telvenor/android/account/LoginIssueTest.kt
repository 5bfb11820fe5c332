package com.telvenor.android.account

import android.content.Intent
import com.telvenor.android.presentation.loginsignup.LoginActivity
import com.telvenor.android.presentation.loginsignup.activities.DeviceActivationSelectionActivity
import com.telvenor.android.presentation.loginsignup.activities.LoginIssueActivity
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * J5: the activation choices' "Login issue?" → phone and PIN → the server registers this device
 * for the agent → the choices again, whose "Login issue?" now carries the device's code, and the
 * next start passes the device check.
 */
@RunWith(RobolectricTestRunner::class)
class LoginIssueTest : AccountTestBase() {

    private fun loginIssue(pin: String): LoginIssueActivity {
        val choices = activationChoices()
        tap(choices, R.id.btnLoginIssue)
        val issue = follow(choices, LoginIssueActivity::class.java)
        type(issue, R.id.etMobile, AGENT_PHONE)
        type(issue, R.id.etPin, pin)
        tap(issue, R.id.btnSubmit)
        return issue
    }

    @Test
    fun phoneAndPinRegisterThisDevice() {
        val issue = loginIssue(AGENT_PIN)
        assertEquals("Device registered, code DV000001.", toast())
        val next = started(issue)
        assertEquals(DeviceActivationSelectionActivity::class.java.name, next.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        assertEquals("101", deviceAgent())

        val choices = Robolectric.buildActivity(DeviceActivationSelectionActivity::class.java, next).setup().get()
        // the choices' device check has answered once its progress dialog closes
        val check = ShadowDialog.getLatestDialog()
        waitFor { !check.isShowing }
        tap(choices, R.id.btnLoginIssue)
        assertEquals("DV000001", started(choices).getStringExtra("agdevice_code"))

        follow(launch(), LoginActivity::class.java)
    }

    @Test
    fun aWrongPinIsRefused() {
        loginIssue("654321")
        assertEquals("Wrong PIN.", toast())
        assertNull(deviceAgent())
    }
}
