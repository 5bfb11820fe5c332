package com.telvenor.android.pupils

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.telvenor.android.presentation.students.addstudent.EditStudentBaseFragment
import com.telvenor.android.presentation.students.addstudent.StudentFormFragment
import com.telvenor.myeoapp.R
import me.ydcool.lib.qrmodule.activity.QrScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        val hub = studentsTab(home)
        hub.view!!.findViewById<View>(R.id.btnCamera).performClick()
        val scan = request(home) { it.component?.className == QrScannerActivity::class.java.name }
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("result", "https://qr.example/ST000000001"))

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
}
