/*
 * Restores a school's pupils for one date into local storage. The start intent supplies the date
 * and school id, and the pupil list is fetched with RxJava. A coroutine then downloads each
 * pupil's photo and two thumb files, inserts a Student row and writes a text file named by the
 * form id. Progress and completion go out as local broadcasts on "intent.action.restoreprogress"
 * and are shown in a foreground notification. setupDirectories must run before startRestore, and
 * showStartNotification before startForegroundNotification, because studentDir is lateinit and
 * notificationHelper is force-unwrapped.
 */
package com.telvenor.android.presentation.students.restore.service

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.MyApplication
import com.telvenor.android.data.common.Either
import com.telvenor.android.model.RestorePupilData
import com.telvenor.android.model.RestorePupilRS
import com.telvenor.android.model.Student
import com.telvenor.android.model.User
import com.telvenor.android.data.database.AppDatabase
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.api.PupilApi
import com.telvenor.android.presentation.core.NotificationHelper
import com.telvenor.android.presentation.utility.DelayConstants
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.myeoapp.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.koin.core.parameter.parametersOf
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.io.File

class RestorePupilsService : Service(), KoinComponent {

    /**
     * Koin resolves this lazily on first use, passing the service itself as the definition
     * parameter.
     */
    private val appDatabase: AppDatabase by inject { parametersOf(this) }

    private val apiService: PupilApi by inject { parametersOf(this) }

    /**
     * Stays null until showStartNotification creates it; every later use goes through it with a
     * force-unwrap of its id.
     */
    private var notificationHelper: NotificationHelper? = null
    /**
     * Holds the pupil-list subscription so onDestroy can cancel a request still in flight.
     */
    private val disposable = CompositeDisposable()

    /**
     * Assigned only in setupDirectories; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var studentDir: File

    /**
     * Null when no profile is stored, in which case each restored Student gets an empty agentId.
     */
    private var user: User? = null

    /**
     * Missing intent extras leave these empty, and the empty values are still sent to the API.
     */
    private var date: String = ""
    private var schoolId: String = ""

    private var pupils: List<RestorePupilData> = ArrayList()
    /**
     * Denominator for the progress notification, fixed when the list arrives.
     */
    private var pupilCount = 0

    /**
     * Counts pupils attempted, not saved, and is never reset. With three pupils where the second
     * fails, broadcasts carry pages "1" and "3" and the notification ends at 3/3.
     */
    private var currentPage = 0

    // Runs the call and wraps its result, or any exception it throws, in an Either
    suspend fun <T> either(
        call: suspend () -> T): Either<MyException, T> =
        try {

            Either.Right(call.invoke())

        } catch (e: Exception) {
            e.printStackTrace()
            // Every exception is mapped to the same code 1000, so callers cannot tell failures
            // apart by code.
            Either.Left(MyException.UnknownException(1000, e))
        }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Each start re-reads the extras; a key that is absent keeps whatever value an earlier start
     * in this instance set.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        val mBundle = intent?.extras

        if (intent?.extras?.containsKey("date") == true) {
            date = intent.extras?.getString("date") ?: ""
        }

        if (intent?.extras?.containsKey("school_id") == true) {
            schoolId = intent.extras?.getString("school_id") ?: ""
        }

        Logger.logDebug("StudentRestore : date : $date >> schoolId  :$schoolId")

        startRestoreFlow()

        // With START_STICKY the system may recreate the service with a null intent, so a fresh
        // instance then queries with empty date and school id.
        return START_STICKY
    }

    private fun startRestoreFlow() {
        Logger.logDebug("StudentRestore Started >>>>>>>>>>>>>>>>>>>>>")
        Logger.logDebug("StudentRestore BackupFileUploadWorkerService started")
        setupDirectories()
        Logger.logDebug("StudentRestore Basic setup completed")
        showStartNotification()
        startForegroundNotification()
        getPupilsForRestore()
    }


    private fun setupDirectories(): Boolean {
        // Both branches resolve to the same folder named after the app under the app-specific
        // external Documents directory.
        val tmpdir =
            if (Build.VERSION.SDK_INT > 29) File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), getString(R.string.app_name))
            else File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), getString(R.string.app_name))

        if (!tmpdir.exists()) {
            // mkdir creates only this last level; getExternalFilesDir creates the Documents
            // directory itself.
            tmpdir.mkdir()
        }
        studentDir = File(tmpdir, "Students")
        if (!studentDir.exists()) {
            studentDir.mkdir()
        }


        // Loaded here so the user is set before any Student is built.
        loadUserProfile()

        return true
    }

    private fun showStartNotification() {
        notificationHelper = NotificationHelper(this@RestorePupilsService)
        val not_title = resources.getString(R.string.notification_service_restore)
        val not_desc = resources.getString(R.string.notification_service_restore_desc)
        notificationHelper?.showNotification(
            not_title, not_desc, null, notificationHelper?.notificationId!!, false
        )
    }

    private fun startForegroundNotification() {
        // startForeground needs the notification built by showStartNotification; a null there
        // throws before the restore starts.
        startForeground(notificationHelper?.notificationId!!, notificationHelper?.notification!!)
    }

    private suspend fun startRestore() {
        either {
            // Pupils are processed one at a time; all three downloads for a pupil finish before
            // the next begins.
            for (pupil in pupils) {

                currentPage++

                try {
                    // download the photo into a new image file
                    val image = createImageFile()
                    // A null photo URL is sent as an empty string rather than skipped, so the
                    // outcome rests on fetchUrl.
                    val imageResponse = apiService.fetchUrl(pupil.pupilsPhoto ?: "")
                    // use closes both streams even when copying fails, but the file created above
                    // stays on disk.
                    imageResponse.byteStream().use { inputS ->
                        image.outputStream().use { output ->
                            inputS.copyTo(output)
                            output.flush()
                            Logger.logDebug("StudentRestore image created name : ${image.name ?: ""}")
                            Logger.logDebug("StudentRestore image created size : ${image.length()}")
                        }
                    }

                    // download the fingerprints into new fingerprint files
                    val leftFp = createFingerprintFile()
                    val leftFpResponse = apiService.fetchUrl(pupil.pupilsLThumb ?: "")
                    leftFpResponse.byteStream().use { inputS ->
                        leftFp.outputStream().use { output ->
                            inputS.copyTo(output)
                            output.flush()
                            Logger.logDebug("StudentRestore leftThumbFile created name : ${leftFp.name ?: ""}")
                            Logger.logDebug("StudentRestore leftThumbFile created size : ${leftFp.length()}")
                        }
                    }

                    // Same download pattern as the left thumb, into a separate file.
                    val rightFp = createFingerprintFile()
                    val rightFpResponse = apiService.fetchUrl(pupil.pupilsRThumb ?: "")
                    rightFpResponse.byteStream().use { inputS ->
                        rightFp.outputStream().use { output ->
                            inputS.copyTo(output)
                            output.flush()
                            Logger.logDebug("StudentRestore rightThumbFile created name : ${rightFp.name ?: ""}")
                            Logger.logDebug("StudentRestore rightThumbFile created size : ${rightFp.length()}")
                        }
                    }

                    // save records in local db
                    val newStudent = Student(
                        0,
                        qrcode = pupil.pupilsFormId ?: "",
                        agentId = user?.agentFname ?: "",
                        photoPath = image.absolutePath ?: "",
                        leftThumbPath = leftFp.absolutePath ?: "",
                        rightThumbPath = rightFp.absolutePath ?: "",
                    )

                    newStudent.latitude = pupil.pupilsLat
                    newStudent.longitude = pupil.pupilsLon
                    // The row is inserted before the link file is written, so a later failure for
                    // this pupil leaves the row in place.
                    appDatabase.getAppDao().insertStudent(newStudent)

                    // save bmLink file
                    val bmLinkFile = File(this.studentDir, "${newStudent.qrcode}.txt")
                    if (!bmLinkFile.exists()) {
                        bmLinkFile.createNewFile()
                    }

                    Logger.logDebug("StudentItem size 1 : ${bmLinkFile.length()}")

                    // printWriter truncates the file, so it always ends up holding just this
                    // pupil's form id and a line break.
                    bmLinkFile.printWriter().use { out -> out.println(newStudent.qrcode) }

                    Logger.logDebug("StudentRestore StudentItem size  : ${bmLinkFile.length()}")
                    Logger.logDebug("StudentRestore StudentItem Save path ${bmLinkFile.absolutePath}")

                    Logger.logDebug("StudentRestore StudentItem Save Successfully")

                    val mBundle = Bundle()
                    mBundle.putString("page", "$currentPage")
                    val msgIntent = Intent("intent.action.restoreprogress").putExtras(mBundle)
                    LocalBroadcastManager.getInstance(this).sendBroadcast(msgIntent)

                    // With five pupils and the second done this reads the description followed by
                    // " (2/5)".
                    val notrDesc =
                        resources.getString(R.string.notification_service_restore_desc) + " (" + currentPage + "/" + pupilCount + ")"
                    notificationHelper?.updateNotification(
                        resources.getString(R.string.notification_service_restore),
                        currentPage,
                        pupilCount,
                        notificationHelper?.notificationId!!,
                        notrDesc
                    )

                } catch (e: Exception) {
                    // A failing pupil is only logged; the loop moves on and currentPage has
                    // already counted it.
                    e.printStackTrace()
                }
            }

            // Reached once the loop ends, even when no pupil saved.
            finishRestore()
        }
    }

    private fun finishRestore() {

        // Records completion time as day/month/two-digit year with a 12-hour clock and AM/PM
        // marker.
        Prefs.putString("backup_try_time", DateTime().toString("dd/MM/yy hh:mm a"))

        val mBundle = Bundle()
        // The completion broadcast uses the same action as progress but carries "complete" instead
        // of "page", which is how receivers tell them apart.
        mBundle.putString("complete", "Y")
        val msgIntent = Intent("intent.action.restoreprogress").putExtras(mBundle)
        LocalBroadcastManager.getInstance(this).sendBroadcast(msgIntent)

        cancelNotificationWithDelay()

    }

    private fun createFingerprintFile(): File {
        // Media files go under internal filesDir/student, not the external studentDir used for
        // link files.
        val studentDirectory = File(this.filesDir, "student")
        studentDirectory.mkdirs()
        // Names are unique only to the millisecond; createNewFile keeps an existing file, so a
        // repeated name reuses that file.
        val fileName = "fingerprint_student_${System.currentTimeMillis()}.png"
        val file = File(studentDirectory, fileName)
        file.createNewFile()
        return file
    }

    private fun createImageFile(): File {
        val studentDirectory = File(this.filesDir, "student")
        studentDirectory.mkdirs()
        val fileName = "image_${System.currentTimeMillis()}.png"
        val file = File(studentDirectory, fileName)
        file.createNewFile()
        return file
    }

    private fun cancelNotificationWithDelay() {
        GlobalScope.launch {
            // Switching to Main gives the no-argument Handler a looper; on a GlobalScope worker
            // thread without one, Handler() would throw.
            withContext(Dispatchers.Main) {
                Handler().postDelayed({
                    // After the delay the notification is removed and the service stops itself,
                    // which triggers onDestroy.
                    notificationHelper?.cancelAll()
                    stopForeground(true)
                    stopSelf()
                    MyApplication.setOptionalFlag(false)
                }, DelayConstants.longDelayMillis)
            }
        }
    }

    private fun getPupilsForRestore() {

        // The request runs on the IO scheduler and both callbacks run on the main thread.
        disposable.add(
            apiService.observePupils(
                "pupils",
                "YOUR_API_KEY",
                "YOUR_API_SECRET",
                schoolId,
                date
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onPupilsLoaded(response) },
                    { error -> onPupilsError(error) })
        )
    }

    /**
     * Only a non-null response whose status is true starts the restore; any other response, like
     * an error, goes straight to finishRestore. Null records become an empty list, so the loop
     * does nothing and finishRestore runs at once.
     */
    private fun onPupilsLoaded(response: RestorePupilRS?) {

        if (response != null) {
            if (response.isStatus()) {
                pupils = response.records ?: listOf()
                pupilCount = pupils.size

                Logger.logDebug("StudentRestore updateStudentStatistics : success : " + Gson().toJson(response))

                // Launched on the default dispatcher so downloads, file writes and the database
                // insert stay off the main thread.
                GlobalScope.launch {
                    startRestore()
                }
            } else {
                finishRestore()
            }
        } else {
            finishRestore()
        }
    }

    private fun onPupilsError(error: Throwable) {
        error.printStackTrace()
        finishRestore()
    }

    private fun loadUserProfile() {
        // An empty default means no saved profile, leaving user null.
        val userString = Prefs.getString("userprofile", "")
        if (userString.isNotEmpty()) {
            user = Gson().fromJson(userString, User::class.java)
        }
    }
}
