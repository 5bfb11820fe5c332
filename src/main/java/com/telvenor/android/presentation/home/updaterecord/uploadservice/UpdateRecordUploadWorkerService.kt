/*
 * Runs as a foreground service that uploads locally stored update records to RecordApi, one
 * multipart request per record, and writes each returned SKey back to the database. A start
 * command reads an optional "id" and posts the notification before going foreground. It then loads
 * the records on an io thread, and the pending list and counters that load fills are read on the
 * main thread once it finishes. Responses arrive on the main thread, which updates the
 * notification and sends local broadcasts on "intent.action.backuprogress". Completion, failure or
 * an empty pending list schedules a delayed stop that drops foreground and stops the service.
 */
package com.telvenor.android.presentation.home.updaterecord.uploadservice

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.MyApplication
import com.telvenor.android.data.database.AppDatabase
import com.telvenor.android.model.DeviceCheckRS
import com.telvenor.android.model.StaffTaskItem
import com.telvenor.android.model.UpdateRecordItem
import com.telvenor.android.model.UpdateRecordItemResponse
import com.telvenor.android.api.RecordApi
import com.telvenor.android.presentation.core.NotificationHelper
import com.telvenor.android.presentation.utility.DelayConstants
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.myeoapp.R
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.core.parameter.parametersOf
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.io.File

class UpdateRecordUploadWorkerService : Service(), KoinComponent {

    /**
     * Both dependencies are resolved lazily through Koin with this service passed as the
     * parameter, so the first use happens on whichever thread touches them first.
     */
    private val database: AppDatabase by inject { parametersOf(this) }
    private val apiService: RecordApi by inject { parametersOf(this) }
    private val compositeDisposable = CompositeDisposable()

    private var notificationHelper: NotificationHelper? = null
    /**
     * These three lists are replaced on each load by fetchStudentList; completedStudents is only
     * used for logging.
     */
    private var allStudents: List<UpdateRecordItem> = mutableListOf()
    private var completedStudents: List<UpdateRecordItem> = mutableListOf()
    private var pendingStudents: List<UpdateRecordItem> = mutableListOf()
    /**
     * An empty value means every record without an SKey is uploaded. A start without an "id" extra
     * keeps whatever value this instance already holds.
     */
    private var recordId: String = ""

    /**
     * totalCount is the size of the pending list. completedCount is reset to 0 on each load and
     * goes up by one for every response, including non-success ones.
     */
    private var totalCount = 0
    private var completedCount = 0
    /**
     * Kept apart from compositeDisposable so a non-success response can cancel just the upload
     * stream.
     */
    private var uploadDisposable: Disposable? = null
    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread
     * constructing the service.
     */
    private val stopHandler = Handler()

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        // Disposing here cancels the load, the upload stream and any SKey write still running.
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Every start command reruns the whole backup. START_STICKY asks the system to restart the
     * service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        val extras = intent?.extras
        if(extras !=null && extras.containsKey("id")){
            recordId = extras.getString("id") ?:""
        }
        startBackup()
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun startBackup() {
        // Drops any stop posted by an earlier run, so a new start is not cut short by that delayed
        // stop.
        stopHandler.removeCallbacksAndMessages(null)
        Logger.logDebug("BackupWork Started >>>>>>>>>>>>>>>>>>>>>")
        Logger.logDebug("BackupWork UpdateRecordItem started")

        loadCachedState()
        Logger.logDebug("BackupWork Basic setup completed")

        // Must run before startForegroundNotification, which dereferences the helper's
        // notificationId and notification with !!.
        showBackupNotification()
        startForegroundNotification()
        loadStudents()
    }

    private fun showBackupNotification() {
        notificationHelper = NotificationHelper(this)
        notificationHelper?.let {
            it.showNotification(
                resources.getString(R.string.notification_service_backup),
                resources.getString(R.string.notification_service_record_update_desc),
                null, notificationHelper?.notificationId!!,false
            )
        }
    }

    private fun startForegroundNotification() {
        startForeground(
            notificationHelper?.notificationId!!,
            notificationHelper?.notification!!
        )
    }

    /* Student Data Load */

    private fun loadStudents() {
        // The database read runs on an io thread. Its result is Unit, and the real output is the
        // fields that fetchStudentList sets.
        compositeDisposable.add(
            Observable.fromCallable {
                fetchStudentList()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onStudentsLoaded(it) },
                    { onLoadError(it) }
                )
        )
    }

    /**
     * Example: records A (has SKey), B and C (no SKey) with an empty recordId give pending B and
     * C, so totalCount is 2. With recordId equal to C's telephone, only C is pending, whether or
     * not it already has an SKey.
     */
    private fun fetchStudentList() {
        allStudents = database.getAppDao().getAllUpdateRecords() ?: mutableListOf()
        completedStudents = allStudents.filter { it.hasSkey() }

        // A given id restricts the upload to that record, otherwise every record without an SKey is sent
        pendingStudents =
            if (recordId.isNotEmpty()) {
                allStudents.filter { it.telephone == recordId }
            } else {
                allStudents.filter { !it.hasSkey() }
            }

        totalCount = pendingStudents.size
        completedCount = 0

        Logger.logDebug("BackupWork Students : All : ${allStudents.size}")
        Logger.logDebug("BackupWork Students : Completed : ${completedStudents.size}")
        Logger.logDebug("BackupWork Students : Pending : ${pendingStudents.size}")
    }

    private fun onStudentsLoaded(result: Unit) {
        processPending()
    }

    /**
     * With nothing pending, no progress, completion or failure broadcast is sent; the service only
     * schedules its stop.
     */
    private fun processPending() {
        if (pendingStudents.isNotEmpty()) {
            uploadPending()
        } else {
            scheduleStop()
        }

    }

    /**
     * Because of subscribeOn(io), the iteration and request building run on an io thread, while
     * every callback runs on the main thread.
     */
    private fun uploadPending() {
        val mediaType = "multipart/form-data".toMediaTypeOrNull()

        // flatMap builds each request as the records are emitted, and completedCount counts
        // responses as they arrive. One failed request ends the whole stream through onBackupError, and the results
        // still outstanding are dropped.
        compositeDisposable.add(
            Observable.fromIterable(pendingStudents)
                .flatMap { record -> buildUploadRequest(mediaType, record) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onUploadResponse(it) },
                    { onBackupError(it) },
                    { onBackupComplete() }
                ).also { uploadDisposable = it }
        )
    }

    /**
     * Fixed text parts and the record's type and telephone are sent every time, and the main photo
     * part is always attached. The left and right thumb parts are built only when their paths are
     * non-empty; otherwise null is passed for them. The API result is converted to an Observable
     * so flatMap can merge it.
     */
    private fun buildUploadRequest(mediaType: MediaType?, record: UpdateRecordItem): ObservableSource<UpdateRecordItemResponse> {

        Logger.logDebug("BackupWork OnFirst : student request upload ${Gson().toJson(record)}")

        val act = RequestBody.create(mediaType, "update_record")

        val api_key = RequestBody.create(mediaType, "YOUR_API_KEY")
        val api_pass = RequestBody.create(mediaType, "YOUR_API_PASS")
        val type = RequestBody.create(mediaType, record.type ?: "")
        val telephone = RequestBody.create(mediaType, record.telephone ?: "")

        // OkHttp reads a File-backed body when the request is written, not at this point.
        val fileP = File(record.studentPhoto ?: "")
        val medismallpic =
            RequestBody.create("image/*".toMediaTypeOrNull(), fileP)
        val studentPhoto =
            MultipartBody.Part.createFormData("photo", fileP.name, medismallpic)

        var studentleftphoto: MultipartBody.Part? = null
        if (!record.studentLeftThumbPhoto.isNullOrEmpty()) {
            val fileL = File(record.studentLeftThumbPhoto ?: "")
            val leftThumbPhoto =
                RequestBody.create("image/*".toMediaTypeOrNull(), fileL)
            studentleftphoto =
                MultipartBody.Part.createFormData("left_thumbphoto", fileL.name, leftThumbPhoto)
        }

        var studentrightphoto: MultipartBody.Part? = null
        if (!record.studentRightThumbPhoto.isNullOrEmpty()) {

            val fileRp = File(record.studentRightThumbPhoto ?: "")
            val medirightsmallpic =
                RequestBody.create("image/*".toMediaTypeOrNull(), fileRp)
            studentrightphoto =
                MultipartBody.Part.createFormData("right_thumbphoto", fileRp.name, medirightsmallpic)
        }

        return apiService.updateRecord(
            act, api_key, api_pass,
            type, telephone, studentPhoto,
            studentleftphoto, studentrightphoto
        ).toObservable()
    }

    /**
     * The count goes up before the status is checked, so a failed response still advances the
     * progress. Example: with 3 pending, a failure on the second response broadcasts page "2" of
     * total "3", then the failure.
     */
    private fun onUploadResponse(response: UpdateRecordItemResponse) {
        completedCount += 1
        broadcastProgress()

        val notificationContent =
            resources.getString(R.string.notification_service_record_update_desc) +
                    " (${completedCount}/${totalCount})"

        notificationHelper?.let {
            it.updateNotification(
                resources.getString(R.string.notification_service_backup), completedCount, totalCount,
                notificationHelper?.notificationId!!,
                notificationContent
            )
        }

        Logger.logDebug("BackupWork OnNext : student response upload ${Gson().toJson(response)}")
        // A non-success response ends the stream, broadcasts failure and schedules a stop.
        if (response.isStatus()) { //Success
            handleUploadResponse(response)
        } else {
            // Disposing stops the remaining requests, and onBackupComplete then never fires, so
            // the failure broadcast is the only final signal.
            uploadDisposable?.dispose()
            notifyFailure(response.message ?: "")
        }
    }

    /**
     * Writes the SKey only when the result carries both a non-empty phone and a non-empty
     * staffKey; otherwise the response is counted but nothing is saved and nothing is reported.
     */
    private fun handleUploadResponse(response: UpdateRecordItemResponse) {
        if (response.isStatus() && response.result != null && !response.result?.phone.isNullOrEmpty() && !response.result?.staffKey.isNullOrEmpty()) {
            //Success Case
            compositeDisposable.add(
                Observable.fromCallable {
                    updateStudentSkey(response)
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { onSyncDone(it) },
                        { onSyncError(it) }
                    )
            )
        }
    }

    /**
     * Looks up the stored record by the phone the server returned, not by the record that was
     * sent. Only the first match gets the new SKey, written back through insertUpdateRecord; with
     * no match nothing changes.
     */
    private fun updateStudentSkey(response: UpdateRecordItemResponse) {
        val msisdn = response.result?.phone ?: ""
        val skey = response.result?.staffKey ?: ""
        Logger.logDebug("BackupWork OnNext : student SKEY : ${response.result?.staffKey}")
        Logger.logDebug("BackupWork OnNext : student QR : $skey")
        val list = database.getAppDao().getUpdateRecordByTelephone(msisdn)
        if (list.isNotEmpty()) {
            val record = list[0]
            record.skey = response.result?.staffKey
            database.getAppDao().insertUpdateRecord(record)
            Logger.logDebug("BackupWork OnNext : student SKEY added")
        }
    }

    private fun onSyncDone(result: Unit) {

    }

    /**
     * A failed SKey write is only printed; the upload stream and its progress carry on.
     */
    private fun onSyncError(e: Throwable) {
        e.printStackTrace()
    }

    /* Broadcast */

    private fun broadcastProgress() {
        Logger.logDebug("Fragment Progress broadcast send page : $completedCount ,  total : $totalCount")
        val bundle = Bundle()
        bundle.putString("page", completedCount.toString())
        bundle.putString("total", totalCount.toString())
        val broadcast = Intent("intent.action.backuprogress")
        broadcast.putExtras(bundle)
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast)
    }

    /**
     * Uses the same action as the progress broadcast, so receivers tell the cases apart by the
     * "complete", "failed" or "page" extras.
     */
    private fun notifyCompletion() {

        Logger.logDebug("BackupWork Completed >>>>>>>>>>>>>>>>>>>>>")
        val bundle = Bundle()
        bundle.putString("complete", "Y")
        val broadcast = Intent("intent.action.backuprogress")
        broadcast.putExtras(bundle)
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast)
        scheduleStop()
    }

    /**
     * The message is empty when the response or the throwable carried none.
     */
    private fun notifyFailure(s: String) {

        Logger.logDebug("BackupWork Failed >>>>>>>>>>>>>>>>>>>>>")
        val bundle = Bundle()
        bundle.putString("failed", "Y")
        bundle.putString("message", s)
        val broadcast = Intent("intent.action.backuprogress")
        broadcast.putExtras(bundle)
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast)
        scheduleStop()
    }

    /**
     * Any error from a request ends the whole upload stream.
     */
    private fun onBackupError(e: Throwable) {
        Logger.logDebug("BackupWork ONError ${e.message}")
        notifyFailure(e.message ?: "")
        e.printStackTrace()
    }

    /**
     * Fires only after every merged request has completed without error and without the stream
     * being disposed.
     */
    private fun onBackupComplete() {
        Logger.logDebug("BackupWork OnCompleted All Student Backup Completed")
        notifyCompletion()
    }

    /**
     * Load failures are only printed; no broadcast or stop follows.
     */
    private fun onLoadError(e: Throwable) {
        e.printStackTrace()
    }

    /* Clean Up */

    private fun scheduleStop() {
        // The handler uses the main thread's looper, as the service is created there. Each call
        // posts another stop, so stopService may run more than once.
        stopHandler.postDelayed({
            stopService()
        }, DelayConstants.longDelayMillis)
    }

    /**
     * The notification is cancelled before foreground is dropped and the service stops, and the
     * application flag is cleared last.
     */
    private fun stopService() {
        notificationHelper?.cancelAll()
        stopForeground(true)
        stopSelf()
        MyApplication.setOptionalFlag(false)
    }

    /* State Handling */
    private fun loadCachedState():Boolean{

        SessionStore.getUserProfile()

        val deviceCheck = Prefs.getString(
            "device_check", ""
        )
        if (deviceCheck.isNotEmpty()) {
            val deviceCheckResponse: DeviceCheckRS? = Gson().fromJson(
                deviceCheck,
                DeviceCheckRS::class.java
            )
            val agencyCode = deviceCheckResponse?.agdeviceCode
        }

        val taskInfo = Prefs.getString(
            "pref_staff_task", ""
        )
        Logger.logDebug("TaskInfo : $taskInfo")
        if (taskInfo.isNotEmpty()) {
            val mstaffTaskItem = Gson().fromJson(
                taskInfo,
                StaffTaskItem::class.java
            )
        }

        return true
    }

}
