package com.telvenor.android.pupils

import android.app.DatePickerDialog
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.work.WorkManager
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.schooldownload.StudentFragment
import com.telvenor.android.presentation.students.StudentsFragment
import com.telvenor.android.presentation.students.addstudent.AddStudentFragment
import com.telvenor.android.presentation.students.addstudent.RestorePinDialog
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import stubs.device.FingerprintReaderStandIn
import stubs.device.ShadowReaderConnection
import stubs.device.ShadowReaderRequest
import org.joda.time.DateTime
import java.io.File

/** J25: Students tab → Add → school code → the pupil form with photo and both thumbs → Room. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowReaderConnection::class, ShadowReaderRequest::class])
class AddPupilTest : PupilsTestBase() {

    @Test
    fun addAPupil() {
        val (_, form) = fillForm()

        val saved = { ShadowToast.showedToast(app.getString(R.string.fingerprint_success)) }
        form.findViewById<View>(R.id.tvUsbDeviceStatus).performClick()
        waitFor(30_000) { saved() }
        ShadowToast.reset()
        waitForReaderToEnd()
        form.findViewById<View>(R.id.btnFingerPrintRight).performClick()
        waitFor(30_000) { saved() }
        form.findViewById<View>(R.id.btnSave).performClick()

        waitFor { dao.getAllStudents().orEmpty().isNotEmpty() }
        val pupil = dao.getAllStudents()!!.single()
        assertEquals("ST000000001", pupil.qrcode)
        assertEquals("02-05-2016", pupil.dob)
        assertEquals("2", pupil.studentClass)
        assertEquals("Male", pupil.gender)
        assertTrue(listOf(pupil.photoPath, pupil.leftThumbPath, pupil.rightThumbPath).all { File(it!!).length() > 0 })
        assertTrue(pupil.leftThumbPath != pupil.rightThumbPath)
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("backup").get().isNotEmpty())  // J28 scheduled
    }

    /** J33: with the new driver the pupil is saved, and the form closes its reader on the way back to the list. */
    @Test
    fun addAPupilThroughTheNewDriver() {
        Prefs.putString("fingerprint_option", "new")
        val (home, form) = fillForm()
        form.findViewById<View>(R.id.tvUsbDeviceStatus).performClick()
        waitFor { form.findViewById<TextView>(R.id.tvDirectDeviceStatus).text == app.getString(R.string.moh_status_ok) }
        for (thumb in listOf(R.id.btnFingerPrintLeft, R.id.btnFingerPrintRight)) {
            ShadowToast.reset()
            form.findViewById<View>(thumb).performClick()
            waitFor { ShadowToast.showedToast(app.getString(R.string.fingerprint_success)) }
        }
        form.findViewById<View>(R.id.btnSave).performClick()
        waitFor { dao.getAllStudents().orEmpty().isNotEmpty() && screen(home) is StudentFragment }
    }

    /** Home → the pupil form (the reader attached), filled in but for the thumbs. */
    private fun fillForm(): Pair<HomeActivity, View> {
        FingerprintReaderStandIn.attach(app)
        installCamera()
        keepSchoolDraft()
        keepClasses()
        val home = startHome()
        val form = openForm(home)
        form.findViewById<EditText>(R.id.edtFormId).setText("ST000000001")
        form.findViewById<EditText>(R.id.edtFirstName).setText("Musa")
        form.findViewById<EditText>(R.id.edtSurName).setText("Danladi")
        waitFor { form.findViewById<Spinner>(R.id.spinnerClass).count == 4 }
        form.findViewById<Spinner>(R.id.spinnerClass).setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<View>(R.id.edtDob).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2016, 4, 2); getButton(DatePickerDialog.BUTTON_POSITIVE).performClick() }
        form.findViewById<Spinner>(R.id.spinnerGender).setSelection(1)
        form.findViewById<View>(R.id.llProfilePhoto).performClick()
        takePhoto(home)
        locate()
        return home to form
    }

    /** The birth date is at least 3 years back or, when unknown, follows the class; a class must be chosen. */
    @Test
    fun birthDateAndClassRules() {
        keepSchoolDraft()
        keepClasses()
        val form = openForm(startHome())
        form.findViewById<View>(R.id.edtDob).performClick()
        val latest = (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker.maxDate
        assertTrue(Math.abs(latest - DateTime().minusYears(3).millis) < 60_000)
        ShadowDialog.getLatestDialog().dismiss()

        val spinner = form.findViewById<Spinner>(R.id.spinnerClass)
        val unknown = form.findViewById<CheckBox>(R.id.cbDobUnknown)
        waitFor { spinner.count == 4 }
        spinner.setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        unknown.isChecked = true
        assertEquals("01-02-2002", form.findViewById<EditText>(R.id.edtDob).text.toString())
        unknown.isChecked = false
        assertEquals("", form.findViewById<EditText>(R.id.edtDob).text.toString())

        form.findViewById<EditText>(R.id.edtFormId).setText("ST000000001")
        form.findViewById<EditText>(R.id.edtFirstName).setText("Musa")
        form.findViewById<EditText>(R.id.edtSurName).setText("Danladi")
        spinner.setSelection(0)
        shadowOf(Looper.getMainLooper()).idle()
        unknown.isChecked = true
        form.findViewById<View>(R.id.btnSave).performClick()
        assertEquals(app.getString(R.string.validation_class), ShadowToast.getTextOfLatestToast())
        assertTrue(dao.getAllStudents().orEmpty().isEmpty())
    }

    /** A birth date chosen before the class stays; the pupil keeps the class by its title. */
    @Test
    fun choosingTheClassAfterTheBirthDateKeepsTheDate() {
        Prefs.putString("no_fingerprint_student", "1")
        installCamera()
        keepSchoolDraft()
        keepClasses()
        val home = startHome()
        val form = openForm(home)
        form.findViewById<EditText>(R.id.edtFormId).setText("ST000000001")
        form.findViewById<EditText>(R.id.edtFirstName).setText("Musa")
        form.findViewById<EditText>(R.id.edtSurName).setText("Danladi")
        form.findViewById<View>(R.id.edtDob).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2016, 4, 2); getButton(DatePickerDialog.BUTTON_POSITIVE).performClick() }
        waitFor { form.findViewById<Spinner>(R.id.spinnerClass).count == 4 }
        form.findViewById<Spinner>(R.id.spinnerClass).setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("02-05-2016", form.findViewById<EditText>(R.id.edtDob).text.toString())

        form.findViewById<Spinner>(R.id.spinnerGender).setSelection(1)
        form.findViewById<View>(R.id.llProfilePhoto).performClick()
        takePhoto(home)
        locate()
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<View>(R.id.btnSave).performClick()
        waitFor { dao.getAllStudents().orEmpty().isNotEmpty() }
        val pupil = dao.getAllStudents()!!.single()
        assertEquals("02-05-2016" to "Primary 2", pupil.dob to pupil.classTitle)
    }

    /** Students tab → Add → the school code dialog (before the first pupil) → the pupil form. */
    private fun openForm(home: HomeActivity): View {
        val hub = studentsTab(home)
        hub.view!!.findViewById<View>(R.id.btnAdd).performClick()
        waitFor { hub.childFragmentManager.fragments.any { it is RestorePinDialog && it.view != null } }
        val codeDialog = hub.childFragmentManager.fragments.first { it is RestorePinDialog }.view!!
        codeDialog.findViewById<EditText>(R.id.etSchoolCode).setText("SV12001")
        codeDialog.findViewById<View>(R.id.btnVerify).performClick()

        waitFor { home.supportFragmentManager.fragments.any { it is StudentsFragment && it.childFragmentManager.fragments.any { f -> f is AddStudentFragment && f.view != null } } }
        return home.supportFragmentManager.fragments.first { it is StudentsFragment }.childFragmentManager.fragments.first { it is AddStudentFragment }.view!!
    }
}
