/*
 * Holds the home screen's data streams and starts the repository calls that fill them, plus a
 * background device-update job. Each stream is written by one fetch method, except
 * importantMessages, which takes both the network reply from sendDeviceUpdate and the local read
 * from getImportantMessagesLocal. sendDeviceUpdate builds its request from SessionStore
 * coordinates and a device check cached in Prefs before any coroutine starts. scheduleDeviceUpdate
 * hands the worker to WorkManager under one fixed unique name and only logs its outcome.
 */
package com.telvenor.android.presentation.home

import android.content.Context
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.usb.FingerprintDevice
import com.pixplicity.easyprefs.library.Prefs
import com.google.gson.Gson
import com.telvenor.android.data.contract.CatalogApi
import com.telvenor.android.data.contract.UserApi
import com.telvenor.android.model.AppSetting
import com.telvenor.android.model.BaseResponse
import com.telvenor.android.model.CmsPagePRQ
import com.telvenor.android.model.CmsPageResponse
import com.telvenor.android.model.DeviceCheckRS
import com.telvenor.android.model.DeviceUpdatesPRQ
import com.telvenor.android.model.DeviceUpdatesRS
import com.telvenor.android.model.FingerPrintStatus
import com.telvenor.android.model.GetFingerPrintStatusPRQ
import com.telvenor.android.model.MaintenanceInfoPRQ
import com.telvenor.android.model.MaintenanceInfoRS
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.presentation.core.FormIdViewModel
import com.telvenor.android.presentation.core.fingerprint.FingerprintManager
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.presentation.utility.SingleLiveEvent
import com.telvenor.android.presentation.workmanager.DeviceUpdateWorker
import kotlinx.coroutines.launch

/**
 * Each fetch method launches a coroutine and passes the repository result, with its target live
 * data, to postResult. The calls return before any data arrives.
 */
class HomeViewModel(private val homeRepo: CatalogApi, private val enrollmentRepo: UserApi
) : FormIdViewModel() {

    /**
     * Written only by downloadClassAndBanks. Being MutableLiveData, it keeps its last value, which
     * a newly attached observer receives.
     */
    val classAndBanksData = MutableLiveData<BaseResponse>()
    val deviceUpdateData = MutableLiveData<AppSetting>()
    val fingerPrintStatus = SingleLiveEvent<FingerPrintStatus>()
    /**
     * Both sendDeviceUpdate and getImportantMessagesLocal post here, so an observer cannot tell a
     * fresh server reply from the local copy.
     */
    val importantMessages = SingleLiveEvent<DeviceUpdatesRS>()
    val maintenanceInfoData = SingleLiveEvent<MaintenanceInfoRS>()
    val cmsPageData = MutableLiveData<CmsPageResponse>()
    val schoolList = MutableLiveData<List<SchoolItem>>()

    var navigator: FingerprintManager? = null
    var tracker: FingerprintDevice? = null

    fun getSchoolListLocal() {
        launch {
            postResult(homeRepo.getSchoolListLocal(), schoolList)
        }
    }

    /**
     * Only a non-null WorkInfo in SUCCEEDED state is logged. ENQUEUED, RUNNING, FAILED and
     * CANCELLED updates for the same request pass silently.
     */
    private fun logDeviceUpdateSuccess(workInfo: WorkInfo?) {
        if (workInfo != null && WorkInfo.State.SUCCEEDED == workInfo.state) {
            Logger.logDebug("DeviceUpdate First Item Success received.")
            Logger.logDebug("DeviceUpdate First Item Success received.")
        }
    }

    fun scheduleDeviceUpdate(context: Context, lifecycleOwner: LifecycleOwner) {
        Logger.logDebug("DeviceUpdate checkForTheBackupJob called")
        val myWorkManager = WorkManager.getInstance(context)
        // Both conditions must hold at once: the worker stays queued until there is a connected
        // network and the battery is not low.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build()
        val request = OneTimeWorkRequest.Builder(DeviceUpdateWorker::class.java)
            .setConstraints(constraints)
            .build()
        // With REPLACE under the fixed name, calling this again while an earlier request is still
        // pending cancels that request. At most one job of this name is queued.
        myWorkManager.enqueueUniqueWork(
            "job_call_home",
            ExistingWorkPolicy.REPLACE,
            request as OneTimeWorkRequest
        )
        // Observes by the new request's id and is bound to lifecycleOwner, so updates stop when
        // that owner is destroyed. Each call adds its own observer.
        WorkManager.getInstance(context).getWorkInfoByIdLiveData(request.id).observe(lifecycleOwner,
            Observer { workInfo: WorkInfo? ->
                logDeviceUpdateSuccess(workInfo)
            })
    }

    /**
     * Latitude and longitude are whatever SessionStore holds at call time. Batlevel is passed
     * through as given.
     */
    fun sendDeviceUpdate(androidId: String, Batlevel: String) {
            val deviceUpdateRequest = DeviceUpdatesPRQ(
            "call_home",
            "YOUR_API_KEY",
            "YOUR_API_SECRET",
            "",
            Batlevel,
            "2.1",
            androidId,
            SessionStore.latitude,
            SessionStore.longitude,
            Build.VERSION.RELEASE.toString(),
            "",
                ""
        )
        // When Prefs.getString returns an empty string, nothing is parsed and deviceCode keeps the
        // value passed to the constructor.
        val deviceC: String = Prefs.getString(
            "device_check",
            ""
        )
        // Gson throws on malformed JSON, and nothing here catches it, so the exception leaves this
        // method before any coroutine is launched.
        if (deviceC.length > 0) {
                val result = Gson().fromJson(deviceC, DeviceCheckRS::class.java )
                // Gson returns null for the JSON literal null, which leaves DeviceCode untouched.
                // A null agdeviceCode, by contrast, overwrites it with an empty string.
                if(result != null) {
                    deviceUpdateRequest.DeviceCode = result.agdeviceCode ?: ""
                }
            }

        // The request is fully built on the calling thread before this coroutine starts, so later
        // Prefs or SessionStore changes do not affect it.
        launch {
            postResult(homeRepo.sendDeviceUpdate(deviceUpdateRequest), importantMessages)
        }
    }


    fun downloadClassAndBanks() {
        launch {
            postResult(enrollmentRepo.downloadSchoolClassAndBanks(), classAndBanksData)
        }
    }

    /**
     * The page code is the request's only content.
     */
    fun getCMSPageData(page_code: String) {
        val cmsPageRequest = CmsPagePRQ(page_code)
        launch {
            postResult(homeRepo.getCMSPageData(cmsPageRequest), cmsPageData)
        }
    }

    /**
     * schoolid goes unchanged into the last constructor slot.
     */
    fun getFingerPrintStatus(schoolid: String) {
        val fingerPrintRequest = GetFingerPrintStatusPRQ("get_fingerprint_status",
            "YOUR_API_KEY",
            "YOUR_API_SECRET",
            schoolid)
        launch {
            postResult(homeRepo.getFingerPrintStatus(fingerPrintRequest), fingerPrintStatus)
        }
    }

    fun getImportantMessagesLocal() {
        launch {
            postResult(homeRepo.getImportantMessagesLocal(), importantMessages)
        }
    }

    /**
     * Takes no arguments, so every call builds an identical request.
     */
    fun getMaintenanceInfo() {
        val maintenanceRequest = MaintenanceInfoPRQ(
            "app_updateinfo",
            "YOUR_API_KEY",
            "YOUR_API_SECRET"
        )
        launch {
            postResult(homeRepo.getMaintenanceInfo(maintenanceRequest), maintenanceInfoData)
        }
    }

}
