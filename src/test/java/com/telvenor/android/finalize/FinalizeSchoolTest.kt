package com.telvenor.android.finalize

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.AppTestBase
import com.telvenor.android.data.contract.CatalogApi
import com.telvenor.android.data.database.AppDao
import com.telvenor.android.data.contract.UserApi
import com.telvenor.android.model.FinalizeSchoolRequest
import com.telvenor.android.model.SchoolListPRQ
import com.telvenor.android.presentation.core.errors.AnyErrorActivity
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.activities.SchoolDetailActivity
import com.telvenor.android.presentation.home.schooldownload.HomeMenuFragment
import com.telvenor.android.presentation.home.adapter.SelectableItemAdapter
import com.telvenor.android.presentation.schoolfinalize.activities.UploadEnrollmentInfoActivity
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.presentation.home.schooldownload.SchoolSetupFragment
import com.telvenor.android.presentation.schoolfinalize.cook.EnrollmentSchoolDetailFragment
import com.telvenor.android.presentation.schoolfinalize.cook.SchoolCookFragment
import com.telvenor.android.presentation.schoolfinalize.cook.SchoolFinalizeFragment
import com.telvenor.android.presentation.schoolfinalize.cook.SchoolFinalizeFragment2
import com.telvenor.android.presentation.schoolfinalize.cook.SchoolInfoFragment
import com.telvenor.myeoapp.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.device.FingerprintReaderStandIn
import stubs.device.ShadowReaderConnection
import stubs.device.ShadowReaderRequest
import java.io.File

/**
 * J18–J23: a school draft started from the setup-school tab (J17's path), its sections filled on
 * the finalize tab, uploaded and finalised against the stub server, and the fingerprint status.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowReaderConnection::class, ShadowReaderRequest::class])
class FinalizeSchoolTest : AppTestBase() {

    @Before
    fun deviceHasACamera() {
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
    }

    /** J18: the school details form fills the draft; the hub shows the section complete. */
    @Test
    fun schoolDetailsFillTheDraft() {
        val home = startDraft()
        fillSchoolDetails(home)

        val draft = draft()
        assertEquals("1 Mill Road", draft.school_address)
        assertEquals("SC000501", draft.st_formid)
        assertEquals(listOf("Primary 1", "Primary 2", "Primary 3"), draft.school_classList)
        assertEquals("Canal Side", draft.school_city_title)
        assertEquals(server.store().cities.last().s("city_id"), draft.school_city)
        assertEquals("9.05", draft.school_lat)
        assertEquals(true, File(draft.school_image!!).exists() && File(draft.school_doc!!).exists())
        assertEquals(true, draft.hasRequiredFields())
    }

    /** J19: the head teacher in full (thumbs from the reader); the rep and SBMC not on site. */
    @Test
    fun headTeacherRepAndSbmcFillTheDraft() {
        FingerprintReaderStandIn.attach(app)
        val home = startDraft()
        fillPerson(home, R.id.cvHeadTecherInfo, "HT000501", thumbs = true)
        noOneOnSite(home, R.id.cvSchoolRepresentInfo)
        noOneOnSite(home, R.id.cvSbmcInfo)

        val head = draft().schoolHeadTeacher!!
        assertEquals("Okafor" to "Ngozi", head.surname to head.firstname)
        assertEquals("HT000501" to "Yes", head.formId to head.scfpBenefit)
        assertEquals(listOf("1", "11"), listOf(head.state, head.lga))
        assertEquals(server.store().cities.last().s("city_id"), head.city)
        assertEquals("River Union Bank", head.bank)
        assertTrue(File(head.leftThumb!!).exists() && File(head.rightThumb!!).exists())
        assertTrue(draft().school_rep!!.noOnsite && draft().school_sbmc!!.noOnsite)
        assertStatus(home, R.id.ivStatusHeadTeacher, R.drawable.ic_status_complete)
        assertStatus(home, R.id.ivStatusSchoolRep, R.drawable.ic_status_complete)
    }

    /**
     * J20: a cook's personal form (code 6) then bank and income form (code 7) land in the draft's cook
     * list; deleting a cook removes that cook, not another whose first name holds its own.
     */
    @Test
    fun cookFormsFillTheDraft() {
        FingerprintReaderStandIn.attach(app)
        val home = startDraft()
        click(home, R.id.cvCookInfo)
        waitFor { top(home) is SchoolCookFragment }
        addCook(home, "CK000501")
        assertEquals("CK000501", view<TextView>(home, R.id.cookIccNo).text.toString())
        addCook(home, "CK000502", "Ngo")
        val list = view<RecyclerView>(home, R.id.cookList)
        list.scrollToPosition(1)
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.delete).performClick()
        confirm()
        click(home, R.id.saveButton)
        confirm()
        waitFor { top(home) is EnrollmentSchoolDetailFragment }

        val cook = draft().school_cooks!!.single()
        assertEquals("Ngozi" to "CK000501", cook.firstname to cook.formId)
        assertEquals(server.store().wards.last().s("ward_id") to "Canal Ward", cook.ward to cook.wardTitle)
        assertEquals("First Savanna Bank" to "Male", cook.bank to cook.cookInfo!!.gender)
        assertEquals("School kitchen" to "25000", cook.cookInfo!!.whereDoCookMeal to cook.cookInfo!!.monthlyIncome)
        assertTrue(!draft().school_cooks_nosite && draft().areCooksValid())
        assertStatus(home, R.id.ivStatusSchoolCooks, R.drawable.ic_status_complete)
    }

    /**
     * J21: online the new ward and city are the server's and stored in Room; offline they are only
     * stored, under 7-digit temporary ids (whatever the clock reads), and the city and ward lists offer them.
     */
    @Test
    fun wardAndCityAddedOnlineAndOffline() {
        val home = startDraft()
        click(home, R.id.cvSchoolInfo)
        waitFor { top(home) is SchoolFinalizeFragment2 }
        addWardCity(home, R.id.wardPicker, "Canal Ward", "Canal Side")
        val canal = server.store().wards.single { it.s("ward_title") == "Canal Ward" }.s("ward_id")
        assertEquals(canal, dao().getAllWards()!!.single().wardId.toString())

        online(false)
        addWardCity(home, R.id.cityPicker, null, "Lock Gate")
        addWardCity(home, R.id.wardPicker, "Weir Ward", "Weir End")
        assertEquals("Weir End", view<TextView>(home, R.id.etCity).text.toString())
        val lock = dao().getAllCities()!!.single { it.cityTitle == "Lock Gate" }
        assertEquals(7 to canal, lock.cityId.toString().length to lock.wardId)
        val weir = dao().getAllWards()!!.single { it.wardTitle == "Weir Ward" }.wardId
        assertEquals(weir, dao().getAllCities()!!.single { it.cityTitle == "Weir End" }.cityId)
        assertTrue(server.store().cities.none { it.s("city_title") in listOf("Lock Gate", "Weir End") })

        pick(home, R.id.etCity, "Lock Gate")
        assertEquals("Lock Gate", view<TextView>(home, R.id.etCity).text.toString())
        pick(home, R.id.etWard, "Weir Ward")
        assertEquals("Weir Ward", view<TextView>(home, R.id.etWard).text.toString())
    }

    /**
     * J22 and the rule it rests on: the school's ward and city added offline are pushed first and
     * their server ids replace the temporary ones; each section's button saves its tab, comments
     * finalise the school and clear the draft, Room's wards and cities; Proceed opens Home.
     */
    @Test
    fun schoolUploadedAndFinalised() {
        FingerprintReaderStandIn.attach(app)
        val home = startDraft()
        online(false)
        fillSchoolDetails(home)
        online(true)
        fillPerson(home, R.id.cvHeadTecherInfo, "HT000501", thumbs = true, nin = "11122233344")
        fillPerson(home, R.id.cvSchoolRepresentInfo, "SR000501", thumbs = true, nin = "55566677788")
        noOneOnSite(home, R.id.cvSbmcInfo)
        click(home, R.id.cvCookInfo)
        waitFor { top(home) is SchoolCookFragment }
        view<CompoundButton>(home, R.id.noOnsiteCookSwitch).isChecked = true
        click(home, R.id.saveButton)
        confirm()
        waitFor { top(home) is EnrollmentSchoolDetailFragment }
        click(home, R.id.cvComments)
        val comments = home.supportFragmentManager.findFragmentByTag("SchoolCommentDialog")!!.requireView()
        comments.findViewById<EditText>(R.id.commentInput).setText("All sections checked")
        comments.findViewById<View>(R.id.submitButton).performClick()
        click(home, R.id.btnFinalize)

        val upload = follow(home, UploadEnrollmentInfoActivity::class.java)
        waitFor { server.store().cities.any { it.s("city_title") == "Canal Side" } && ShadowDialog.getLatestDialog()?.isShowing != true }
        for (button in listOf(R.id.tvUploadSchoolDetail, R.id.tvUploadHT, R.id.tvUploadSR, R.id.tvUploadSM,
                R.id.tvUploadCK, R.id.tvUploadComment)) {
            upload.findViewById<View>(button).performClick()
            waitFor(20_000) { upload.findViewById<TextView>(button).text == app.getString(R.string.str_done) }
        }

        val tabs = server.store().tabs.filter { it.s("school_id") == "501" }
        assertEquals(listOf("add_edit_school_tab", "add_edit_hteacher_tab", "add_edit_schoolrep_tab", "no_sbmcrep_onsite",
            "no_cook_onsite", "add_edit_comments_tab"), tabs.map { it.s("tab") })
        assertEquals("55566677788", tabs[2].s("st_nin"))
        val canal = server.store().wards.single { it.s("ward_title") == "Canal Ward" }.s("ward_id")
        val side = server.store().cities.single { it.s("city_title") == "Canal Side" }.s("city_id")
        assertEquals(canal to side, tabs[0].s("school_ward") to tabs[0].s("school_city"))
        assertEquals("1", server.store().school("501").s("school_final"))
        assertEquals("", Prefs.getString("draft_finalize_school", "x"))
        waitFor { dao().getAllWards().isNullOrEmpty() && dao().getAllCities().isNullOrEmpty() }
        upload.findViewById<View>(R.id.btnProceed).performClick()
        follow(upload, HomeActivity::class.java)
    }

    /** J22, J48: the upload of a head teacher not on site that finds no server opens the error screen. */
    @Test
    fun absentHeadTeacherUploadWithoutServerShowsTheErrorScreen() {
        val home = startDraft()
        fillSchoolDetails(home)
        noOneOnSite(home, R.id.cvHeadTecherInfo)
        noOneOnSite(home, R.id.cvSchoolRepresentInfo)
        noOneOnSite(home, R.id.cvSbmcInfo)
        click(home, R.id.cvCookInfo)
        waitFor { top(home) is SchoolCookFragment }
        view<CompoundButton>(home, R.id.noOnsiteCookSwitch).isChecked = true
        click(home, R.id.saveButton)
        confirm()
        waitFor { top(home) is EnrollmentSchoolDetailFragment }
        click(home, R.id.cvComments)
        val comments = home.supportFragmentManager.findFragmentByTag("SchoolCommentDialog")!!.requireView()
        comments.findViewById<EditText>(R.id.commentInput).setText("No head teacher today")
        comments.findViewById<View>(R.id.submitButton).performClick()
        shadowOf(home).clearNextStartedActivities()
        click(home, R.id.btnFinalize)

        val upload = follow(home, UploadEnrollmentInfoActivity::class.java)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing != true }
        server.stop()
        upload.findViewById<View>(R.id.tvUploadHT).performClick()
        val error = follow(upload, AnyErrorActivity::class.java)
        assertEquals(1001, error.intent.getIntExtra("code", 0))
    }

    /** J22: a cook the server refuses leaves the cooks button on Retry, not Done, and no cook tab kept. */
    @Test
    fun cookTheServerRefusesLeavesTheCooksButtonOnRetry() {
        FingerprintReaderStandIn.attach(app)
        val home = startDraft()
        fillSchoolDetails(home)
        for (card in listOf(R.id.cvHeadTecherInfo, R.id.cvSchoolRepresentInfo, R.id.cvSbmcInfo)) noOneOnSite(home, card)
        click(home, R.id.cvCookInfo)
        waitFor { top(home) is SchoolCookFragment }
        addCook(home, "CK000501")
        click(home, R.id.saveButton)
        confirm()
        waitFor { top(home) is EnrollmentSchoolDetailFragment }
        click(home, R.id.cvComments)
        val comments = home.supportFragmentManager.findFragmentByTag("SchoolCommentDialog")!!.requireView()
        comments.findViewById<EditText>(R.id.commentInput).setText("One cook")
        comments.findViewById<View>(R.id.submitButton).performClick()
        click(home, R.id.btnFinalize)

        val upload = follow(home, UploadEnrollmentInfoActivity::class.java)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing != true }
        server.store().schools.removeIf { it.s("school_id") == "501" }
        val cooks = upload.findViewById<TextView>(R.id.tvUploadCK)
        cooks.performClick()
        waitFor(20_000) { cooks.text != app.getString(R.string.fin_upload) }
        assertEquals(app.getString(R.string.str_retry), cooks.text.toString())
        assertTrue(server.store().tabs.none { it.s("tab") == "add_edit_cook_tab" })
    }

    /** The comment dialog open on the hub when Home is recreated (a rotation) is shown again. */
    @Test
    fun commentDialogOpenWhenHomeIsRecreatedIsShownAgain() {
        val home = startDraft()
        click(home, R.id.cvComments)
        assertTrue(home.supportFragmentManager.findFragmentByTag("SchoolCommentDialog") != null)
        ShadowDialog.reset()

        home.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(home.isDestroyed && dialog.isShowing && dialog.findViewById<EditText>(R.id.commentInput) != null)
    }

    /** J23: More → Get fingerprint status of the draft's school; OK stores its answer for the forms. */
    @Test
    fun fingerprintStatusOfTheDraftSchool() {
        val home = startDraft("SV12001")
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.bottom_nav_more
        waitFor { top(home) is HomeMenuFragment && top(home).isResumed }
        val list = view<RecyclerView>(home, R.id.menuList)
        val position = (list.adapter as SelectableItemAdapter).getItems().indexOfFirst { it.id == 5021 }
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }

        val message = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!
        assertEquals("This school takes no fingerprints.", message.text.toString())
        confirm()
        assertEquals("1" to "1", Prefs.getString("no_fingerprint_school", "") to Prefs.getString("no_fingerprint_student", ""))
    }

    /** Required fields: a person saved with only a surname stays unsaved; Finalize waits for every section. */
    @Test
    fun incompleteSectionsAreNeitherSavedNorFinalised() {
        val home = startDraft()
        click(home, R.id.cvSchoolRepresentInfo)
        waitFor { top(home) is SchoolInfoFragment }
        type(home, R.id.etSurname, "Okafor")
        click(home, R.id.saveButton)
        assertEquals("Please fill in: Take photo", ShadowToast.getTextOfLatestToast())
        assertTrue(top(home) is SchoolInfoFragment && draft().school_rep == null)

        home.onBackPressed()
        confirm()
        waitFor { top(home) is EnrollmentSchoolDetailFragment }
        click(home, R.id.btnFinalize)
        assertEquals(app.getString(R.string.fin_complete_all_sections), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(home).peekNextStartedActivity())
    }

    /** Form-id prefixes: a QR of another section's form is refused on a person's and on the school's screen. */
    @Test
    fun formIdOfAnotherSectionIsRefused() {
        val home = startDraft()
        click(home, R.id.cvSchoolRepresentInfo)
        waitFor { top(home) is SchoolInfoFragment }
        scanQr(home, R.id.btnScanForm, "https://forms.example/HT000501")
        assertEquals("This form id is not a SR form", ShadowToast.getTextOfLatestToast())
        assertEquals("", view<TextView>(home, R.id.etFormId).text.toString())

        home.onBackPressed()
        confirm()
        click(home, R.id.cvSchoolInfo)
        waitFor { top(home) is SchoolFinalizeFragment2 }
        scanQr(home, R.id.btnScanForm, "https://forms.example/SR000501")
        assertEquals(app.getString(R.string.validation_formid_scan), ShadowToast.getTextOfLatestToast())
        assertEquals("", view<TextView>(home, R.id.formId).text.toString())
    }

    // ── J17's path and the section screens ──────────────────────────────────────────────────────

    /**
     * What J15 and J16 leave in Room (states, the state's schools, banks and classes), fetched by the
     * app's repositories; then Setup school → school → Start submission.
     */
    private fun startDraft(code: String = "SV11001"): HomeActivity {
        val first = startHome()
        runBlocking {
            val repo = GlobalContext.get().koin.get<CatalogApi>()
            repo.getStateList(SchoolListPRQ("list_state_counter", "", "", isDownloading = true))
            repo.getSchoolListByState(SchoolListPRQ("list_school_by_state", "", "", "1", page = "0", isDownloading = true))
            GlobalContext.get().koin.get<UserApi>().downloadSchoolClassAndBanks()
        }
        first.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.bottom_nav_sschool
        waitFor { top(first) is SchoolSetupFragment }
        val search = view<AutoCompleteTextView>(first, R.id.schoolSearchInput)
        waitFor { (search.adapter?.count ?: 0) > 0 }
        val index = (0 until search.adapter.count).first { search.adapter.getItem(it).toString().startsWith(code) }
        search.onItemClickListener.onItemClick(ListView(first).apply { adapter = search.adapter }, search, index, 0)
        click(first, R.id.proceedButton)
        val detail = follow(first, SchoolDetailActivity::class.java)
        detail.findViewById<View>(R.id.btnStartSubmission).performClick()
        confirm()
        val home = follow(detail, HomeActivity::class.java)
        waitFor { top(home) is EnrollmentSchoolDetailFragment }
        return home
    }

    /** Hub → School info: photo, document, QR form id, address, UBEB code, ward and city added, classes, GPS. */
    private fun fillSchoolDetails(home: HomeActivity) {
        click(home, R.id.cvSchoolInfo)
        waitFor { top(home) is SchoolFinalizeFragment2 }
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 9.05; longitude = 7.49 })
        takePhoto(home, R.id.btnScan)
        scanDocument(home, R.id.btnScanDocument)
        scanQr(home, R.id.btnScanForm, "https://forms.example/SC000501")
        type(home, R.id.schoolAddress, "1 Mill Road")
        type(home, R.id.ubebCode, "UB-501")
        addWardCity(home, R.id.wardPicker, "Canal Ward", "Canal Side")
        type(home, R.id.class1, "Primary 1")
        type(home, R.id.class2, "Primary 2")
        type(home, R.id.class3, "Primary 3")
        click(home, R.id.btnSubmit)
        waitFor { top(home) is EnrollmentSchoolDetailFragment }
    }

    /** "Add new" beside the ward: AddWardCityActivity with a new ward and city, its result handed back. */
    private fun addWardCity(home: HomeActivity, button: Int, ward: String?, city: String) {
        click(home, button)
        val started = shadowOf(home).nextStartedActivityForResult
        val add = Robolectric.buildActivity(Activity::class.java.classLoader!!
            .loadClass(started.intent.component!!.className).asSubclass(Activity::class.java), started.intent).setup().get()
        if (ward != null) add.findViewById<EditText>(R.id.edtWardName).setText(ward)
        add.findViewById<EditText>(R.id.edtCity).setText(city)
        add.findViewById<View>(R.id.btnSave).performClick()
        waitFor { add.isFinishing }
        shadowOf(home).receiveResult(started.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * A person card → SchoolInfoFragment: photo, document, names, phone, state and LGA from their
     * lists, a city added under the LGA, address, bank, account, QR form id, SCFP answer, thumbs.
     */
    private fun fillPerson(home: HomeActivity, card: Int, formId: String, thumbs: Boolean, nin: String = "") {
        click(home, card)
        waitFor { top(home) is SchoolInfoFragment }
        fillPersonForm(home, formId, thumbs, nin = nin)
        waitFor { top(home) !is SchoolInfoFragment }
    }

    private fun fillPersonForm(home: HomeActivity, formId: String, thumbs: Boolean, firstName: String = "Ngozi", nin: String = "") {
        takePhoto(home, R.id.btnPhoto)
        scanDocument(home, R.id.btnScanDocument)
        type(home, R.id.etSurname, "Okafor")
        type(home, R.id.etFirstName, firstName)
        type(home, R.id.etPhone, "08031112222")
        type(home, R.id.etNin, nin)
        pick(home, R.id.etState, "Savanna")
        pick(home, R.id.etLga, "Riverbend")
        if (view<View>(home, R.id.llWard).visibility == View.VISIBLE) addWardCity(home, R.id.wardPicker, "Canal Ward", "Ferry Lane")
        else addWardCity(home, R.id.cityPicker, null, "Ferry Lane")
        type(home, R.id.etAddress, "2 School Lane")
        if (view<View>(home, R.id.llBank).visibility == View.VISIBLE) {
            click(home, R.id.etBank)
            waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView?.adapter?.count == 2 }
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
            type(home, R.id.etAccountNumber, "0123456789")
        }
        scanQr(home, R.id.btnScanForm, "https://forms.example/$formId")
        if (view<View>(home, R.id.llHeadTeacher).visibility == View.VISIBLE)
            view<Spinner>(home, R.id.scfpBenefitSpinner).setSelection(1)
        if (thumbs) {
            scanThumb(home, R.id.fingerPrintLeftButton)
            scanThumb(home, R.id.fingerPrintRightButton)
        }
        click(home, R.id.saveButton)
    }

    /** Cook list → add → personal form (6) → bank and income form (7) → back on the cook list. */
    private fun addCook(home: HomeActivity, formId: String, firstName: String = "Ngozi") {
        click(home, R.id.addCookButton)
        waitFor { top(home) is SchoolInfoFragment }
        fillPersonForm(home, formId, thumbs = true, firstName = firstName)
        waitFor { top(home) is SchoolFinalizeFragment }
        for (spinner in listOf(R.id.genderSpinner, R.id.childMealSpinner, R.id.incomeOtherSpinner, R.id.activitiesSpinner,
                R.id.freeMealSpinner, R.id.cookMealSpinner, R.id.trainingSpinner, R.id.contractSpinner, R.id.liveFromSchoolSpinner))
            view<Spinner>(home, spinner).setSelection(1)
        type(home, R.id.bankAccountNameInput, "Ngozi Okafor")
        click(home, R.id.bankSelectedInput)
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView?.adapter?.count == 2 }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        type(home, R.id.accountNumberInput, "0987654321")
        type(home, R.id.howLongCookingInput, "3 years")
        type(home, R.id.howOftenFeedInput, "20")
        type(home, R.id.howManyFeedInput, "150")
        type(home, R.id.incomeFromSchoolInput, "15000")
        type(home, R.id.monthlyIncomeInput, "25000")
        click(home, R.id.submitButton)
        waitFor { top(home) is SchoolCookFragment }
    }

    /** A thumb on the reader: its picture is saved, then the finger is lifted (the reader's thread ends). */
    private fun scanThumb(home: HomeActivity, button: Int) {
        val thumbs = { File(app.filesDir, "schoolimg").list().orEmpty().count { it.startsWith("fingerprint") } }
        val saved = thumbs() + 1
        click(home, button)
        waitFor(30_000) { thumbs() == saved }
        waitForReaderToEnd()
    }

    /** A person card → "no one on site" → save. */
    private fun noOneOnSite(home: HomeActivity, card: Int) {
        click(home, card)
        waitFor { top(home) is SchoolInfoFragment }
        view<CompoundButton>(home, R.id.noOnsiteSwitch).isChecked = true
        click(home, R.id.saveButton)
        waitFor { top(home) is EnrollmentSchoolDetailFragment }
    }

    /** A list field opens the selection screen; the row with [title] is tapped and returned. */
    private fun pick(home: HomeActivity, field: Int, title: String) {
        click(home, field)
        val started = shadowOf(home).nextStartedActivityForResult
        val list = Robolectric.buildActivity(Class.forName(started.intent.component!!.className)
            .asSubclass(Activity::class.java), started.intent).setup().get()
        var row: TextView? = null
        waitFor { row = find(list.window.decorView, title); row != null }
        row!!.performClick()
        shadowOf(home).receiveResult(started.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun find(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    // ── stand-ins of the device ─────────────────────────────────────────────────────────────────

    /** The camera app writes its picture to EXTRA_OUTPUT; a crop screen, if asked for, runs on it. */
    private fun takePhoto(home: HomeActivity, button: Int) {
        click(home, button)
        val camera = shadowOf(home).nextStartedActivityForResult
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        app.contentResolver.openOutputStream(output)!!.use { picture().compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val crop = shadowOf(home).peekNextStartedActivityForResult() ?: return
        runForResult(home)
    }

    /** The document scanner takes the picture the image picker returns. */
    private fun scanDocument(home: HomeActivity, button: Int) {
        click(home, button)
        val started = shadowOf(home).nextStartedActivityForResult
        val scan = Robolectric.buildActivity(com.scanlibrary.ScanActivity::class.java, started.intent).setup().get()
        val file = File(app.cacheDir, "document.png").apply { outputStream().use { picture().compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(scan).receiveResult(shadowOf(scan).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(home).receiveResult(started.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The QR scanner answers the text it read under "result". */
    private fun scanQr(home: HomeActivity, button: Int, text: String) {
        click(home, button)
        val started = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("result", text))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Starts the activity [host] started for a result, and hands its result back. */
    private fun runForResult(host: Activity) {
        val started = shadowOf(host).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(Class.forName(started.intent.component!!.className)
            .asSubclass(Activity::class.java), started.intent).setup().get()
        shadowOf(host).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun picture(): Bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)

    // ── small helpers ───────────────────────────────────────────────────────────────────────────

    private fun dao(): AppDao = GlobalContext.get().koin.get()

    /** Connectivity as the app reads it: the active network's capabilities, or none. */
    private fun online(on: Boolean) {
        val manager = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        if (!on) savedNetwork = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        manager.setActiveNetworkInfo(if (on) savedNetwork else null)
    }

    private var savedNetwork: NetworkInfo? = null

    private fun draft(): FinalizeSchoolRequest =
        Gson().fromJson(Prefs.getString("draft_finalize_school", ""), FinalizeSchoolRequest::class.java)

    private fun <T : View> view(home: HomeActivity, id: Int): T = top(home).requireView().findViewById(id)

    private fun click(home: HomeActivity, id: Int) {
        view<View>(home, id).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun type(home: HomeActivity, id: Int, text: String) = view<EditText>(home, id).setText(text)

    private fun assertStatus(home: HomeActivity, icon: Int, drawable: Int) =
        assertEquals(drawable, shadowOf(view<ImageView>(home, icon).drawable).createdFromResId)

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}
