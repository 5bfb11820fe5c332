package com.telvenor.android.presentation.workmanager

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.MyApplication
import com.telvenor.android.data.database.AppDatabase
import com.telvenor.android.model.DeviceCheckRS
import com.telvenor.android.model.DeviceUpdatesPRQ
import com.telvenor.android.model.ImportantMessage
import com.telvenor.android.api.SchoolAdminApi
import com.telvenor.android.presentation.core.NotificationHelper
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.presentation.utility.getAndroidId
import com.telvenor.myeoapp.R
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import java.util.concurrent.TimeUnit

/**
 * Foreground service that sends one call_home request, then either schedules the next run through
 * WorkManager or stops itself.
 */
class DeviceUpdateService : Service(), KoinComponent {

    private val api: SchoolAdminApi by inject { parametersOf(this) }
    private val database: AppDatabase by inject { parametersOf(this) }
    private var notificationHelper: NotificationHelper? = null
    private val disposables = CompositeDisposable()
    private var storedMessages: List<ImportantMessage> = ArrayList()

    private var sendJob: Job? = null

    /**
     * Shared exit path: removes the notification, leaves the foreground state, stops the service
     * and clears the application flag.
     */
    private fun stopAndRelease() {
        notificationHelper?.cancelAll()
        stopForeground(true)
        this.stopSelf()
        MyApplication.setOptionalFlag(false)
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        disposables.clear()
        // GlobalScope is not tied to the service lifecycle, so the request job is cancelled here
        // or it would outlive the service.
        if (sendJob?.isActive == true) sendJob?.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        startUpdate()
        // The system may recreate the service with a null intent. startUpdate never reads the
        // intent, so a restart just sends another update.
        return START_STICKY
    }

    private fun startUpdate() {
        Logger.logDebug("DeviceUpdate Started >>>>>>>>>>>>>>>>>>>>>")
        Logger.logDebug("DeviceUpdate DeviceUpdateService started")
        // Must run before startForegroundNotification, which dereferences notificationHelper with
        // !! and would throw if it were still null.
        showNotification()
        startForegroundNotification()
        sendDeviceUpdate()
    }

    private fun sendDeviceUpdate() {
        val callHomePRQ = DeviceUpdatesPRQ(
                "call_home",
                "YOUR_API_KEY",
                "YOUR_API_PASSWORD",
                "",
                "",
                "2.1",
                getAndroidId(this),
                SessionStore.latitude
                        ?: "",
                SessionStore.longitude
                        ?: "",
                Build.VERSION.RELEASE.toString(),
                "",
                ""
        )

        val batteryManager = getSystemService(Context.BATTERY_SERVICE) as BatteryManager

        // Capacity is a 0 to 100 percentage, so 73 percent is sent as "73". Older versions always
        // send "50".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            callHomePRQ.Batlevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toString()
        } else {
            callHomePRQ.Batlevel = "50"
        }

        val stringResponse = Prefs.getString("device_check", "")

        // With no stored response, or JSON that parses to null, deviceCode keeps the empty value
        // given in the constructor.
        if (stringResponse.isNotEmpty()) {
            val gson = Gson()
            val responseData = gson.fromJson(stringResponse, DeviceCheckRS::class.java)

            if (responseData != null)
                callHomePRQ.DeviceCode = responseData.agdeviceCode ?: ""
        }

        sendJob = GlobalScope.launch {
                // The stored messages are read into storedMessages before the table is emptied. The
                // comparisons below use this snapshot. The table is emptied once the status is
                // true, and refilled when the server returns at least one message.
                storedMessages = database.getAppDao().getAllImportantMessages()
            val callHomeRS = api.callHome(
                    callHomePRQ.act,
                    callHomePRQ.api_key,
                    callHomePRQ.api_pass,
                    callHomePRQ.DeviceCode,
                    callHomePRQ.Batlevel,
                    callHomePRQ.AppVer,
                    callHomePRQ.IMEI,
                    callHomePRQ.LAT,
                    callHomePRQ.LON,
                    callHomePRQ.AndroidOS,
                    callHomePRQ.generic1,
                    callHomePRQ.generic2)

            Logger.logDebug("DeviceUpdate , sendDeviceUpdate called")

            if (callHomeRS.isStatus()) {
                database.getAppDao().deleteAllImportantMessages()
                if (callHomeRS.importantMsgs?.isNotEmpty() == true) {
                    val importantMsgs = callHomeRS.importantMsgs ?: listOf()

                        // Messages already stored locally are marked as read
                        for (importantMsg in importantMsgs) {
                            val stored = storedMessages.firstOrNull { it.messageId == importantMsg.messageId }
                            if (stored != null) importantMsg.messageRead = "1"
                        }

                        // diff holds server messages whose id is not in the snapshot. Its size
                        // is broadcast as a string, for example "2".
                        val diff = importantMsgs.filter { msg -> storedMessages.none { it.messageId == msg.messageId } }
                        if (diff.isNotEmpty()) {
                            if (MyApplication.debugMode) {
                                Intent("intent.action.improtant_msg").run {
                                    putExtra("data", diff.size.toString())
                                    LocalBroadcastManager.getInstance(this@DeviceUpdateService).sendBroadcast(this)
                                }
                            }
                            Logger.logDebug("DeviceUpdate , importanct msg Difference found")
                        } else {
                            Logger.logDebug("DeviceUpdate , importanct msg No Difference")
                            // Nothing new and nothing stored before this run, so an empty payload
                            // is broadcast.
                            if (storedMessages.isEmpty()) {
                                if (MyApplication.debugMode) {
                                    Intent("intent.action.improtant_msg").run {
                                        putExtra("data", "")
                                        LocalBroadcastManager.getInstance(this@DeviceUpdateService).sendBroadcast(this)
                                    }
                                }
                            }
                        }

                    // The whole server list goes back into the emptied table, including the read
                    // flags set above.
                    database.getAppDao().insertImportantMessages(importantMsgs)
                }
            }

            // An interval of 15 schedules the next run in 15 minutes. A false status, a missing
            // update or an interval of 0 or less stops the service without scheduling again.
            if (callHomeRS.isStatus()
                    && callHomeRS.DeviceUpdate != null
                    && (callHomeRS.DeviceUpdate?.time_interval?.toInt() ?: 0) > 0) {
                scheduleAfterMinutes(callHomeRS.DeviceUpdate?.time_interval!!.toInt())
            } else {
                stopAndRelease()
            }
        }
    }

    private fun showNotification() {
        notificationHelper = NotificationHelper(this)
        notificationHelper?.let {
            it.showNotification(
                    resources.getString(R.string.notification_service_device_update),
                    resources.getString(R.string.notification_service_device_update_desc),
                    null,
                    notificationHelper?.notificationId!!,
                    false)
        }
    }

    private fun startForegroundNotification() {
        startForeground(notificationHelper?.notificationId!!, notificationHelper?.notification!!)
    }

    /**
     * REPLACE under "job_call_home" keeps at most one pending run, so a new schedule discards the
     * earlier one. Because of the constraints, the run may start later than the delay.
     */
    fun scheduleAfterMinutes(minutes: Int) {
        Logger.logDebug("DeviceUpdate setJobAfterMinute called")
        val workManager = WorkManager.getInstance(this)
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).setRequiresBatteryNotLow(true).build()
        val work = OneTimeWorkRequest.Builder(DeviceUpdateWorker::class.java)
                .setInitialDelay(minutes.toLong(), TimeUnit.MINUTES)
                .setConstraints(constraints).build()
        workManager.enqueueUniqueWork("job_call_home", ExistingWorkPolicy.REPLACE, work)
        Logger.logDebug("DeviceUpdate setJobAfterMinute set successfully")
        stopAndRelease()
    }
}
