package com.telvenor.android.pupils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.presentation.students.backup.BackupFileUploadWorkerService
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J27: Students tab → Field Capture → Manual backup → the service uploads each pending pupil. */
@RunWith(RobolectricTestRunner::class)
class BackupPupilsTest : PupilsTestBase() {

    @Test
    fun backUpPendingPupilsByHand() {
        keepSchoolDraft()
        keepPupil("ST000000001")
        keepPupil("ST000000002", "Hauwa")
        val home = startHome()
        val hub = studentsTab(home)
        val list = hub.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.layout(0, 0, 480, 4000); textView(list, "ST000000002") != null }
        hub.view!!.findViewById<View>(R.id.btnManualBackup).performClick()
        answerDialog()

        waitFor { shadowOf(app).peekNextStartedService() != null }
        Robolectric.buildService(BackupFileUploadWorkerService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        waitFor(20_000) { server.store().pupils.size == 2 && File(markers, "ST000000002.txt").exists() }
        assertEquals(listOf("Hauwa", "Musa"), server.store().pupils.map { it.s("pupils_fname") }.sorted())
        assertEquals("503", server.store().pupils.first().s("pupils_school_id"))
        assertTrue(File(markers, "ST000000001.txt").exists())
    }
}
