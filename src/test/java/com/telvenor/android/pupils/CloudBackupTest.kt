package com.telvenor.android.pupils

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.presentation.home.schooldownload.SchoolDownloadFragment2
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J29: Students tab → Download → "Download" pages the school's backed-up pupils off the server into a list. */
@RunWith(RobolectricTestRunner::class)
class CloudBackupTest : PupilsTestBase() {

    @Test
    fun viewTheSchoolsCloudBackup() {
        keepSchoolDraft()
        server.store().pupilPageSize = 2
        listOf("Musa", "Hauwa", "Ibrahim").forEachIndexed { i, name -> backedUp("ST00000000${i + 1}", name) }
        val home = startHome()
        val hub = studentsTab(home)
        val download = hub.view!!.findViewById<TextView>(R.id.btnDownload)
        waitFor { download.text == app.getString(R.string.cbl_s).format("3", "0") }  // the counts the download pages up to
        download.performClick()
        answerDialog(DialogInterface.BUTTON_NEGATIVE)

        waitFor { top(home) is SchoolDownloadFragment2 && top(home).view != null }
        val list = top(home).view!!.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, list.adapter!!.itemCount)
        assertTrue(top(home).view!!.findViewById<TextView>(R.id.tvSummary).text.contains("3"))
    }
}
