package com.telvenor.android.presentation.workmanager

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.telvenor.android.MyApplication
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.isNetworkConnected
import org.joda.time.DateTime
import org.koin.core.KoinComponent

/**
 * Restarts DeviceUpdateService, which schedules this worker again.
 */
class DeviceUpdateWorker(private val context: Context,
                         workerParameters: WorkerParameters) : Worker(context, workerParameters), KoinComponent {

    override fun doWork(): Result {
        startUpdateService()
        // Success is returned even when the service is not started, so WorkManager never retries.
        return Result.success()
    }

    private fun startUpdateService() {
        Logger.logDebug("DeviceUpdate Is App Running : ${MyApplication.debugMode}")
        // Without a network or with debugMode false, no service starts and nothing reschedules, so
        // the cycle ends here.
        if (context.isNetworkConnected() && MyApplication.debugMode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(Intent(context, DeviceUpdateService::class.java))
            } else {
                context.startService(Intent(context, DeviceUpdateService::class.java))
            }
            Logger.logDebug("DeviceUpdate service ${DateTime().toString("dd/MM/yy hh:mm a")}")
        }
    }
}
