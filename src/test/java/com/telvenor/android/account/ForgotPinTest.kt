package com.telvenor.android.account

import android.content.DialogInterface
import android.content.Intent
import com.telvenor.android.presentation.loginsignup.LoginActivity
import com.telvenor.android.presentation.loginsignup.activities.ForgotPasswordActivity
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J3: Login → "Forgot PIN?" → the phone → the server texts a reset code → back to Login. */
@RunWith(RobolectricTestRunner::class)
class ForgotPinTest : AccountTestBase() {

    private fun forgotPinScreen(): ForgotPasswordActivity {
        registerDevice()
        val login = follow(launch(), LoginActivity::class.java)
        tap(login, R.id.tvForgotPin)
        return follow(login, ForgotPasswordActivity::class.java)
    }

    @Test
    fun theServerTextsAResetCodeAndOkReturnsToLogin() {
        val forgot = forgotPinScreen()
        type(forgot, R.id.etMobile, AGENT_PHONE)
        tap(forgot, R.id.btnSubmit)

        val dialog = alert()
        assertEquals("A reset code was sent to $AGENT_PHONE.", dialog.message())
        val sms = server.store().outbox.single()
        assertEquals(AGENT_PHONE, sms.s("phone"))
        assertTrue(sms.s("text").endsWith(agent(AGENT_PHONE)!!.s("otp")))

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val next = started(forgot)
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
    }

    @Test
    fun anUnknownPhoneShowsTheServerMessage() {
        val forgot = forgotPinScreen()
        type(forgot, R.id.etMobile, "08039999999")
        tap(forgot, R.id.btnSubmit)
        assertEquals("No agent is registered with this mobile number.", toast())
        assertTrue(server.store().outbox.isEmpty())
    }
}
