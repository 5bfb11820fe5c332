package com.telvenor.android.account

import android.content.DialogInterface
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.loginsignup.activities.OtpVerificationActivity
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * J49 (leftover: nothing starts this screen, so the test does): "resend" has the server text a
 * new code; the code verifies the agent, whose profile is saved, and Home opens.
 */
@RunWith(RobolectricTestRunner::class)
class OtpVerificationTest : AccountTestBase() {

    @Test
    fun theTextedCodeVerifiesTheAgent() {
        agent(AGENT_PHONE)!!.put("verified", "0") // the agent awaits verification, as after sign-up
        val otp = Robolectric.buildActivity(OtpVerificationActivity::class.java).setup().get()
        tap(otp, R.id.tvResendCode)
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val code = agent(AGENT_PHONE)!!.s("otp")
        assertEquals("Your verification code is $code", server.store().outbox.single().s("text"))

        type(otp, R.id.etOtp, code)
        tap(otp, R.id.btnVerify)
        val dialog = alert()
        assertEquals("Mobile number verified.", dialog.message())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        follow(otp, HomeActivity::class.java)

        assertEquals("1", agent(AGENT_PHONE)!!.s("verified"))
        assertEquals("101", SessionStore.getUserProfile()?.agentId)
    }
}
