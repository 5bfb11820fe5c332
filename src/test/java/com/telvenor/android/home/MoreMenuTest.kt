package com.telvenor.android.home

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telvenor.android.AppTestBase
import com.telvenor.android.admin.ui.AdminFeatureFragment
import com.telvenor.android.features.shipping.tabs.ShipmentTabsFragment
import com.telvenor.android.presentation.core.errors.MaintenanceRunningActivity
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.adapter.SelectableItemAdapter
import com.telvenor.android.presentation.home.faq2.FaqFragment
import com.telvenor.android.presentation.home.importantmessages.ImportantMessageListFragment
import com.telvenor.android.presentation.home.qrcode.GenerateQrFragment
import com.telvenor.android.presentation.home.schooldownload.FingerprintDownloadFragment
import com.telvenor.android.presentation.home.schooldownload.FingerprintFragment
import com.telvenor.android.presentation.home.schooldownload.HomeMenuFragment
import com.telvenor.android.presentation.home.schooldownload.InfoDialogFragment
import com.telvenor.android.presentation.home.schooldownload.LocationFragment
import com.telvenor.android.presentation.home.schooldownload.LocationSelectionFragment
import com.telvenor.android.presentation.home.updaterecord.UpdateRecordFragment
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J12–J14: the More tab, its items and the rules that show them. */
@RunWith(RobolectricTestRunner::class)
class MoreMenuTest : AppTestBase() {

    @Test
    fun eachMoreItemOpensItsScreen() {
        val home = startHome()
        val menu = openMore(home)
        val screens = mapOf(
            5022 to ImportantMessageListFragment::class.java,
            5033 to ShipmentTabsFragment::class.java,
            4997 to FaqFragment::class.java,
            5000 to LocationFragment::class.java,
            4999 to FingerprintDownloadFragment::class.java,
            5001 to LocationSelectionFragment::class.java,
            5010 to FingerprintFragment::class.java,
            5013 to AdminFeatureFragment::class.java,
            5019 to GenerateQrFragment::class.java,
            5050 to UpdateRecordFragment::class.java
        )
        val ids = items(menu).map { it.id }
        assertEquals(listOf(5022, 5033, 4997, 5000, 4999, 5001, 5010, 5013, 5019, 5050, 5021, 5024, 5036), ids)

        for ((id, type) in screens) {
            tap(menu, id)
            waitFor { type.isInstance(screen(home)) && screen(home)!!.isResumed }
            home.onBackPressed()
            waitFor { screen(home) === menu }
        }
        // Fingerprint status has no screen: with no school draft it asks for a school
        tap(menu, 5021)
        assertEquals(home.getString(R.string.select_school), ShadowToast.getTextOfLatestToast())
        tap(menu, 5024)
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).nextStartedActivity.action)
        tap(menu, 5036)
        assertEquals(MaintenanceRunningActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun contactSupportSendsTheSubjectAndBodyByEmail() {
        val home = startHome()
        val menu = openMore(home)

        menu.requireView().findViewById<View>(R.id.versionButton).performClick()
        waitFor { menu.childFragmentManager.fragments.any { it is InfoDialogFragment } }
        val popup = menu.childFragmentManager.fragments.first { it is InfoDialogFragment } as DialogFragment
        popup.requireView().findViewById<EditText>(R.id.edtSubject).setText("Reader not found")
        popup.requireView().findViewById<EditText>(R.id.edtBody).setText("The fingerprint reader is not seen.")
        popup.requireView().findViewById<View>(R.id.btnSend).performClick()

        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, email.action)
        assertEquals(listOf("support@company.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Reader not found", email.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("The fingerprint reader is not seen.", email.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("mailto", email.selector!!.data!!.scheme)
        waitFor { popup.isRemoving || !popup.isAdded }
    }

    @Test
    fun downloadAppOpensTheStoreOrElseItsWebPage() {
        val home = startHome()
        val menu = openMore(home)
        val store = "market://details?id=com.example.companionapp"
        val web = "https://play.google.com/store/apps/details?id=com.example.companionapp"
        shadowOf(app).checkActivities(true)
        installHandler(web)

        // No store app: the web listing opens
        tap(menu, 5024)
        assertEquals(web, shadowOf(home).nextStartedActivity.dataString)

        installHandler(store)
        tap(menu, 5024)
        assertEquals(store, shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun menuItemsFollowTheProfileFlagsAndTheNetwork() {
        // An agent without the admin console never sees Administrative login
        server.store().agents.first { it.s("agent_id") == "101" }["agent_adminconsole"] = "0"
        val home = startHome()
        val menu = openMore(home)
        assertFalse(items(menu).any { it.id == 5013 })

        // School download needs the network: offline it only says so
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        tap(menu, 5001)
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(home.getString(R.string.exception_error_network), alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { true }
        assertTrue(screen(home) === menu)
    }

    private fun openMore(home: HomeActivity): HomeMenuFragment {
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.bottom_nav_more
        waitFor { screen(home) is HomeMenuFragment && screen(home)!!.isResumed }
        return screen(home) as HomeMenuFragment
    }

    private fun list(menu: HomeMenuFragment) = menu.requireView().findViewById<RecyclerView>(R.id.menuList)

    private fun items(menu: HomeMenuFragment) = (list(menu).adapter as SelectableItemAdapter).getItems()

    /** Taps the row of this item as a user does: scrolled into view, then clicked. */
    private fun tap(menu: HomeMenuFragment, id: Int) {
        val position = items(menu).indexOfFirst { it.id == id }
        list(menu).scrollToPosition(position)
        waitFor { list(menu).findViewHolderForAdapterPosition(position) != null }
        list(menu).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitFor { true }
    }

    private fun installHandler(url: String) {
        val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "handler"; name = "Handler" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)), info)
    }
}
