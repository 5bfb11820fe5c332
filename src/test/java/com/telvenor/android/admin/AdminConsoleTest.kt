package com.telvenor.android.admin

import androidx.appcompat.app.AlertDialog
import com.telvenor.android.admin.ui.AdminFeatureFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.schooldownload.HomeMenuFragment
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store

/** J43: More → Administrative login (5013), offered and filled by the agent's profile flags. */
@RunWith(RobolectricTestRunner::class)
class AdminConsoleTest : AdminTestBase() {

    private fun agentFlags(vararg flags: Pair<String, String>) {
        val agent = Store.find(server.store().agents, "agent_id", "101")
        flags.forEach { (key, value) -> agent[key] = value }
    }

    private fun openConsole(home: HomeActivity): AdminFeatureFragment {
        tapRow(shown(home)!!, R.id.menuList, app.getString(R.string.administrative_login))
        return shown(home) as AdminFeatureFragment
    }

    @Test
    fun adminAgentOpensConsole() {
        val console = openConsole(openMore())
        assertEquals(
            listOf(R.string.add_new_school, R.string.create_invitation_code, R.string.generate_missing_qr).map { app.getString(it) },
            titles(console, R.id.recyclerView)
        )
    }

    @Test
    fun consoleHiddenWithoutAdminFlag() {
        agentFlags("agent_adminconsole" to "0")
        val more = shown(openMore()) as HomeMenuFragment
        assertFalse(titles(more, R.id.menuList).contains(app.getString(R.string.administrative_login)))
    }

    /** Each item by its own flag; invitations also need agent type "1" (super admin). */
    @Test
    fun itemsFollowTheirFlags() {
        agentFlags("agent_addschool" to "0", "agent_addqr" to "0", "agent_type" to "2")
        val console = openConsole(openMore())
        assertEquals(listOf(app.getString(R.string.create_invitation_code)), titles(console, R.id.recyclerView))
        tapRow(console, R.id.recyclerView, app.getString(R.string.create_invitation_code))
        assertEquals(app.getString(R.string.super_admin_permission), alertText())
        press(AlertDialog.BUTTON_POSITIVE)
        assertTrue(shown(console.requireActivity() as HomeActivity) is AdminFeatureFragment)
    }
}
