package com.telvenor.android.pupils

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.students.restore.RestoreDatesFragment
import com.telvenor.android.presentation.students.restore.RestorePinDialog
import com.telvenor.android.presentation.students.restore.RestoreProgressFragment
import com.telvenor.android.presentation.students.restore.RestorePupilsFragment
import com.telvenor.android.presentation.students.restore.service.RestorePupilsService
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J30: Students tab → Restore → school code + restore PIN → a date → its pupils → Restore → Room and files. */
@RunWith(RobolectricTestRunner::class)
class RestorePupilsTest : PupilsTestBase() {

    @Test
    fun restoreThePupilsOfADate() {
        keepSchoolDraft()
        backedUp("ST000000001", "Musa", "2026-12-09")
        backedUp("ST000000002", "Hauwa", "2026-12-10")
        val home = startHome()
        val pin = openPinDialog(home)
        pin.findViewById<EditText>(R.id.etSchoolCode).setText("SV12001")
        pin.findViewById<EditText>(R.id.etSchoolPin).setText("246810")
        pin.findViewById<View>(R.id.btnVerify).performClick()

        waitFor { top(home) is RestoreDatesFragment && top(home).view != null }
        val dates = top(home).view!!.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { dates.layout(0, 0, 480, 4000); dates.childCount == 2 }
        dates.getChildAt(1).performClick()
        waitFor { top(home) is RestorePupilsFragment && top(home).view != null }
        top(home).view!!.findViewById<View>(R.id.restoreButton).performClick()
        answerDialog()

        waitFor { top(home) is RestoreProgressFragment && shadowOf(app).peekNextStartedService() != null }
        Robolectric.buildService(RestorePupilsService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        waitFor(20_000) { dao.getAllStudents().orEmpty().isNotEmpty() }
        val pupil = dao.getAllStudents()!!.single()
        assertEquals("ST000000002", pupil.qrcode)
        assertTrue(listOf(pupil.photoPath, pupil.leftThumbPath, pupil.rightThumbPath).all { File(it!!).length() > 0 })
        assertTrue(File(markers, "ST000000002.txt").exists())
    }

    /** Restore is refused while a pupil waits for backup, for another school's code, and for a wrong PIN. */
    @Test
    fun restoreRefusals() {
        keepSchoolDraft()
        backedUp("ST000000001", "Musa")
        keepPupil("ST000000009")
        val home = startHome()
        studentsTab(home).view!!.findViewById<View>(R.id.tvRestore).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(app.getString(R.string.restore_validation_pending), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        answerDialog()

        dao.deleteStudent(dao.getStudentsByQrCode("ST000000009")!!.single())
        val pin = openPinDialog(home)
        pin.findViewById<EditText>(R.id.etSchoolCode).setText("SV11002")
        pin.findViewById<EditText>(R.id.etSchoolPin).setText("246810")
        pin.findViewById<View>(R.id.btnVerify).performClick()
        assertEquals(app.getString(R.string.restore_pin_code_match_error), ShadowToast.getTextOfLatestToast())
        pin.findViewById<EditText>(R.id.etSchoolCode).setText("SV12001")
        pin.findViewById<EditText>(R.id.etSchoolPin).setText("135790")
        pin.findViewById<View>(R.id.btnVerify).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.restore_pin_match_error) }
        assertTrue(top(home) !is RestoreDatesFragment)
    }

    private fun openPinDialog(home: HomeActivity): View {
        val hub = studentsTab(home)
        hub.view!!.findViewById<View>(R.id.tvRestore).performClick()
        waitFor { hub.childFragmentManager.fragments.any { it is RestorePinDialog && it.view != null } }
        return (hub.childFragmentManager.fragments.first { it is RestorePinDialog } as DialogFragment).view!!
    }
}
