package com.telvenor.android.pupils

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.telvenor.android.model.StudentItemUploaded
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.students.addstudent.EditStudentBaseFragment
import com.telvenor.android.presentation.students.addstudent.StudentFormFragment
import com.telvenor.myeoapp.R
import me.ydcool.lib.qrmodule.activity.QrScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J26: Students tab → Scan QR of a pupil → step 1 of the edit screen → saved in Room, to be backed up again. */
@RunWith(RobolectricTestRunner::class)
class EditPupilTest : PupilsTestBase() {

    @Test
    fun editAPupilFoundByQr() {
        keepSchoolDraft()
        keepClasses()
        keepPupil("ST000000001")
        File(markers.apply { mkdirs() }, "ST000000001.txt").writeText("PK1")
        val home = startHome()
        scan(home, "https://qr.example/ST000000001")

        var step: Fragment? = null
        waitFor {
            step = home.supportFragmentManager.fragments.filterIsInstance<EditStudentBaseFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.firstOrNull { it is StudentFormFragment && it.view != null }
            step != null && step!!.view!!.findViewById<EditText>(R.id.edtFirstName).text.isNotEmpty()
        }
        val form = step!!.view!!
        form.findViewById<EditText>(R.id.edtFirstName).setText("Musa Ali")
        form.findViewById<View>(R.id.btnSave).performClick()

        waitFor { dao.getStudentsByQrCode("ST000000001")!!.single().firstName == "Musa Ali" }
        assertEquals("Male", dao.getStudentsByQrCode("ST000000001")!!.single().gender)
        assertFalse(File(markers, "ST000000001.txt").exists())
    }

    /** The edit removes the pupil's own upload marker only, not another pupil's whose code begins with it. */
    @Test
    fun editingAPupilKeepsAnotherPupilsMarker() {
        keepSchoolDraft()
        keepClasses()
        keepPupil("ST000000001")
        File(markers.apply { mkdirs() }, "ST000000001.txt").writeText("PK1")
        File(markers, "ST0000000011.txt").writeText("PK2")
        val home = startHome()
        scan(home, "https://qr.example/ST000000001")

        var step: Fragment? = null
        waitFor {
            step = home.supportFragmentManager.fragments.filterIsInstance<EditStudentBaseFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.firstOrNull { it is StudentFormFragment && it.view != null }
            step != null && step!!.view!!.findViewById<EditText>(R.id.edtFirstName).text.isNotEmpty()
        }
        step!!.view!!.findViewById<View>(R.id.btnSave).performClick()

        waitFor { !File(markers, "ST000000001.txt").exists() }
        assertEquals("PK2", File(markers, "ST0000000011.txt").readText())
    }

    /** A code whose full record went up already (J31) is refused; an unknown code finds no pupil. */
    @Test
    fun scannedCodesRefused() {
        keepSchoolDraft()
        keepPupil("ST000000001")
        dao.insertUploadedStudents(listOf(StudentItemUploaded(0, "ST000000001")))
        val home = startHome()
        scan(home, "https://qr.example/ST000000001")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.student_uploaded), ShadowToast.getTextOfLatestToast())
        scan(home, "https://qr.example/ST000000404")
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.student_not_found) }
        assertTrue(home.supportFragmentManager.fragments.none { it is EditStudentBaseFragment })
    }

    /** Scan QR on the Students tab, the scanner answering [text]. */
    private fun scan(home: HomeActivity, text: String) {
        studentsTab(home).view!!.findViewById<View>(R.id.btnCamera).performClick()
        val scan = request(home) { it.component?.className == QrScannerActivity::class.java.name }
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("result", text))
    }
}
