package com.telvenor.android.admin

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.admin.ui.AdminFeatureFragment
import com.telvenor.android.admin.ui.CreateInvitationFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.loginsignup.SignupActivity
import com.telvenor.android.presentation.loginsignup.activities.DeviceActivationActivity
import com.telvenor.android.presentation.loginsignup.activities.DeviceActivationSelectionActivity
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.Store

/**
 * J45: More → Administrative login → Create invitation code (5018, after "Are you sure?"); the code
 * then activates a device once (manual activation: account id, invitation code, PIN).
 */
@RunWith(RobolectricTestRunner::class)
class InvitationCodeTest : AdminTestBase() {

    private fun askForCode(confirm: Int, signedIn: () -> Unit = {}): HomeActivity {
        val home = openMore()
        signedIn()
        tapRow(shown(home)!!, R.id.menuList, app.getString(R.string.administrative_login))
        tapRow(shown(home)!!, R.id.recyclerView, app.getString(R.string.create_invitation_code))
        assertEquals(app.getString(R.string.are_you_sure), alertText())
        press(confirm)
        return home
    }

    /** Device activation as the selection screen's manual option opens it; returns the screen. */
    private fun activate(account: String, code: String, pin: String): DeviceActivationActivity {
        val selection = Robolectric.buildActivity(DeviceActivationSelectionActivity::class.java,
            ScreenNavigator.createDeviceActivationSelectionIntent(app)).setup().get()
        val options = selection.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { options.findViewHolderForAdapterPosition(0) != null }
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.llActivationOption).performClick()
        val screen = follow(selection, DeviceActivationActivity::class.java)
        screen.findViewById<EditText>(R.id.etMobile).setText("08030000009")
        screen.findViewById<EditText>(R.id.etAccountId).setText(account)
        screen.findViewById<EditText>(R.id.etInvitationCode).setText(code)
        screen.findViewById<EditText>(R.id.etVerificationPin).setText(pin)
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        return screen
    }

    @Test
    fun createdCodeActivatesOnce() {
        val home = askForCode(AlertDialog.BUTTON_POSITIVE)
        val screen = shown(home) as CreateInvitationFragment
        waitFor { text(screen, R.id.tvInvitationPin).startsWith("Invitation PIN") }
        val made = server.store().invitations.last()
        assertEquals("101", made.s("created_by"))
        assertEquals("Account Id : ${made.s("account_id")}", text(screen, R.id.tvAccountId))
        assertEquals("Invitation Code : ${made.s("invitation_code")}", text(screen, R.id.tvInvitationCode))
        assertEquals("Invitation PIN : ${made.s("pin")}", text(screen, R.id.tvInvitationPin))

        val first = activate(made.s("account_id"), made.s("invitation_code"), made.s("pin"))
        follow(first, SignupActivity::class.java) // a new agent: the code leads to sign-up
        assertNotEquals("", made.s("activated"))

        val second = activate(made.s("account_id"), made.s("invitation_code"), made.s("pin"))
        waitFor { ShadowToast.getTextOfLatestToast() == "This invitation has already been used." }
        assertTrue(shadowOf(second).peekNextStartedActivity() == null)
    }

    @Test
    fun declinedConfirmCreatesNoCode() {
        val before = server.store().invitations.size
        val home = askForCode(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(shown(home) is AdminFeatureFragment)
        assertEquals(before, server.store().invitations.size)
    }

    /** The server's refusal (the agent lost the right since signing in) is shown; no code is bound. */
    @Test
    fun refusedCodeShowsServerMessage() {
        val home = askForCode(AlertDialog.BUTTON_POSITIVE) {
            Store.find(server.store().agents, "agent_id", "101")["agent_createinvitation"] = "0"
        }
        waitFor { ShadowToast.getTextOfLatestToast() == "This agent may not create invitations." }
        assertEquals("", text(shown(home) as CreateInvitationFragment, R.id.tvInvitationCode))
    }
}
