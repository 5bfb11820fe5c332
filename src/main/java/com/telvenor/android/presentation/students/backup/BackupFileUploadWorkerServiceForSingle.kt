/*
 * Uploads the student records stored for one record id, then writes a text file per student and
 * stops itself, running as a foreground service. onStartCommand reads the "id" extra and calls
 * startBackup. startBackup reads the device code and school from preferences, prepares the output
 * folder, reads the battery level and shows the foreground notification. The database is then read
 * on an IO thread. One savePupilInfo request is sent per student, and each response updates the
 * progress broadcast and the notification. When the stream completes, the files are written, a
 * "complete" broadcast goes out and a delayed stop is posted. The fields filled by the setup steps
 * are read later by the upload and file-writing steps.
 */
package com.telvenor.android.presentation.students.backup

import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.telvenor.android.MyApplication
import com.telvenor.android.data.database.AppDatabase
import com.telvenor.android.model.DeviceCheckRS
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.model.Student
import com.telvenor.android.model.StudentItemUploaded
import com.telvenor.android.presentation.core.NotificationHelper
import com.telvenor.android.presentation.utility.DateFormatter
import com.telvenor.android.presentation.utility.DelayConstants
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.api.PupilApi
import com.telvenor.myeoapp.R

import com.pixplicity.easyprefs.library.Prefs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.koin.core.parameter.parametersOf
import org.koin.core.KoinComponent
import org.koin.core.inject

import java.io.ByteArrayOutputStream
import java.io.File

class BackupFileUploadWorkerServiceForSingle : Service(), KoinComponent {

    /**
     * Filled by getStudentList on an IO thread. The upload stream and writeStudentFiles read it
     * only after that load has finished.
     */
    private var students = listOf<Student>()
    /**
     * Loaded from getAllUploadedStudents; in this service only its size is logged.
     */
    private var uploadedStudents = listOf<StudentItemUploaded>()
    /**
     * schoolId and schoolCode come from the "draft_finalize_student" preference, and deviceCode
     * from "device_check", all read in getStorageReady. Each one stays empty when its preference
     * is missing.
     */
    private var schoolId: String = ""
    private var deviceCode: String = ""
    /**
     * Stays "0" until getBatteryLevel replaces it with a percentage string.
     */
    private var batteryLevel: String = "0"
    private var schoolCode: String = ""
    /**
     * totalCount is set to students.size. uploadedCount is incremented when each request is built
     * inside flatMap, so the count can run ahead of the responses that have arrived.
     */
    private var totalCount = 0
    private var uploadedCount = 0
    /**
     * Holds the pending delayed stop. startBackup clears it, so a new start command cancels a stop
     * that is still waiting.
     */
    private val stopHandler = Handler()
    /**
     * Set in getStorageReady before any upload starts; writeStudentFiles depends on it being
     * initialised.
     */
    private lateinit var studentDir: File
    /**
     * Resolved lazily through Koin, with this service passed as the parameter.
     */
    private val db: AppDatabase by inject { parametersOf(this) }
    private val api: PupilApi by inject { parametersOf(this) }
    /**
     * Holds the load, upload and skey-update subscriptions, so onDestroy can dispose all of them
     * at once.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Stays null until initNotification runs. The !! accesses below rely on startBackup calling
     * initNotification first.
     */
    private var notificationHelper: NotificationHelper? = null
    /**
     * JPEG bytes of the splash drawable. They are sent as a placeholder file whenever a photo or
     * thumb path is missing.
     */
    private lateinit var iconByteArray: ByteArray
    /**
     * Keeps its previous value when the intent has no "id" extra, which is 0 in a fresh instance.
     */
    private var recordId : Int = 0



    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Every start command runs the whole backup again. If the system restarts the sticky service
     * with a null intent, recordId stays 0.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        val bundle = intent?.extras
        if (bundle != null) {
            if (bundle.containsKey("id")) {
                recordId = bundle.getInt("id")
            }
        }


        startBackup()

        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * The order matters: startForegroundNotification needs the notification built by
     * initNotification. The database load comes last, so the device, school and folder fields are
     * ready before the upload stream reads them.
     */
    private fun startBackup() {
        stopHandler.removeCallbacksAndMessages(null)
        Logger.logDebug("BackupWork Started >>>>>>>>>>>>>>>>>>>>>")
        Logger.logDebug("BackupWork BackupFileUploadWorkerService started")

        getStorageReady()

        Logger.logDebug("BackupWork Basic setup completed")

        getBatteryLevel()

        initNotification()

        startForegroundNotification()

        loadStudentsFromDatabase()
    }





    /**
     * getStudentList runs on an IO thread, and the upload starts on the main thread after it
     * returns. If the load fails, the stack trace is printed and nothing further happens.
     */
    private fun loadStudentsFromDatabase() {
        compositeDisposable.add(
            Observable.fromCallable { getStudentList() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ startUploadingStudents() }, { it.printStackTrace() })
        )
    }

    /**
     * Writes one file per student, named after the qrcode and holding that qrcode on one line.
     * printWriter replaces any earlier content. For example, a student with qrcode "A1" gets
     * Students/A1.txt containing "A1".
     */
    private fun writeStudentFiles() {
        for (x in students) {
            val file = File(studentDir, x.qrcode + ".txt")
            if (!file.exists()) {
                file.createNewFile()
            }

            // Shows the size before writing, so an existing file reports its old length here and
            // the new length after the write.
            Logger.logDebug("StudentItem size 1 : " + file.length())
            file.printWriter().use { out -> out.println(x.qrcode) }
            Logger.logDebug("BackupWork StudentItem size  : " + file.length())

            Logger.logDebug("BackupWork StudentItem Save path " + file.absolutePath)
            Logger.logDebug("BackupWork StudentItem Save Successfully")
        }

        Logger.logDebug("BackupWork Completed >>>>>>>>>>>>>>>>>>>>>")
        // File Creation completed, trigger complete
        val intent = Intent("intent.action.backuprogress")
        val bundle = Bundle()
        // The "complete" and "single" keys separate this final broadcast from the progress
        // broadcasts, which carry "page" and "total" instead.
        bundle.putString("complete", "Y")
        bundle.putString("single", "Y")
        intent.putExtras(bundle)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

        scheduleStop()
    }

    /**
     * Each student becomes its own request through flatMap. The inner observables are merged, so
     * responses can arrive in a different order than the students list.
     */
    private fun startUploadingStudents() {
        val fileType = "multipart/form-data".toMediaTypeOrNull()

        compositeDisposable.add(
            Observable.fromIterable(students)
                .flatMap { x ->
                    uploadedCount += 1
                    // The parts are passed by position and must match the parameter order of
                    // savePupilInfo. A null or empty photoPath sends the icon bytes named
                    // "app_icon" in place of a photo file. Gender "male" in any letter case maps
                    // to "M", and anything else, including null, maps to "F". An empty or null dob
                    // sends "01-01-2021"; otherwise the dob is passed through
                    // DateFormatter.convertFormat with the two patterns shown.
                    api.savePupilInfo(
                        RequestBody.create(fileType, "pupils_info"),
                        RequestBody.create(fileType, "YOUR_API_KEY"),
                        RequestBody.create(fileType, "YOUR_API_PASSWORD"),
                        RequestBody.create(fileType, "" + schoolId),
                        RequestBody.create(fileType, x.agentId ?: ""),
                        RequestBody.create(fileType, deviceCode),
                        RequestBody.create(fileType, x.qrcode),
                        if (x.photoPath.isNullOrEmpty()) MultipartBody.Part.createFormData(  //image field
                            "pupils_photo",
                            "app_icon",
                            RequestBody.create(
                                "image/*".toMediaTypeOrNull(),
                                iconByteArray
                            )
                        ) else MultipartBody.Part.createFormData(
                                "pupils_photo",
                                File(x.photoPath ?: "").name,
                                RequestBody.create(
                                        "image/*".toMediaTypeOrNull(),
                                        File(x.photoPath ?: "")
                                )
                        ),
                        // Both thumbs fall back to the app icon unless both thumb paths are set
                        if(x.leftThumbPath.isNullOrEmpty() || x.rightThumbPath.isNullOrEmpty()) MultipartBody.Part.createFormData(
                            "pupils_L_thumb",
                            "app_icon",
                            RequestBody.create(
                                "image/*".toMediaTypeOrNull(),
                                iconByteArray
                            )
                        ) else MultipartBody.Part.createFormData(
                                "pupils_L_thumb",
                                File(x.leftThumbPath ?: "").name,
                                RequestBody.create(
                                        "image/*".toMediaTypeOrNull(),
                                        File(x.leftThumbPath ?: "")
                                )
                        ),
                        if(x.leftThumbPath.isNullOrEmpty() || x.rightThumbPath.isNullOrEmpty()) MultipartBody.Part.createFormData(
                            "pupils_R_thumb",
                            "app_icon",
                            RequestBody.create(
                                "image/*".toMediaTypeOrNull(),
                                iconByteArray
                            )
                        ) else MultipartBody.Part.createFormData(
                                "pupils_R_thumb",
                                File(x.rightThumbPath ?: "").name,
                                RequestBody.create(
                                        "image/*".toMediaTypeOrNull(),
                                        File(x.rightThumbPath ?: "")
                                )
                        ),
                        RequestBody.create(fileType, x.latitude ?: ""),
                        RequestBody.create(fileType, x.longitude ?: ""),
                        RequestBody.create(fileType, "2.1"),
                        RequestBody.create(fileType, batteryLevel),
                        RequestBody.create(fileType, schoolCode),
                        RequestBody.create(fileType, x.firstName ?: ""),
                        RequestBody.create(fileType, x.surname ?: ""),
                        RequestBody.create(fileType, if(x.gender?.equals("Male", true) == true) "M" else "F"),
                        RequestBody.create(fileType, x.studentClass ?: ""),
                        RequestBody.create(
                                fileType,
                                if (x.dob.isNullOrEmpty()) "01-01-2021"
                                else DateFormatter.convertFormat(
                                        x.dob ?: "",
                                        "dd-MM-yyyy",
                                        "yyyy-MM-dd"
                                )
                        )
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->

                    val intent = Intent("intent.action.backuprogress")
                    val bundle = Bundle()
                    // Counts are sent as strings. With 5 students, the second response could carry
                    // page "2" and total "5", or a higher page if more requests were already
                    // built.
                    bundle.putString("page", uploadedCount.toString())
                    bundle.putString("total", totalCount.toString())
                    intent.putExtras(bundle)
                    Logger.logDebug("Progress BackupWork OnNext")
                    LocalBroadcastManager.getInstance(this@BackupFileUploadWorkerServiceForSingle)
                        .sendBroadcast(intent)

                    // The description gains a suffix such as " (2/5)".
                    val msg =
                        resources.getString(R.string.notification_service_backup_desc) + " ($uploadedCount/$totalCount)"
                    // The notification is updated with uploadedCount and totalCount as its
                    // progress values.
                    notificationHelper?.updateNotification(
                            resources.getString(R.string.notification_service_backup),
                            uploadedCount,
                            totalCount,
                            notificationHelper?.notificationId!!,
                            msg
                    )

                    Logger.logDebug("BackupWork OnNext : student upload " + Gson().toJson(t))
                    // Only responses whose status is true lead to further work. Any other response
                    // is just logged above.
                    if (t != null) {
                        when {
                            t.isStatus() ->
                                 run {
                                    // Both values are required, because formId is used as the
                                    // qrcode to find the local row and sKey is the value stored on
                                    // it.
                                    if (t.isStatus() && !t.formId.isNullOrEmpty() && !t.sKey.isNullOrEmpty()) {
                                        compositeDisposable.add(
                                                Observable.fromCallable {
                                                    // Runs in its own subscription on an IO thread, so
                                                    // the database write does not hold up the upload
                                                    // stream.
                                                    val student =
                                                        db.getAppDao().getStudentsByQrCode(
                                                                t.formId ?: ""
                                                        )
                                                    // Only the first row matching the qrcode gets the
                                                    // skey. It is written back through insertStudent.
                                                    if (student != null && student.isNotEmpty()) {
                                                        val updated = student[0]
                                                        updated.skey = t.sKey
                                                        db.getAppDao().insertStudent(updated)
                                                        Logger.logDebug("BackupWork OnNext : student SKEY added")
                                                    }
                                                }
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe({}, {
                                                            it.printStackTrace()
                                                        })
                                        )
                                    }
                                }
                        }
                    }
                }, { e ->
                    Logger.logDebug("BackupWork ONError "+e.message)
                    // An error ends the whole stream, so the completion block never runs. No
                    // student files are written and no "complete" broadcast is sent; the stop is
                    // still scheduled.
                    e.printStackTrace()
                    scheduleStop()
                }, {
                    Logger.logDebug("BackupWork OnCompleted All Student Backup Completed")
                    // Runs only after every request has produced a response. With an empty student
                    // list it runs straight away, writes no files and still sends the "complete"
                    // broadcast.
                    writeStudentFiles()
                })
        )
    }

    private fun getStudentList() {
        // A null result becomes an empty list.
        students = db.getAppDao().getStudentById(recordId).orEmpty()
        uploadedStudents = db.getAppDao().getAllUploadedStudents()

        Logger.logDebug("BackupWork Students : All : "+students.size)
        Logger.logDebug("BackupWork Students : Uploaded : "+uploadedStudents.size)

        totalCount = students.size
        // Reset on each run, so a restarted backup counts again from zero.
        uploadedCount = 0

        //convert icon
        val bitmap = (ContextCompat.getDrawable(this, R.drawable.ic_splash) as BitmapDrawable).bitmap

        // When the bitmap is null, iconByteArray stays unset and only the log line is written.
        if (bitmap != null) {
            var clear = ByteArrayOutputStream()
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, clear)
            iconByteArray = clear.toByteArray()
            Logger.logDebug("BackupWork : Icon converted to bytearray : "+iconByteArray.size)
        }
        else
        {
            Logger.logDebug("BackupWork : Bitmap null : ")
        }
    }

    /**
     * The handler binds to the main thread's looper, as the service is created there, so the stop
     * runs on the main thread after DelayConstants.longDelayMillis; a new backup cancels it.
     */
    private fun scheduleStop() {
        stopHandler.postDelayed({
            // Runs stopService once the delay has passed, unless startBackup has cleared the
            // handler first.
            stopService()
        }, DelayConstants.longDelayMillis)
    }

    /**
     * Returns true in every path.
     */
    private fun getStorageReady(): Boolean {
        // The preference holds JSON that is parsed into DeviceCheckRS; only its agdeviceCode is
        // kept.
        val deviceC = Prefs.getString("device_check", "")
        if (deviceC.isNotEmpty()) {
            val check = Gson().fromJson(
                    deviceC,
                    DeviceCheckRS::class.java
            )
            if (check != null) {
                deviceCode = check.agdeviceCode ?: ""
            }
        }

        Logger.logDebug("BackupWork StudentUpload agdeviceCode : "+deviceCode)

        SessionStore.getUserProfile()
        // The preference holds JSON that is parsed into SchoolItem, giving the schoolId and
        // schoolCode sent with each upload.
        val finalizeStudent = Prefs.getString("draft_finalize_student", "")
        if (!finalizeStudent.isNullOrEmpty()) {
            val school =
                    Gson().fromJson(finalizeStudent, SchoolItem::class.java)
            schoolId = school.schoolId.toString()
            schoolCode = school.schoolCode ?: ""
            Logger.logDebug("BackupWork StudentUpload schoolId 1 : "+schoolId)
        }

        // Resolves to a folder named after the app inside the app-specific external Documents
        // directory.
        val mediaStorageDir = when {
            Build.VERSION.SDK_INT > Build.VERSION_CODES.Q -> File(
                    getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                    getString(R.string.app_name)
            )
            else -> File(
                getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                getString(R.string.app_name)
            )
        }

        if (!mediaStorageDir.exists()) {
            // mkdir creates only the last folder level, so the parent returned by
            // getExternalFilesDir must already exist.
            mediaStorageDir.mkdir()
        }

        // Holds the per-student text files written by writeStudentFiles.
        studentDir = File(
            mediaStorageDir,
            "Students"
        )
        if (!studentDir.exists()) {
            studentDir.mkdir()
        }

        return true
    }

    private fun getBatteryLevel() {
        val bm: BatteryManager = getSystemService(BATTERY_SERVICE) as BatteryManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // BATTERY_PROPERTY_CAPACITY is the remaining charge in percent, so a value such as 87
            // is sent as "87".
            batteryLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toString()
        } else {
            batteryLevel = "50"
        }
    }


    /**
     * Cancels the helper's notifications, leaves the foreground state, stops the service and then
     * clears the application flag through MyApplication.setOptionalFlag(false).
     */
    private fun stopService() {
        notificationHelper?.cancelAll()
        stopForeground(true)
        stopSelf()
        MyApplication.setOptionalFlag(false)
    }

    private fun initNotification() {
        notificationHelper = NotificationHelper(this)
        // Shows the first notification before any upload, with no progress count yet.
        notificationHelper?.showNotification(
            resources.getString(R.string.notification_service_backup),
            resources.getString(R.string.notification_service_backup_desc),
            null,
            notificationHelper?.notificationId!!,
            false
        )
    }

    private fun startForegroundNotification() {
        // Uses the id and notification created in initNotification. Calling this any earlier would
        // fail on the !! null checks.
        startForeground(notificationHelper?.notificationId!!, notificationHelper?.notification!!)
    }

}
