package com.telvenor.android.account

import com.telvenor.android.presentation.loginsignup.activities.ChangePasswordActivity
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * J51 (leftover: nothing starts this screen, so the test does): the current password and a new
 * one typed twice → the server keeps the new one and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest : AccountTestBase() {

    @Test
    fun theServerKeepsTheNewPassword() {
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        type(change, R.id.etCurrentPassword, "pass1234")
        type(change, R.id.etNewPassword, "newpass1")
        type(change, R.id.etConfirmPassword, "newpass2")
        tap(change, R.id.btnSubmit)
        assertEquals(text(R.string.error_new_password_conflict), toast())

        ShadowToast.reset()
        type(change, R.id.etConfirmPassword, "newpass1")
        tap(change, R.id.btnSubmit)
        assertEquals("Password changed.", toast())
        assertTrue(change.isFinishing)
        assertEquals("newpass1", agent(AGENT_PHONE)!!.s("password"))
    }
}
