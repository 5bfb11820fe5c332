/*
 * A WorkManager worker that, each time it runs, starts the backup upload service when a network is
 * available and otherwise shows a backup warning notification. doWork calls runBackup and reports
 * success in both cases, and the attempt time is then saved under the backup_try_time preference.
 */
package com.telvenor.android.presentation.students.backup

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.telvenor.android.presentation.core.NotificationHelper
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.isNetworkConnected
import com.telvenor.myeoapp.R
import com.pixplicity.easyprefs.library.Prefs
import org.koin.core.KoinComponent
import org.joda.time.DateTime

class BackupFileUploadWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
) : Worker(context, workerParameters), KoinComponent
{
    // Set when the worker instance is created, so the logged and saved time is the construction
    // time rather than the moment the service starts.
    private var lastBackupTime : DateTime = DateTime()

    init
    {
        Logger.logDebug("BackupWork initiated ${lastBackupTime.toString("dd/MM/yy hh:mm a")}")
    }

    private fun runBackup()
    {
        Logger.logDebug("BackupWork BackupFileUploadWorker init ")
        if (isNetworkConnected(context))
        {
            // Android O and later require startForegroundService to start a service from the
            // background, and the service must then call startForeground promptly.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
            {
                context.startForegroundService(Intent(context, BackupFileUploadWorkerService :: class.java))
            }
            else
            {
                context.startService(Intent(context, BackupFileUploadWorkerService :: class.java))
            }
            Logger.logDebug("BackupWork service ${lastBackupTime.toString("dd/MM/yy hh:mm a")}")
        }
        else
        {
            Logger.logDebug("BackupWork Internet not available")
            val notificationHelper = NotificationHelper(context)
            val title = context.getString(R.string.backup_warning)
            val message = context.getString(R.string.backup_warning_desc)
            notificationHelper.showBackupNotification(title, message)
            Logger.logDebug("BackupWork Notification fired")
        }
        // Written whether or not the service was started.
        Prefs.putString("backup_try_time", lastBackupTime.toString("dd/MM/yy hh:mm a"))
    }

    override fun doWork(): Result
    {
        runBackup()
        return Result.success()
    }
}
