package com.telvenor.android.pupils

import android.view.View
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.schooldownload.ConfirmDialog
import com.telvenor.android.presentation.students.StudentsUploadActivity
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J31: Students tab → Info → close → the full records of the pending pupils go up, kept as uploaded; Proceed → Home. */
@RunWith(RobolectricTestRunner::class)
class BulkUploadTest : PupilsTestBase() {

    @Test
    fun uploadFullPupilRecords() {
        keepSchoolDraft()
        // full records: each with the document scan the edit's step 2 (J26) adds
        for (pupil in listOf(keepPupil("ST000000001"), keepPupil("ST000000002", "Hauwa")))
            dao.insertStudent(pupil.apply { document = File(app.filesDir, "student/doc_$qrcode.png").apply { writeBytes(png()) }.absolutePath })
        val home = startHome()
        val hub = studentsTab(home)
        hub.view!!.findViewById<View>(R.id.btnInfo).performClick()
        waitFor { hub.childFragmentManager.fragments.any { it is ConfirmDialog && it.view != null } }
        hub.childFragmentManager.fragments.first { it is ConfirmDialog }.view!!.findViewById<View>(R.id.ivClose).performClick()

        val upload = follow(home, StudentsUploadActivity::class.java)
        waitFor(20_000) { dao.getAllUploadedStudents().size == 2 }
        assertEquals(listOf("Hauwa", "Musa"), server.store().students.map { it.s("student_fname") }.sorted())
        assertEquals("503", server.store().students.first().s("school_id"))
        waitFor { upload.findViewById<View>(R.id.llUploadComplete).visibility == View.VISIBLE }
        upload.findViewById<View>(R.id.btnProceed).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(upload).nextStartedActivity.component?.className)
    }
}
