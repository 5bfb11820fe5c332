package com.telvenor.android.admin

import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.MyApplication
import com.telvenor.android.admin.ui.AddSchoolFragment
import com.telvenor.android.admin.ui.AdminFeatureFragment
import com.telvenor.android.data.common.Either
import com.telvenor.android.data.contract.CatalogApi
import com.telvenor.android.model.SchoolItemListResponse
import com.telvenor.android.model.SchoolListPRQ
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.schoolfinalize.activities.AddWardCityActivity
import com.telvenor.android.presentation.schoolfinalize.activities.EnrollmentCommonSelectionActivity
import com.telvenor.myeoapp.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J44: More → Administrative login → Add new school (5014): the server adds it and lists it. */
@RunWith(RobolectricTestRunner::class)
class AddSchoolTest : AdminTestBase() {

    /** State 1's schools as the server lists them (list_school_by_state), stored in Room as More → School download does. */
    private fun downloadState(): List<String> = runBlocking {
        val repo = GlobalContext.get().koin.get<CatalogApi>()
        repo.getStateList(SchoolListPRQ("list_state_counter", "", "", isDownloading = true))
        val page = repo.getSchoolListByState(SchoolListPRQ("list_city_counter", "", "", "1", page = "0", isDownloading = true))
        (page as Either.Right<SchoolItemListResponse>).b.list.orEmpty().map { it.schoolCode.orEmpty() }
    }

    private fun openForm(home: HomeActivity): AddSchoolFragment {
        tapRow(shown(home)!!, R.id.menuList, app.getString(R.string.administrative_login))
        tapRow(shown(home) as AdminFeatureFragment, R.id.recyclerView, app.getString(R.string.add_new_school))
        val form = shown(home) as AddSchoolFragment
        waitFor { form.requireView().findViewById<Spinner>(R.id.spinnerSchoolOwnership).count > 1 }
        return form
    }

    private fun AddSchoolFragment.choose(spinner: Int, position: Int) {
        requireView().findViewById<Spinner>(spinner).setSelection(position)
        waitFor { true }
    }

    /** Taps a field that opens a picker screen, picks there, and hands its result back to Home. */
    private fun <T : Activity> AddSchoolFragment.pick(field: Int, type: Class<T>, choose: (T) -> Unit) {
        val home = requireActivity()
        requireView().findViewById<View>(field).performClick()
        val request = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(type.name, request.component?.className)
        val picker = Robolectric.buildActivity(type, request).setup().get()
        choose(picker)
        waitFor { picker.isFinishing }
        shadowOf(home).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitFor { true }
    }

    private fun EnrollmentCommonSelectionActivity.tap(title: String) {
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text == title } }
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle) }.first { it.text == title }.performClick()
    }

    @Test
    fun addedSchoolIsListedByServer() {
        val home = openMore()
        downloadState()
        val form = openForm(home)
        form.choose(R.id.spinnerSchoolType, 1)
        form.choose(R.id.spinnerSchoolLocation, 2)
        form.choose(R.id.spinnerSchoolCategory, 1)
        form.choose(R.id.spinnerSchoolLevel, 1)
        form.choose(R.id.spinnerSchoolOwnership, 2)
        form.requireView().findViewById<EditText>(R.id.edtSchoolName).setText("Riverbend Model School")
        form.pick(R.id.edtState, EnrollmentCommonSelectionActivity::class.java) { it.tap("Savanna") }
        form.pick(R.id.edtLga, EnrollmentCommonSelectionActivity::class.java) { it.tap("Riverbend") }
        form.pick(R.id.edtAddWardCity, AddWardCityActivity::class.java) {
            it.findViewById<EditText>(R.id.edtWardName).setText("Riverbend East")
            it.findViewById<EditText>(R.id.edtCity).setText("Quay Side")
            it.findViewById<View>(R.id.btnSave).performClick()
        }
        form.requireView().findViewById<View>(R.id.btnSave).performClick()
        waitFor { alertText()?.startsWith("School added.") == true }

        val added = server.store().schools.last()
        assertEquals("Riverbend Model School", added.s("school_title"))
        assertEquals(listOf("Day", "Rural", "1", "1", "2", "1", "11"), listOf("school_type", "school_location",
            "school_category_id", "school_level_id", "school_ownership_id", "school_state", "school_lga").map { added.s(it) })
        assertEquals(server.store().wards.last().s("ward_id"), added.s("school_ward"))
        assertEquals(app.getString(R.string.school_added_successfully, added.s("school_code")), alertText())
        press(AlertDialog.BUTTON_POSITIVE)
        assertTrue(shown(home) is AdminFeatureFragment)
        assertTrue(downloadState().contains(added.s("school_code")))
    }

    /** Backing out of the LGA picker without a choice leaves the chosen state and LGA as they were. */
    @Test
    fun cancellingTheLgaPickerKeepsTheChosenLga() {
        val home = openMore()
        downloadState()
        val form = openForm(home)
        form.pick(R.id.edtState, EnrollmentCommonSelectionActivity::class.java) { it.tap("Savanna") }
        form.pick(R.id.edtLga, EnrollmentCommonSelectionActivity::class.java) { it.tap("Riverbend") }
        form.pick(R.id.edtLga, EnrollmentCommonSelectionActivity::class.java) { it.onBackPressed() }
        assertEquals("Savanna", text(form, R.id.edtState))
        assertEquals("Riverbend", text(form, R.id.edtLga))
    }

    /** The form is sent only when complete; the first missing field, in form order, is named. */
    @Test
    fun incompleteFormIsNotSent() {
        val form = openForm(openMore())
        val schools = server.store().schools.size
        val save = form.requireView().findViewById<View>(R.id.btnSave)
        save.performClick()
        assertEquals(app.getString(R.string.select_school_type), ShadowToast.getTextOfLatestToast())
        listOf(R.id.spinnerSchoolType, R.id.spinnerSchoolLocation, R.id.spinnerSchoolCategory, R.id.spinnerSchoolLevel,
            R.id.spinnerSchoolOwnership).forEach { form.choose(it, 1) }
        save.performClick()
        assertEquals(app.getString(R.string.school_name_error), ShadowToast.getTextOfLatestToast())
        form.requireView().findViewById<EditText>(R.id.edtSchoolName).setText("Riverbend Model School")
        save.performClick()
        assertEquals(app.getString(R.string.select_state), ShadowToast.getTextOfLatestToast())
        waitFor { true }
        assertEquals(schools, server.store().schools.size)
    }

    /** A state whose schools are not stored yet: the form offers the download (Home, More tab). */
    @Test
    fun stateWithoutStoredSchoolsOffersDownload() {
        val home = openMore()
        runBlocking {
            GlobalContext.get().koin.get<CatalogApi>().getStateList(SchoolListPRQ("list_state_counter", "", "", isDownloading = true))
        }
        val form = openForm(home)
        form.pick(R.id.edtState, EnrollmentCommonSelectionActivity::class.java) { it.tap("Savanna") }
        assertEquals(app.getString(R.string.no_data_found_for_state_warning), alertText())
        press(AlertDialog.BUTTON_POSITIVE)
        assertEquals(HomeActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        assertEquals(4, MyApplication.launchCount)
    }

    @Test
    fun offlineNoForm() {
        val home = openMore()
        tapRow(shown(home)!!, R.id.menuList, app.getString(R.string.administrative_login))
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        tapRow(shown(home) as AdminFeatureFragment, R.id.recyclerView, app.getString(R.string.add_new_school))
        assertEquals(app.getString(R.string.exception_error_network), alertText())
        assertTrue(shown(home) is AdminFeatureFragment)
    }
}
