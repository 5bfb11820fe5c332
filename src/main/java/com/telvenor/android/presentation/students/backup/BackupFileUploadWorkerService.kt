/*
 * Runs a foreground service that uploads locally stored students one multipart request each, then
 * writes one text file per student and stops itself after a delay. onStartCommand reads an
 * optional re-backup flag and calls startBackup. startBackup reads school and device identifiers
 * from preferences, creates the storage folders, reads the battery level, shows the notification,
 * enters the foreground and loads the students on an IO thread. The student list, total and page
 * counter are fields shared by loading, uploading and file writing, so the upload is started only
 * from the loading success callback. Progress reaches the UI through local broadcasts with action
 * "intent.action.backuprogress" and through notification updates.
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

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.MyApplication
import com.telvenor.android.api.PupilApi
import com.telvenor.android.data.database.AppDatabase
import com.telvenor.android.model.BackupStudentRS
import com.telvenor.android.model.DeviceCheckRS
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.model.Student
import com.telvenor.android.model.StudentItemUploaded
import com.telvenor.android.presentation.core.NotificationHelper
import com.telvenor.android.presentation.utility.DateFormatter
import com.telvenor.android.presentation.utility.DelayConstants
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.presentation.students.StudentViewModel
import com.telvenor.myeoapp.R

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.koin.core.parameter.parametersOf
import org.koin.core.KoinComponent
import org.koin.core.inject

import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter

/**
 * Gets its database and api through Koin as a KoinComponent, passing the service itself as the
 * definition parameter.
 */
class BackupFileUploadWorkerService : Service(), KoinComponent {

    /**
     * Assigned in prepareStorage; lateinit, so writeStudentFiles must only run after startBackup
     * has called prepareStorage.
     */
    private lateinit var studentDir: File
    /**
     * JPEG bytes of the splash drawable, assigned in loadStudents and sent in place of any missing
     * photo or thumb image; it must be assigned before uploadStudents reads it.
     */
    private lateinit var iconByteArray: ByteArray
    private var notificationHelper: NotificationHelper? = null

    /**
     * Number of students selected for this run, set in loadStudents; together with pageIndex it
     * forms the "page of total" progress shown to the user.
     */
    private var totalCount = 0
    private var pageIndex = 0
    private val stopHandler = Handler()

    private val database: AppDatabase by inject { parametersOf(this) }
    private val api: PupilApi by inject { parametersOf(this) }

    private val compositeDisposable = CompositeDisposable()

    /**
     * Snapshots refilled by loadStudents on each run; studentNeedstoBackup is the list both
     * uploadStudents and writeStudentFiles iterate, so its contents must not change between those
     * two steps.
     */
    private var allStudents: List<Student> = mutableListOf()
    private var uploadedStudents: List<StudentItemUploaded> = mutableListOf()
    private var uploadedSQcodesString: MutableList<String> = mutableListOf()
    private var studentNeedstoBackup: MutableList<Student> = mutableListOf()

    /**
     * Filled by prepareStorage and readBatteryLevel, then sent unchanged as form fields in every
     * upload request; the battery level starts at "0" until it is read.
     */
    private var temp_schoolId = ""
    private var temp_agdevicecode = ""
    private var temp_batlevel = "0"
    private var temp_schoolcode = ""

    /**
     * Nullable because it is assigned through a safe call on the extras; it keeps its value across
     * starts, since onStartCommand only assigns it when the extra is present.
     */
    private var systemReBackup: Boolean? = false

    /**
     * Sends page and total as string extras, so a receiver must parse them; it is called once per
     * request built, from the upload stream's worker thread.
     */
    private fun send_progress(){
        Logger.logDebug("Fragment Progress broadcast Send INTENT_ACTION_BACKUP_PROGRESS")
        Logger.logDebug("Fragment Progress broadcast send page : $pageIndex ,  total : $totalCount")

        val i = Intent("intent.action.backuprogress")

        val extras = Bundle()
        extras.putString("page", "$pageIndex")
        extras.putString("total", "$totalCount")

        i.putExtras(extras)
        LocalBroadcastManager.getInstance(this).sendBroadcast(i)
    }

    /**
     * Always returns true. When a preference is empty its field keeps its earlier value, which is
     * an empty string on the first run.
     */
    private fun prepareStorage(): Boolean {

        val json = Prefs.getString("device_check", "")
        if(json.isNotEmpty()){
            val deviceCheck = Gson().fromJson(json, DeviceCheckRS::class.java)
            if (deviceCheck != null) {
                temp_agdevicecode = deviceCheck.agdeviceCode ?: ""
            }
        }
        Logger.logDebug("BackupWork StudentUpload agdeviceCode : $temp_agdevicecode")


        SessionStore.getUserProfile()

        val student = Prefs.getString("draft_finalize_student", "")
        // The saved JSON is read as a SchoolItem; interpolation turns a numeric schoolId such as
        // 42 into the form field "42", and a missing schoolCode becomes an empty string.
        if(student != null && student.isNotEmpty()){
            val item = Gson().fromJson(student, SchoolItem::class.java)
            temp_schoolId = "${item.schoolId}"
            temp_schoolcode = item.schoolCode?:""

            Logger.logDebug("BackupWork StudentUpload schoolId 1 : $temp_schoolId")
        }

        //unique app directory in device storage.
        val folderLocation = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),getString(R.string.app_name))
        } else {
            File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),getString(R.string.app_name))
        }
        // Folders are created only when missing, so later runs reuse the same Students folder and
        // overwrite its files.
        if (!folderLocation.exists()) {
            folderLocation.mkdir()
        }

        studentDir = File(folderLocation,"Students")
        if(!studentDir.exists()){
            studentDir.mkdir()
        }

        return true
    }

    /**
     * this method creates status of backup , inform user via notification upload status
     */
    private fun createNotification(){
        // Must run before startForegroundNotification, which reads notificationId and notification
        // from this helper with non-null assertions.
        notificationHelper = NotificationHelper(this)
        val title = resources.getString(R.string.notification_service_backup)
        val content = resources.getString(R.string.notification_service_backup_desc)
        notificationHelper?.showNotification(title,content,null,notificationHelper?.notificationId!!,false)
    }

    /**
     * this method starts foreground service and persist this service if application minimized
     */
    private fun startForegroundNotification(){
        // Entering the foreground keeps the service running while the backup continues in the
        // background.
        startForeground(notificationHelper?.notificationId!!,notificationHelper?.notification!!)
    }

    private fun onStudentsPrepared(){

        uploadStudents() //upload to server
    }

    /**
     * Acts only when the status is true and both formId and sKey are non-empty; it then looks up
     * local students whose QR code equals formId and saves the returned key on the first match.
     */
    private fun handleUploadResponse(response: BackupStudentRS){
        if(response.isStatus()){
            val formId = response.formId
            if(! formId.isNullOrEmpty()){
                val skey = response.sKey
                if (!skey.isNullOrEmpty()){
                    compositeDisposable.add(
                        Single.fromCallable {

                            val studentItems = database.getAppDao().getStudentsByQrCode(response.formId ?: "")
                            if(studentItems != null && studentItems.isNotEmpty()){
                                val stuItem = studentItems[0]
                                stuItem.skey = response.sKey
                                // Writing the student back with its new skey stores the key
                                // locally; this runs on an IO thread and errors are only printed.
                                database.getAppDao().insertStudent(stuItem)

                                Logger.logDebug("BackupWork OnNext : student SKEY added")
                            }
                        }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                {   },
                                { it.printStackTrace() }
                            )
                    )
                }
            }
        }
    }

    /**
     * this method Execute Student Backup
     */

    private fun startBackup() {
        // Cancels a stop still pending from an earlier run, so a start within the delay is not
        // ended by the old run's stopSelf.
        stopHandler.removeCallbacksAndMessages(null)

        Logger.logDebug("BackupWork Started >>>>>>>>>>>>>>>>>>>>>")
        Logger.logDebug("BackupWork BackupFileUploadWorkerService started")

        // 0. Create app centralized storage
        prepareStorage()
        Logger.logDebug("BackupWork Basic setup completed")

        //3. get phone battery level
        readBatteryLevel()

        //4. create notification builder
        createNotification()

        //5. start foreground service
        startForegroundNotification()

        //6. scan database to know students are need to upload
        loadStudents()
    }

    /**
     * The capacity property is a percentage, so a reading of 73 is sent as "73"; below Lollipop
     * the fixed value "50" is sent.
     */
    private fun readBatteryLevel() {
        val manager = getSystemService(BATTERY_SERVICE) as BatteryManager
        temp_batlevel =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                "${manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)}"
            } else { "50" }
    }

    private fun loadStudents() {

        compositeDisposable.add(

            Single.fromCallable {

                // Resetting the lists and the counter is needed because the same service instance
                // can run several backups, and stale entries would upload students twice.
                studentNeedstoBackup.clear()
                uploadedSQcodesString.clear()
                pageIndex = 0

                allStudents = database.getAppDao().getAllStudents().orEmpty()

                // A student counts as uploaded when its QR code is in
                // StudentViewModel.getUploadedNames(); a null QR code is recorded as an empty
                // string.
                allStudents.filter { StudentViewModel.getUploadedNames().contains(it.qrcode) }.forEach { uploadedSQcodesString.add(it.qrcode?:"") }
                // Only used for the log line below; selection is based on uploadedSQcodesString.
                uploadedStudents = database.getAppDao().getAllUploadedStudents()

                if(systemReBackup == true){
                    studentNeedstoBackup.addAll(allStudents)
                    Logger.logDebug("BackupWork Students : isSystemReBackup Activated  > : ${allStudents.size}")
                }
                else {
                    // Example: students with codes A, B and C, and uploaded codes [B], leave A and
                    // C to back up.
                    filterNotUploaded(uploadedSQcodesString,allStudents).forEach { studentNeedstoBackup.add(it) }
                }

                Logger.logDebug("BackupWork Students : All : ${allStudents.size}")
                Logger.logDebug("BackupWork Students : Uploaded : ${uploadedStudents.size}")
                Logger.logDebug("BackupWork Students : studentsNeedstoBackup : ${studentNeedstoBackup.size}")


                // Example: with A and C selected, totalCount is 2 and the notification later shows
                // values up to (2/2).
                totalCount = studentNeedstoBackup.size

                //convert drawable bitmap to bytearray
                val bitmapDrawable = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_splash) as BitmapDrawable
                val bitmap = bitmapDrawable.bitmap
                if(bitmap != null) {
                    val stream = ByteArrayOutputStream()
                    // Quality 100 gives the largest JPEG; the same bytes are reused for every
                    // placeholder part.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    iconByteArray = stream.toByteArray()
                    Logger.logDebug("BackupWork : Icon converted to bytearray : ${iconByteArray.size}")
                }else{
                    Logger.logDebug("BackupWork : Bitmap null : ")
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onStudentsPrepared() },
                    { it.printStackTrace() }
                )
        )
    }


    /**
     * Runs on the main thread from the upload completion callback; each file is named after the QR
     * code, so a QR code such as ABC gives ABC.txt.
     */
    private fun writeStudentFiles() {

        studentNeedstoBackup.forEach { studentItem ->

            val filename = "${studentItem.qrcode}.txt"
            val studentFile = File(studentDir,filename)

            if (!studentFile.exists()) {
                studentFile.createNewFile()
            }

            Logger.logDebug("StudentItem size 1 : ${studentFile.length()}")


            // FileOutputStream without append truncates the file, so each run leaves exactly the
            // QR code and a line separator; use closes the whole writer chain.
            PrintWriter(
                BufferedWriter(
                    OutputStreamWriter(
                        FileOutputStream(studentFile),
                        Charsets.UTF_8
                    ), 8_192
                )
            ).use { out ->  //student qr code
                out.println(studentItem.qrcode)
            }


            Logger.logDebug("BackupWork StudentItem size  : ${studentFile.length()}")
            Logger.logDebug("BackupWork StudentItem Save path ${studentFile.absolutePath}")
            Logger.logDebug("BackupWork StudentItem Save Successfully")
        }

        Logger.logDebug("BackupWork Completed >>>>>>>>>>>>>>>>>>>>>")

        //total page info
        val extras = Bundle()
        extras.putString("complete", "Y")
        val i = Intent("intent.action.backuprogress")
        i.putExtras(extras)
        LocalBroadcastManager.getInstance(this).sendBroadcast(i)

        scheduleStop()
    }

    /**
     * flatMap subscribes to each request as soon as it is built without a concurrency limit, so
     * requests can overlap and responses can arrive in any order. With an empty list the stream
     * completes at once, files are skipped, completion is broadcast and the stop is scheduled.
     */
    private fun uploadStudents(){

        val multipartFileMediaType = "multipart/form-data".toMediaTypeOrNull()

        compositeDisposable.add(
            Observable.fromIterable(studentNeedstoBackup)
                .flatMap { student ->
                    Logger.logDebug("Progress student : ${student.firstName}")

                    // Counted when each request is built, before its response arrives, so the
                    // notification and broadcasts show requests issued, not uploads finished. It
                    // is reset in loadStudents at each start.
                    pageIndex++

                    val act = RequestBody.create(multipartFileMediaType, "pupils_info")
                    val userName = RequestBody.create(multipartFileMediaType, "YOUR_API_KEY")
                    val password = RequestBody.create(multipartFileMediaType, "YOUR_API_PASSWORD")
                    val schoolID = RequestBody.create(multipartFileMediaType, temp_schoolId)
                    val agentID = RequestBody.create(multipartFileMediaType, temp_agdevicecode)
                    val qrcode = RequestBody.create(multipartFileMediaType, student.qrcode)
                    val schoolID_androidID = RequestBody.create(multipartFileMediaType, student.agentId?:"")
                    val lat = RequestBody.create(multipartFileMediaType, student.latitude?:"")
                    val long = RequestBody.create(multipartFileMediaType, student.longitude?:"")
                    val app_version = RequestBody.create(multipartFileMediaType, "2.1")
                    val battery_level = RequestBody.create(multipartFileMediaType, temp_batlevel)
                    val school_code = RequestBody.create(multipartFileMediaType, temp_schoolcode)
                    val fname = RequestBody.create(multipartFileMediaType, student.firstName?:"")
                    val sname = RequestBody.create(multipartFileMediaType, student.surname?:"")
                    // Matching is case-insensitive, so "male" or "MALE" gives "M"; any other
                    // value, including null, gives "F".
                    val gender = if (student.gender?.equals("Male", true) == true) RequestBody.create(multipartFileMediaType, "M") else RequestBody.create(multipartFileMediaType, "F")
                    val className = RequestBody.create(multipartFileMediaType, student.studentClass?:"")
                    // A non-empty date is passed to DateFormatter.convertDate with source pattern
                    // dd-MM-yyyy and target pattern yyyy-MM-dd; a null or empty date sends the
                    // fixed value "01-01-2021".
                    val dob =
                        student.dob?.let {  if(it.isNotEmpty()) RequestBody.create(multipartFileMediaType, DateFormatter.convertDate(it, "dd-MM-yyyy", "yyyy-MM-dd"))
                        else RequestBody.create(multipartFileMediaType, "01-01-2021")}?:RequestBody.create(multipartFileMediaType, "01-01-2021")

                    // The file is built even for an empty path but is only read in the branch that
                    // has a photo path.
                    val photo = File(student.photoPath?:"")
                    // A null or empty photo path sends the icon bytes under the file name
                    // "app_icon"; otherwise the file is sent under its own name.
                    val structurePhoto = if (student.photoPath.isNullOrEmpty()) MultipartBody.Part.createFormData("pupils_photo", "app_icon", RequestBody.create("image/*".toMediaTypeOrNull(), iconByteArray))
                        else MultipartBody.Part.createFormData("pupils_photo", photo.name, RequestBody.create("image/*".toMediaTypeOrNull(), photo))

                    val lefTPath = student.leftThumbPath
                    val rightPath = student.rightThumbPath

                    lateinit var structureLeftThumb: MultipartBody.Part
                    lateinit var structureRightThumb: MultipartBody.Part

                    // Both thumbs fall back to the icon when either path is missing, so a student
                    // with only a left thumb also sends the icon as its left thumb.
                    if(lefTPath.isNullOrEmpty() || rightPath.isNullOrEmpty()){

                        // no thumb images, the app icon is sent instead
                        val bitmapBody = RequestBody.create("image/*".toMediaTypeOrNull(), iconByteArray)
                        structureLeftThumb = MultipartBody.Part.createFormData("pupils_L_thumb", "app_icon", bitmapBody)

                        val bitmapBody2 = RequestBody.create("image/*".toMediaTypeOrNull(), iconByteArray)
                        structureRightThumb = MultipartBody.Part.createFormData("pupils_R_thumb", "app_icon", bitmapBody2)

                    }else{

                        val leftThumb = File(lefTPath)
                        val bitmapBody = RequestBody.create("image/*".toMediaTypeOrNull(), leftThumb)
                        structureLeftThumb = MultipartBody.Part.createFormData("pupils_L_thumb", leftThumb.name, bitmapBody)

                        val rightThumb = File(rightPath)
                        val bitmapBody2 = RequestBody.create("image/*".toMediaTypeOrNull(), rightThumb)
                        structureRightThumb = MultipartBody.Part.createFormData("pupils_R_thumb", rightThumb.name, bitmapBody2)
                    }

                    // Progress is broadcast when the request is built, matching the pageIndex
                    // increment above, not when the server answers.
                    send_progress()

                    // Arguments are positional and must stay in the order PupilApi.savePupilInfo
                    // declares; schoolID_androidID carries the student's agentId.
                    api.savePupilInfo(act,userName,password,schoolID,schoolID_androidID,agentID,qrcode,structurePhoto,structureLeftThumb,structureRightThumb,lat,long,app_version,battery_level,school_code,fname,sname,gender,className,dob)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { t ->

                        Logger.logDebug("Progress BackupWork OnNext")

                        // Example: after the third request is built out of ten, the text ends with
                        // " (3/10)" and the progress bar is given 3 of 10.
                        val content = resources.getString(R.string.notification_service_backup_desc)+" ($pageIndex/$totalCount)"
                        notificationHelper?.updateNotification(resources.getString(R.string.notification_service_backup),pageIndex,totalCount,notificationHelper?.notificationId!!,content)

                        Logger.logDebug("BackupWork OnNext : student upload ${Gson().toJson(t)}")

                        // Only a non-null response is passed on to store the returned key.
                        if(t != null){
                            handleUploadResponse(t)
                        }
                    },
                    {
                        // Any single failed upload ends the whole stream, and the service then
                        // stops without writing files or sending the completion broadcast.
                        Logger.logDebug("BackupWork ONError ${it.message}");
                        it.printStackTrace()
                        scheduleStop()
                    },
                    {
                        Logger.logDebug("BackupWork OnCompleted All Student Backup Completed");
                        // Runs only after every upload has emitted. An error from any upload ends
                        // the stream, so in that case no files are written and scheduleStop runs
                        // from the error handler.
                        writeStudentFiles()
                    })
        )
    }

    /**
     * Keeps each student whose QR code is not in the list. Because null codes are stored as empty
     * strings, a student with a null QR code never matches and is always kept.
     */
    fun filterNotUploaded(studentsList: List<String>, prefStudents: List<Student>): List<Student> {

        return prefStudents.filter { f -> studentsList.none { it == f.qrcode } }
    }

    /**
     * this service onCreate method
     */
    override fun onCreate() {
        super.onCreate()
    }

    /**
     * this service onDestroy method
     */
    override fun onDestroy() {
        // Clearing disposes the database and upload work still running, so their callbacks cannot
        // touch the service after it is destroyed.
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * this service onStartCommand method
     */
    override fun onStartCommand(i: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(i, flags, startId)

        // The flag changes only when the extra is present; a start without it reuses the value
        // from the previous start.
        if(i != null && i.extras != null && i.extras!!.containsKey("isSystemReBackup")) systemReBackup = i.extras?.getBoolean("isSystemReBackup")

        // Each start runs a full backup. The student lists are cleared before each run.
        startBackup()
        // START_STICKY lets the system recreate the service with a null intent; that start keeps
        // the old flag and runs a full backup again.
        return START_STICKY
    }


    /**
     * Binding is not supported; the service is only started.
     */
    override fun onBind(intent: Intent?): IBinder? {

        return null
    }

    private fun scheduleStop(){
        // The handler uses the main thread's Looper, as the service is created there; a new backup
        // cancels a stop still pending. Removing the notification, leaving foreground, stopping
        // and resetting the flag all wait for DelayConstants.longDelayMillis.
        stopHandler.postDelayed({

            notificationHelper?.cancelAll()
            stopForeground(true)
            stopSelf()

            MyApplication.setOptionalFlag(false)

        }, DelayConstants.longDelayMillis)
    }
}
