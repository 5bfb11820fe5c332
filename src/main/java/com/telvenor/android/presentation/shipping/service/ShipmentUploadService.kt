/*
 * A foreground service that uploads the pending shipping students of one ShipmentSchool passed in
 * the start intent, then deletes those rows and moves the school record into the local table.
 * Control runs from onStartCommand through startUpload and loadStudents (a database read on io) to
 * uploadStudents, one API call per student, then on completion to deleteUploadedData; results are
 * observed on the main thread, so the counters and the students list are only changed there.
 * Progress, completion and failure are reported as local broadcasts on
 * "intent.action.shipmentprogress", told apart by their extras. Every ending path calls
 * scheduleStop, and startUpload cancels any stop still pending.
 */
package com.telvenor.android.presentation.shipping.service

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.telvenor.android.MyApplication
import com.telvenor.android.api.ShipmentApi
import com.telvenor.android.data.database.AppDatabase
import com.telvenor.android.model.ShipmentSchool
import com.telvenor.android.model.ShipmentSchoolLocal
import com.telvenor.android.model.ShippingStudent
import com.telvenor.android.model.ShippingStudentResponse
import com.telvenor.android.presentation.core.NotificationHelper
import com.telvenor.android.presentation.utility.DelayConstants
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.myeoapp.R
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.core.parameter.parametersOf
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.reactivestreams.Publisher
import java.util.Locale

class ShipmentUploadService : Service(), KoinComponent {

    /**
     * Read from the start intent; when null, awbRef and timestamp fall back to "" and no school
     * record is moved.
     */
    private var shipmentSchool: ShipmentSchool? = null

    private var notificationHelper: NotificationHelper? = null
    /**
     * Set from the loaded list size and used as the denominator in the progress notification.
     */
    private var totalCount = 0
    private var completedCount = 0
    /**
     * Kept as a field so startUpload can cancel a delayed stop posted by an earlier run.
     */
    private val stopHandler = Handler()

    private val db: AppDatabase by inject { parametersOf(this) }

    private val apiService: ShipmentApi by inject { parametersOf(this) }

    /**
     * The list loaded for the current run; deleteLocalRecords deletes exactly these rows.
     */
    private var students: List<ShippingStudent> = mutableListOf()
    /**
     * Holds the load, upload and delete subscriptions so onDestroy can dispose them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * A new helper is created on each start; the !! throws if it has no notificationId.
     */
    private fun showNotification() {
        notificationHelper = NotificationHelper(this)
        val title = resources.getString(R.string.notification_service_shipment)
        val message = resources.getString(R.string.notification_service_shipment_desc)
        notificationHelper?.showNotification(title, message, null, notificationHelper?.notificationId!!, false)
    }

    /**
     * Must follow showNotification, since it reads that helper's id and notification.
     */
    private fun startForegroundNotification() {
        startForeground(notificationHelper?.notificationId!!, notificationHelper?.notification!!)
    }

    /**
     * flatMap subscribes to every upload and merges the responses in the order they arrive, not
     * list order. Completion fires only after every upload succeeds; the first error cancels the
     * rest and skips deletion. For example, with three students where the second fails,
     * onUploadError runs and no rows are deleted.
     */
    private fun uploadStudents(students: List<ShippingStudent>) {
        disposables.add(
            Flowable.fromIterable(students)
                .flatMap { s -> uploadStudent(s) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onStudentUploaded(response) },
                    { error -> onUploadError(error) },
                    { onUploadComplete() }
                )
        )
    }

    /**
     * Builds one submitAwb call per student, with formType lowercased in the default locale and
     * the school's awbRef, or "" when there is no school.
     */
    private fun uploadStudent(shippingStudent: ShippingStudent): Publisher<ShippingStudentResponse> {
        val shippingStudentRS = apiService.submitAwb(
            "awb",
            "YOUR_API_KEY",
            "YOUR_API_SECRET",
            shippingStudent.qrcode,
            shippingStudent.formType.lowercase(Locale.getDefault()),
            shipmentSchool?.awbRef ?: "",
            shippingStudent.schoolCode,
            shippingStudent.schoolTitle,
            shippingStudent.qty,
            shippingStudent.agentId,
            shippingStudent.agentTelephone,
            shippingStudent.agentDeviceCode,
            shippingStudent.appVersion,
            shippingStudent.batteryLevel,
            shippingStudent.latitude,
            shippingStudent.longitude
        )

        Logger.logDebug("ShipmentUpload shippingStudentRS : " + Gson().toJson(shippingStudentRS))

        // Converted to a Publisher so flatMap can merge it.
        return shippingStudentRS.toFlowable()
    }

    private fun onStudentUploaded(result: ShippingStudentResponse) {
        // With totalCount 4, the second response shows the description followed by "(2/4)".
        completedCount++
        Logger.logDebug("ShipmentUpload OnNext Page : $completedCount")

        val notificationMessage = "${resources.getString(R.string.notification_service_shipment_desc)} ($completedCount/$totalCount)"
        notificationHelper?.updateNotification(
            resources.getString(R.string.notification_service_shipment),
            completedCount,
            totalCount,
            notificationHelper?.notificationId!!,
            notificationMessage
        )

        val bundleProgress = Bundle()
        // The extra holds the count of uploaded students, not a fraction, stored as a double.
        bundleProgress.putDouble("progress", completedCount.toDouble())

        val intentProgress = Intent("intent.action.shipmentprogress")
        intentProgress.putExtras(bundleProgress)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intentProgress)
    }

    private fun onUploadError(error: Throwable) {
        error.printStackTrace()

        var messageStr = error.message

        // Falls back from message to localizedMessage to the full stack trace, so the broadcast
        // carries some text.
        if (messageStr.isNullOrEmpty()) {
            messageStr = error.localizedMessage ?: ""
        }

        if (messageStr.isNullOrEmpty()) {
            messageStr = error.stackTraceToString()
        }

        // Send failed broadcast with error message
        sendFailedBroadcast(messageStr ?: "")
        // After a failure the service still stops after the delay.
        scheduleStop()
    }

    private fun onUploadComplete() {
        Logger.logDebug("ShipmentUpload OnComplete")
        // Reached only when every upload has succeeded.
        deleteUploadedData()
    }

    private fun scheduleStop() {
        // The handler uses the main thread's looper, as the service is created there. Every caller
        // runs on the main thread through observeOn, so the stop runs there too.
        stopHandler.postDelayed({
            stopService()
        }, DelayConstants.longDelayMillis)
    }

    private fun stopService() {
        notificationHelper?.cancelAll()
        stopForeground(true)
        stopSelf()
        // Clears the application-wide flag once the service stops.
        MyApplication.setOptionalFlag(false)
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        // Disposing stops in-flight work from calling back into a destroyed service.
        disposables.clear()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // The extra's key is ShipmentSchool's simple class name, so the sender must use the same
        // key.
        if (intent?.extras != null && intent.extras?.containsKey(ShipmentSchool::class.java.simpleName) == true) {
            shipmentSchool = intent.extras?.getParcelable(ShipmentSchool::class.java.simpleName)
        }

        // Every start command restarts the whole flow for the school in the intent.
        startUpload()

        // START_STICKY lets the system recreate the service with a null intent; shipmentSchool is
        // then not set, and the lookup uses "".
        return START_STICKY
    }

    private fun loadStudents() {
        disposables.add(
            Flowable.fromCallable { fetchPendingStudents() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { students -> onStudentsLoaded(students) },
                    { error -> onLoadError(error) }
                )
        )
    }

    private fun fetchPendingStudents(): List<ShippingStudent> {
        // Pending rows are matched by the school's timestamp.
        return db.getAppDao().getShippingStudentsByTimestamp(shipmentSchool?.timestamp ?: "")
    }

    private fun onStudentsLoaded(students: List<ShippingStudent>?) {
        if (students != null) {
            if (students.isNotEmpty()) {
                this.students = students
                totalCount = students.size
                completedCount = 0
                uploadStudents(this.students)
            } else {
                // An empty list sends no broadcast; the service only stops after the delay.
                scheduleStop()
            }
        }
    }

    private fun onLoadError(error: Throwable) {
        error.printStackTrace()

        var messageStr = error.message

        if (messageStr.isNullOrEmpty()) {
            messageStr = error.localizedMessage ?: ""
        }

        if (messageStr.isNullOrEmpty()) {
            messageStr = error.stackTraceToString()
        }

        sendFailedBroadcast(messageStr ?: "")
        scheduleStop()
    }

    private fun startUpload() {
        // Without this, a stop posted by a previous run could end this new upload.
        stopHandler.removeCallbacksAndMessages(null)
        Logger.logDebug("ShipmentUpload Started >>>>>>>>>>>>>>>>>>>>>")
        Logger.logDebug("ShipmentUpload BackupFileUploadWorkerService started")
        Logger.logDebug("ShipmentUpload Basic setup completed")
        showNotification()
        startForegroundNotification()
        loadStudents()
    }

    private fun deleteUploadedData() {
        disposables.add(
            Flowable.fromCallable { deleteLocalRecords() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { success -> onDeleteSuccess(success) },
                    { error -> onDeleteError(error) }
                )
        )
    }

    private fun deleteLocalRecords(): Boolean {
        // Runs on the io thread over the list uploaded in this run.
        for (student in students) {
            db.getAppDao().deleteShippingStudent(student)
            Logger.logDebug("ShipmentUpload deleteShippingStudent")
        }

        // Copy the shipment school into the local table, then remove the pending record
        shipmentSchool?.let {
            val localShippingSchool = ShipmentSchoolLocal(
                it.id, it.formType, it.schoolId, it.schoolTitle, it.schoolCode, it.schoolState,
                it.schoolStateTitle, it.formCount, it.timestamp, it.awbRef, it.extra1, it.extra2, it.extra3
            )
            // The local copy is inserted before the pending record is deleted.
            db.getAppDao().insertLocalShippingSchool(localShippingSchool)
            db.getAppDao().deleteShippingSchool(it)
            Logger.logDebug("ShipmentUpload deleteShipmentSchool")
        }

        // The result is always true, and onDeleteSuccess does not read it.
        return true
    }

    private fun onDeleteSuccess(success: Boolean?) {
        Logger.logDebug("ShipmentUpload OnComplete Finally......")
        // Completion is broadcast only after deletion finishes.
        sendCompleteBroadcast()
        scheduleStop()
    }

    private fun onDeleteError(error: Throwable) {
        // A deletion error sends no broadcast, only the delayed stop.
        error.printStackTrace()
        scheduleStop()
    }

    private fun sendCompleteBroadcast() {
        val bundle = Bundle()
        // Listeners tell this message apart from progress by the "complete" extra.
        bundle.putString("complete", "Y")

        val intent = Intent("intent.action.shipmentprogress")
        intent.putExtras(bundle)

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun sendFailedBroadcast(message: String) {
        val bundle = Bundle()
        // The "failed" flag marks the error message; "message" carries its text.
        bundle.putString("failed", "Y")
        bundle.putString("message", message)

        val intent = Intent("intent.action.shipmentprogress")
        intent.putExtras(bundle)

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
}
