package com.telvenor.android.pupils

import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.students.StudentViewModel
import com.telvenor.android.presentation.students.backup.BackupFileUploadWorkerService
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J28: saving a pupil schedules the `backup` work (as the pupil form does); offline the worker warns,
 * and the warning's tap opens Home, which resumes the backup within 5 minutes of the try.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduledBackupTest : PupilsTestBase() {

    @Test
    fun offlineWorkerWarnsAndHomeResumesTheBackup() {
        // WorkManager runs work only in the app's main process, which it knows by this name
        app.applicationInfo.processName = app.packageName
        keepSchoolDraft()
        keepPupil("ST000000001")
        val home = startHome()
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        cm.setActiveNetworkInfo(null)
        home.getViewModel<StudentViewModel>().checkForTheBackupJob(home, home)

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor { notifications.allNotifications.isNotEmpty() }
        val warning = notifications.allNotifications.single()
        assertEquals(app.getString(R.string.backup_warning), shadowOf(warning).contentTitle)
        val tap = shadowOf(warning.contentIntent).savedIntent

        cm.setActiveNetworkInfo(network)
        Robolectric.buildActivity(HomeActivity::class.java, tap).setup()
        waitFor { backupStarted() != null }
        Robolectric.buildService(BackupFileUploadWorkerService::class.java, backupStarted()).create().startCommand(0, 1)
        waitFor(20_000) { server.store().pupils.size == 1 }
        assertEquals("ST000000001", server.store().pupils.single().s("pupils_form_id"))
    }

    /** The next start of the backup service (other services started are passed over). */
    private fun backupStarted(): Intent? {
        while (shadowOf(app).peekNextStartedService()?.component?.className.let { it != null && it != BackupFileUploadWorkerService::class.java.name })
            shadowOf(app).nextStartedService
        return shadowOf(app).peekNextStartedService()
    }
}
