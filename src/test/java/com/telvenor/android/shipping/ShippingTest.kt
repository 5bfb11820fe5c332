package com.telvenor.android.shipping

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.AppTestBase
import com.telvenor.android.features.shipping.tabs.ShipmentFormFragment
import com.telvenor.android.features.shipping.tabs.ShipmentLogFragment
import com.telvenor.android.features.shipping.tabs.ShipmentTabsFragment
import com.telvenor.android.features.shipping.tabs.ShipmentUploadFragment
import com.telvenor.android.features.shipping.tabs.UploadShipmentsFragment
import com.telvenor.android.model.ShipmentSchool
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.common.CommonSelectionActivity
import com.telvenor.android.presentation.home.schooldownload.HomeMenuFragment
import com.telvenor.android.presentation.schoolfinalize.activities.StateSelectionActivity
import com.telvenor.android.presentation.shipping.service.ShipmentUploadService
import com.telvenor.myeoapp.R
import me.ydcool.lib.qrmodule.activity.QrScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** J39: a shipment school is started, its forms scanned, finalized and uploaded (More → Shipping). */
@RunWith(RobolectricTestRunner::class)
class ShippingTest : AppTestBase() {

    @Test
    fun scannedFormsOfAFinalizedShipmentReachTheServerAndTheLogs() {
        val home = startHome()
        var tabs = openShipping(home)
        click(page<ShipmentFormFragment>(tabs), R.id.btnAddShipment)
        val log = awaitScreen<ShipmentLogFragment>(home)
        click(log, R.id.edtState)
        pick<StateSelectionActivity>(home, "Savanna")
        click(log, R.id.edtSchool)
        pick<CommonSelectionActivity>(home, "Ferry Point Model School")
        log.requireView().findViewById<EditText>(R.id.edtFormCount).setText("2")
        click(log, R.id.btnSave)

        val pending = page<ShipmentFormFragment>(awaitScreen<ShipmentTabsFragment>(home))
        scan(home, pending, "https://forms.example/q/ST012345678")
        scan(home, pending, "ST012345679")
        click(pending, R.id.btnFinalize)
        positive()
        val upload = page<UploadShipmentsFragment>(tabs)
        waitFor { find(upload.requireView(), "AWB Ref. : ", prefix = true) != null }
        val awbRef = find(upload.requireView(), "AWB Ref. : ", prefix = true)!!.text.removePrefix("AWB Ref. : ").toString()

        tap(upload.requireView(), "Upload")
        positive()
        awaitScreen<ShipmentUploadFragment>(home)
        waitFor { shadowOf(app).peekNextStartedService() != null }
        Robolectric.buildService(ShipmentUploadService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        waitFor { ShadowToast.getTextOfLatestToast() == home.getString(R.string.shipment_upload_completed) }

        val forms = server.store().shipments
        assertEquals(listOf("ST012345678", "ST012345679"), forms.map { it.s("form_id") }.sorted())
        assertEquals(setOf(awbRef), forms.map { it.s("awb_ref_code") }.toSet())
        assertEquals(setOf("SV11002"), forms.map { it.s("school_code") }.toSet())
        click(awaitScreen<ShipmentUploadFragment>(home), R.id.btnProceed)
        tabs = awaitScreen(home)
        waitFor { tabTitles(tabs)[2] == "D.LOG (1)" && find(tabs.requireView(), awbRef) != null }
        assertEquals(listOf("PND", "P.UPLD (0)", "D.LOG (1)", "C.LOG"), tabTitles(tabs))
    }

    @Test
    fun aFormScannedTwiceOrPastTheCountIsRefused() {
        val home = startHome()
        openSchool("Pupils", 2)
        val pending = page<ShipmentFormFragment>(openShipping(home))

        scan(home, pending, "ST012345678")
        scan(home, pending, "ST012345678")
        assertEquals(home.getString(R.string.validation_formid_duplicate), ShadowToast.getTextOfLatestToast())
        scan(home, pending, "SC012345678")
        assertEquals(home.getString(R.string.validation_formtype_pupils), ShadowToast.getTextOfLatestToast())
        scan(home, pending, "ST012345679")
        assertEquals(2, scanned(pending))

        click(pending, R.id.btnScanCode)
        assertEquals(home.getString(R.string.form_and_shipment_form_match), ShadowToast.getTextOfLatestToast())
        assertNotEquals(QrScannerActivity::class.java.name, shadowOf(home).peekNextStartedActivityForResult()?.intent?.component?.className)
    }

    @Test
    fun leavingShippingWithinASecondOfAContinuousScanKeepsTheMenu() {
        val home = startHome()
        openSchool("Pupils", 5)
        val pending = page<ShipmentFormFragment>(openShipping(home))
        click(pending, R.id.btnScanCodeContinuous)
        val request = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("result", "ST012345678"))
        assertEquals(home.getString(R.string.form_scan_successfully), ShadowToast.getTextOfLatestToast())

        home.onBackPressed()
        awaitScreen<HomeMenuFragment>(home)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(HomeMenuFragment::class.java, home.supportFragmentManager.findFragmentById(R.id.container)!!.javaClass)
    }

    @Test
    fun anEmptyOrShortShipmentIsNotFinalizedAndBlocksTheNext() {
        val home = startHome()
        openSchool("Others", 2)
        val tabs = openShipping(home)
        val pending = page<ShipmentFormFragment>(tabs)

        click(pending, R.id.btnFinalize)
        assertEquals(home.getString(R.string.validation_student_zero), ShadowToast.getTextOfLatestToast())
        scan(home, pending, "SC012345678")
        click(pending, R.id.btnFinalize)
        assertEquals(home.getString(R.string.validation_form_andshipment_form), ShadowToast.getTextOfLatestToast())
        click(pending, R.id.btnAddShipment)
        assertEquals(home.getString(R.string.shipment_already_warning), dialogMessage())
        positive()

        scan(home, pending, "HT012345678")
        click(pending, R.id.btnFinalize)
        positive()
        waitFor { tabTitles(tabs)[1] == "P.UPLD (1)" }
        // the tab count and the P.UPLD list (which Add checks) each observe the table on their own
        val upload = page<UploadShipmentsFragment>(tabs)
        waitFor { find(upload.requireView(), "AWB Ref. : ", prefix = true) != null }
        click(pending, R.id.btnAddShipment)
        assertEquals(home.getString(R.string.shipment_upload_warning), dialogMessage())
    }

    /** The shipment school as the Add screen saves it. */
    private fun openSchool(formType: String, count: Int) = Prefs.putString("shipment_school", Gson().toJson(
        ShipmentSchool(0, formType, "501", "Mill Town Primary School", "SV11001", "1", "Savanna", count, "1700000000000", "")))

    private fun openShipping(home: HomeActivity): ShipmentTabsFragment {
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.bottom_nav_more
        tap(awaitScreen<HomeMenuFragment>(home).requireView(), home.getString(R.string.shipping))
        return awaitScreen(home)
    }

    private inline fun <reified T : Fragment> awaitScreen(home: HomeActivity): T {
        waitFor { home.supportFragmentManager.findFragmentById(R.id.container) is T }
        return home.supportFragmentManager.findFragmentById(R.id.container) as T
    }

    private inline fun <reified T : Fragment> page(tabs: ShipmentTabsFragment): T {
        waitFor { layOut(tabs.requireActivity()); tabs.childFragmentManager.fragments.any { it is T && it.view != null } }
        return tabs.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun tabTitles(tabs: ShipmentTabsFragment): List<String> {
        val layout = tabs.requireView().findViewById<TabLayout>(R.id.tabLayout)
        return (0 until layout.tabCount).map { layout.getTabAt(it)!!.text.toString() }
    }

    /** Runs the screen [home] started for a result, taps [text] in its list and hands its answer back. */
    private inline fun <reified T : Activity> pick(home: HomeActivity, text: String) {
        waitFor { shadowOf(home).peekNextStartedActivityForResult() != null }
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(T::class.java.name, request.intent.component?.className)
        val picker = Robolectric.buildActivity(T::class.java, request.intent).setup().get()
        waitFor { layOut(picker); find(picker.window.decorView, text) != null }
        tap(picker.window.decorView, text)
        assertEquals(true, picker.isFinishing)
        shadowOf(home).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps Scan and answers the scanner with [text], as QrScannerActivity does. */
    private fun scan(home: HomeActivity, pending: ShipmentFormFragment, text: String) {
        val before = scanned(pending)
        ShadowToast.reset()
        click(pending, R.id.btnScanCode)
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(QrScannerActivity::class.java.name, request.intent.component?.className)
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("result", text))
        if (ShadowToast.getTextOfLatestToast() == home.getString(R.string.form_scan_successfully)) {
            waitFor { scanned(pending) > before }
        }
    }

    private fun scanned(pending: ShipmentFormFragment) =
        pending.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0

    private fun click(fragment: Fragment, id: Int) {
        fragment.requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun positive() {
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(Dialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun dialogMessage(): String =
        ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun find(view: View, text: String, prefix: Boolean = false): TextView? = when {
        view is TextView && (if (prefix) view.text.startsWith(text) else view.text.toString() == text) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text, prefix) }
        else -> null
    }

    /** Clicks the view showing [text], or the nearest one holding it that takes clicks. */
    private fun tap(root: View, text: String) {
        var view: View = find(root, text) ?: error("no \"$text\" shown")
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

}
