package com.telvenor.android.account

import android.content.DialogInterface
import android.net.ConnectivityManager
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.MyApplication
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.loginsignup.LoginActivity
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J2: agent login from the launcher, online against the server and offline against the last login. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AccountTestBase() {

    private fun loginScreen(): LoginActivity {
        registerDevice()
        return follow(launch(), LoginActivity::class.java)
    }

    private fun submit(login: LoginActivity, phone: String, pin: String) {
        type(login, R.id.etMobile, phone)
        type(login, R.id.etPin, pin)
        tap(login, R.id.btnSubmit)
    }

    @Test
    fun phoneAndPinReachHomeWithTheProfileSaved() {
        val login = loginScreen()
        submit(login, AGENT_PHONE, AGENT_PIN)
        follow(login, HomeActivity::class.java)

        assertEquals("101", SessionStore.getUserProfile()?.agentId)
        // kept for the offline login, but not as the PIN itself
        assertTrue(SessionStore.isSavedLogin(AGENT_PHONE, AGENT_PIN))
        assertFalse(Prefs.getString("login_email_pin", "").contains(AGENT_PIN))
        assertEquals(DEVICE_ID, (agent(AGENT_PHONE)!!["last_login"] as Map<*, *>)["current_ip"])
    }

    @Test
    fun wrongPinShowsTheServerMessage() {
        val login = loginScreen()
        submit(login, AGENT_PHONE, "654321")
        assertEquals("Wrong PIN.", toast())
        assertNull(shadowOf(login).peekNextStartedActivity())
        assertFalse(SessionStore.hasUserProfile())
    }

    @Test
    fun theFormStopsABadPhoneOrPinBeforeTheServer() {
        val login = loginScreen()
        for ((phone, pin, message) in listOf(
            Triple("", AGENT_PIN, R.string.validation_mobile),
            Triple("0803", AGENT_PIN, R.string.error_mobile),
            Triple(AGENT_PHONE, "", R.string.validation_pin),
            Triple(AGENT_PHONE, "1234", R.string.error_pin)
        )) {
            ShadowToast.reset()
            submit(login, phone, pin)
            assertEquals(text(message), toast())
        }
        assertNull(agent(AGENT_PHONE)!!["last_login"])
    }

    @Test
    fun offlineOnlyTheLastOnlineLoginPasses() {
        val online = loginScreen()
        submit(online, AGENT_PHONE, AGENT_PIN)
        follow(online, HomeActivity::class.java)
        Prefs.putString("userprofile", "") // as logout leaves it
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).clearAllNetworks()

        val login = follow(launch(), LoginActivity::class.java)
        submit(login, AGENT_PHONE, "654321")
        assertEquals(text(R.string.exception_error_network), alert().message())
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        submit(login, AGENT_PHONE, AGENT_PIN)
        assertEquals(HomeActivity::class.java.name, started(login).component?.className)
        assertEquals("101", SessionStore.getUserProfile()?.agentId)
        assertTrue(MyApplication.loggedIn)
    }
}
