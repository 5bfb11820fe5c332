package com.telvenor.android.account

import android.content.Intent
import com.telvenor.android.presentation.loginsignup.LoginActivity
import com.telvenor.android.presentation.loginsignup.activities.ResetPasswordActivity
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * J50 (leftover: nothing starts this screen, so the test does, with the "email" extra): the code
 * the forgot-PIN request texted and a new password → the server keeps it → Login.
 */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest : AccountTestBase() {

    @Test
    fun theTextedCodeSetsTheNewPassword() {
        agent(AGENT_PHONE)!!.put("otp", "445566") // as sms_to_repin leaves it
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java,
            Intent(app, ResetPasswordActivity::class.java).putExtra("email", AGENT_PHONE)).setup().get()
        type(reset, R.id.etPassword, "654321")
        type(reset, R.id.etConfirmPassword, "654321")
        type(reset, R.id.etOtp, "445566")
        tap(reset, R.id.btnSubmit)

        follow(reset, LoginActivity::class.java)
        assertEquals("Password changed.", toast())
        assertEquals("654321", agent(AGENT_PHONE)!!.s("password"))
    }
}
