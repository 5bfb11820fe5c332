/*
 * Holds state for the student screens. Most load and write methods start a coroutine that hands a
 * call on one of the three injected repositories to postResult, together with the SingleLiveEvent
 * or MutableLiveData that screens observe. Student text files under baseDir/Students and the
 * companion's shared uploadedNames list track form ids already uploaded. checkForTheBackupJob
 * starts the backup upload service when online and enqueues unique periodic work named "backup"
 * unless isWorkScheduled finds it running or enqueued. The selected school id comes from a draft
 * kept in Prefs and is read once, at construction.
 */
package com.telvenor.android.presentation.students

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.pixplicity.easyprefs.library.Prefs
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import com.telvenor.android.data.contract.CatalogApi
import com.telvenor.android.data.contract.ContentApi
import com.telvenor.android.data.contract.UserApi
import com.telvenor.android.model.DateWiseRestorePupilResponse
import com.telvenor.android.model.LoginUserResponse
import com.telvenor.android.model.MaritalStatusListRS
import com.telvenor.android.model.OccupationListResponse
import com.telvenor.android.model.PupilCountInSchoolPRQ
import com.telvenor.android.model.PupilCountInSchoolRS
import com.telvenor.android.model.PupilOnBackup
import com.telvenor.android.model.PupilOnBackupListRS
import com.telvenor.android.model.RestorePupilRequest
import com.telvenor.android.model.SchoolClassListRS
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.model.SchoolPupilListResponse
import com.telvenor.android.model.Student
import com.telvenor.android.model.StudentItemList
import com.telvenor.android.model.StudentItemUploaded
import com.telvenor.android.model.UploadStudentItemRS
import com.telvenor.android.presentation.core.FormIdViewModel
import com.telvenor.android.presentation.students.backup.BackupFileUploadWorker
import com.telvenor.android.presentation.students.backup.BackupFileUploadWorkerService
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.SingleLiveEvent
import com.telvenor.android.presentation.utility.isNetworkConnected
import java.io.File
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * homeRepo serves local students, schools and classes, enrollmentRepo serves occupation and
 * marital-status lists and the student upload, and faqRepo serves pupil backups.
 */
class StudentViewModel (
    private val homeRepo: CatalogApi,
    private val enrollmentRepo: UserApi,
    private val faqRepo: ContentApi
) : FormIdViewModel() {

    /**
     * Runs before the property initializers declared below it. restoreDraftStudent writes only
     * selectedSchoolId, a lateinit with no initializer, so the value it sets is not overwritten
     * and is present before any screen reads it.
     */
    init {
        restoreDraftStudent()
    }

    /**
     * The student being edited. deleteEditedStudentFile matches its qrcode against file names, and
     * it does no reinsert while this is null.
     */
    var currentStudent: Student? = null

    /**
     * One-shot result events, each filled by postResult from the repository call in the method of
     * matching name.
     */
    val insertStatus = SingleLiveEvent<Boolean>()
    val removeStudentsStatus = SingleLiveEvent<Boolean>()
    val removeUploadedStatus = SingleLiveEvent<Boolean>()
    val removeBackupStatus = SingleLiveEvent<Boolean>()


    val itemStatus = SingleLiveEvent<LoginUserResponse>()

    /**
     * Reports to insertStatus. deleteEditedStudentFile makes the same repository insert but
     * reports to editStatus instead.
     */
    fun insertStudent(studentItem: Student) {
        launch {

            postResult(
                homeRepo.insertStudent(studentItem), insertStatus)
        }
    }

    /**
     * Filled by loadPupilsCount.
     */
    val pupilsCountResult = SingleLiveEvent<DateWiseRestorePupilResponse>()


    fun removeStudentsFromDb() {
        launch {
            postResult(
                homeRepo.removeStudentsFromDB(), removeStudentsStatus)
        }
    }

    /**
     * Clears pupil backup rows through faqRepo, while the two student removals go through
     * homeRepo.
     */
    fun removePupilOnBackupFromDb() {
        launch {
            postResult(faqRepo.deletePupilOnBackFromDB(), removeBackupStatus)
        }
    }

    /**
     * Root folder whose Students subfolder holds one ".txt" file per student. While it is null,
     * loadUploadedNamesFromFiles and deleteEditedStudentFile touch no files.
     */
    var baseDir: File? = null

    fun removeStudentsUploadedFromDb() {
        launch {
            postResult(homeRepo.removeStudentsUploadedFromDB(), removeUploadedStatus)
        }
    }

    val deleteStatus = SingleLiveEvent<Boolean>()

    fun deleteStudent(studentItem: Student) {
        launch {
            postResult(
                homeRepo.deleteStudent(studentItem), deleteStatus)
        }
    }

    /**
     * Filled by deleteEditedStudentFile after it reinserts the edited student.
     */
    val editStatus = SingleLiveEvent<Boolean>()


    /**
     * The result goes to studentByQr, which is typed Student? and so can carry null.
     */
    fun loadStudentByQr(qrCode: String) {
        launch {
            postResult(
                homeRepo.getStudentByQrCode(qrCode),
                studentByQr
            )
        }
    }

    /**
     * statuses.get() blocks the calling thread until WorkManager answers. The tag is looked up as
     * a unique work name. With no work under that name the loop never runs and the result is
     * false, and an execution or interrupt error also gives false. For example, states [SUCCEEDED,
     * ENQUEUED] give true, while [ENQUEUED, CANCELLED] give false.
     */
    fun isWorkScheduled(context: Context, tag: String): Boolean {
        val instance = WorkManager.getInstance(context!!)
        val statuses: ListenableFuture<List<WorkInfo>> = instance.getWorkInfosForUniqueWork(tag)
        try {
            var running = false
            val workInfoList: List<WorkInfo> = statuses.get()
            // The state of the last work info decides the result.
            for (workInfo in workInfoList) {
                Logger.logDebug( "BackupWork : Scheduled Work Info : ${workInfo.tags}")
                val state = workInfo.state
                running =
                    state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED
            }
            return running
        } catch (e: ExecutionException) {
            e.printStackTrace()
            return false
        } catch (e: InterruptedException) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * A null WorkInfo, which getWorkInfoByIdLiveData can emit before the work is known, is
     * ignored. Any state other than SUCCEEDED is ignored too, and SUCCEEDED only logs.
     */
    private fun onBackupWorkChanged( workInfo: WorkInfo?) {
        if (workInfo != null && workInfo.state == WorkInfo.State.SUCCEEDED) {
            Logger.logDebug( "BackupWork Success received.")
            Logger.logDebug( "BackupWork Success received.")
        }
    }

    /**
     * Looks up "backup" twice before deciding, once for the log and once for the branch, and each
     * lookup blocks. When work under that name is already RUNNING or ENQUEUED, the method only
     * logs.
     */
    fun checkForTheBackupJob(context: Context, lifecycleOwner: LifecycleOwner) {
        Logger.logDebug( "BackupWork checkForTheBackupJob called")
        val isSchedule = isWorkScheduled(context, "backup")
        Logger.logDebug( "BackupWork isWorkSchedule : $isSchedule")
        if (isWorkScheduled(context, "backup")) {
            Logger.logDebug( "BackupWork Already schedule")
            Logger.logDebug( "BackupWork Already schedule So it will upload after delay or 9 PM")
        } else {
            Logger.logDebug( "BackupWork scheduling")
            Logger.logDebug( "BackupWork BackupFileUploadWorker init ")

            // The service starts only when the device is online. From API 26 it has to be started
            // with startForegroundService, which obliges the service to call startForeground
            // shortly after. Older versions use startService.
            if (context.isNetworkConnected()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(
                        Intent(
                            context,
                            BackupFileUploadWorkerService::class.java
                        )
                    )
                } else {
                    context.startService(Intent(context, BackupFileUploadWorkerService::class.java))
                }
                Logger.logDebug( "BackupWork service ${DateTime().toString("dd/MM/yy hh:mm a")}")
            }


            val instance = WorkManager.getInstance(context)
            val currentTime = DateTime()
            var scheduleTime = DateTime()
            scheduleTime = scheduleTime.plusMinutes(10)
            val delay = scheduleTime.millis - currentTime.millis
            Logger.logDebug( "BackupWork Delay Info : Now : $currentTime ,  dateTimeOfSchedule : $scheduleTime ,  delay : $delay")
            // Repeats every 5 hours with no constraints and no initial delay, so the first run can
            // start as soon as WorkManager schedules it.
            val request = PeriodicWorkRequest
                .Builder(BackupFileUploadWorker::class.java, 5, TimeUnit.HOURS)
                .setConstraints(Constraints.NONE)
                .setInitialDelay(0, TimeUnit.MILLISECONDS)
                .addTag("backup")

                .build()
            // REPLACE cancels any existing work of the same unique name before enqueuing this
            // request. This branch runs only when the check above found none running or enqueued.
            instance.enqueueUniquePeriodicWork(
                "backup",
                ExistingPeriodicWorkPolicy.REPLACE,
                request
            )

            // The observer lives as long as lifecycleOwner is not destroyed, so
            // onBackupWorkChanged gets each state of this request id only while that owner is
            // alive.
            val liveData = WorkManager.getInstance(context).getWorkInfoByIdLiveData(request.id)
            liveData.observe(lifecycleOwner, {
                onBackupWorkChanged(
                    it
                )
            })

            // Re-checks after enqueuing, but the result is only logged.
            val isSchedule1 = isWorkScheduled(context, "backup")
            Logger.logDebug( "BackupWork isWorkSchedule : $isSchedule1")
        }
    }


    /**
     * The student list goes to uploadResult, which is declared further down and created at
     * construction.
     */
    fun loadStudentItemListUpload() {
        launch {
            postResult(
                homeRepo.getStudentList(),
                uploadResult
            )
        }
    }


    /**
     * Adds to the shared uploadedNames the name of each Students entry containing ".txt", with
     * every ".txt" removed. Empty results and names already listed are skipped. For example,
     * "A12.txt" adds "A12", ".txt" alone gives "" and is skipped, and "x.txt.bak" adds "x.bak".
     * Returns true in every case, including when baseDir or the folder is missing.
     */
    fun loadUploadedNamesFromFiles(): Boolean {
        if (baseDir != null) {
            if (baseDir?.exists() == true) {

                val studentDir = File(baseDir, "Students")
                if (studentDir?.exists() == true) {
                    // listFiles gives null when the path is not a directory or cannot be read,
                    // which the null check covers.
                    val students = studentDir.listFiles()
                    if (students != null) {
                        students.forEach { it ->
                            val name = it.name
                            if (name.contains(".txt")) {
                                val formId = name.replace(".txt", "")
                                if (formId.length > 0) {
                                    if (!StudentViewModel.uploadedNames.contains(formId))
                                        StudentViewModel.uploadedNames.add(formId)
                                }
                            }
                        }
                    }
                }
            }
        }
        return true
    }


    /**
     * A null pupilsFormId is stored as "".
     */
    fun collectUploadedNames(list: List<PupilOnBackup>) {
        // Duplicates are skipped, so two rows with the same id, or two null ids, add one entry.
        // The list lives in the companion, so entries outlast this view model.
        list.forEach {
            if (!uploadedNames.contains(it.pupilsFormId ?: "")) {
                uploadedNames.add(it.pupilsFormId ?: "")
            }
        }
    }

    /**
     * Reads a SchoolItem saved as JSON in Prefs under "draft_finalize_student", where an empty
     * string means no draft. For example, {"schoolId":7} gives "7". If the parse or the schoolId
     * is null, toString on the null gives the text "null". Malformed JSON makes Gson throw, and
     * during init that throw reaches the constructor.
     */
    fun restoreDraftStudent(): Boolean {
        val draftStudent = Prefs.getString("draft_finalize_student", "")
        Logger.logDebug("draftFinalizeStudent : ${draftStudent}")

        if (draftStudent.length > 0) {
            val schoolItem = Gson().fromJson(draftStudent, SchoolItem::class.java)
            selectedSchoolId = schoolItem?.schoolId.toString()
        } else {
            selectedSchoolId = ""
        }
        return true
    }

    val uploadResult = SingleLiveEvent<StudentItemList>()
    val schoolsForPupil = SingleLiveEvent<SchoolPupilListResponse>()

    /**
     * Always set once construction ends, because init calls restoreDraftStudent. It holds "" when
     * no draft is stored.
     */
    lateinit var selectedSchoolId: String

    /**
     * Deletes the current student's file, then reinserts that student with an empty uploadStatus
     * and reports the outcome to editStatus.
     */
    fun deleteEditedStudentFile() {
        if (baseDir?.exists() == true) {


            val studentDir = File(baseDir, "Students")

            if (studentDir?.exists() == true) {


                studentDir.listFiles()?.forEach {

                    val name = it.name
                    // Only the student's own "<qrcode>.txt" is deleted; with no qrcode, none is.
                    if (name.contains(".txt") &&
                        !currentStudent?.qrcode.isNullOrEmpty() &&
                        name == currentStudent?.qrcode + ".txt"

                    ) {
                        it.delete()
                        Logger.logDebug( "File deleted after edit name : ${name}")
                    }
                }
            }
        }
        // The reinsert runs whenever currentStudent is set, even if baseDir is null or no file
        // matched.
        if(currentStudent!=null){
            launch {
                // Written inside the coroutine on the same Student object that currentStudent
                // refers to, so other holders of that object see the cleared value.
                currentStudent?.uploadStatus = ""
                postResult(homeRepo.insertStudent(currentStudent!!), editStatus)
            }
        }

    }

    /**
     * Swaps currentStudent for the first entry in students with the same id. If students holds no
     * match, currentStudent keeps its old object. students is a public var and must be refreshed
     * beforehand for this to pick up new data.
     */
    fun updateCurrentStudent() {

        val studentUpdated = students.firstOrNull {
            it.id == currentStudent?.id
        }
        if (studentUpdated != null) {
            currentStudent = studentUpdated
            Logger.logDebug( "StudentItem Updated  : ${Gson().toJson(studentUpdated)}")
        }
    }


    /**
     * uploadCount itself, not its value, is passed to enrollmentRepo.uploadStudents, and the final
     * response goes to uploadProgress through postResult.
     */
    val uploadProgress = MutableLiveData<UploadStudentItemRS>()
    val uploadCount = MutableLiveData<Int>()
    var students: List<Student> = ArrayList()
    var studentSummaryList: List<StudentItemUploaded> = ArrayList()
    val schoolClassList = SingleLiveEvent<SchoolClassListRS>()
    val stateGovtNominationCountRS = SingleLiveEvent<Any>()


    /**
     * Both occupation loaders make the same repository call and differ only in which of these two
     * events they fill. The marital-status pair below works the same way.
     */
    val occupationList = SingleLiveEvent<OccupationListResponse>()
    val occupationListSecond = SingleLiveEvent<OccupationListResponse>()

    fun loadOccupationList() {
        launch {
            postResult(
                enrollmentRepo.getOccupationList(),
                occupationList
            )
        }
    }

    fun loadOccupationListSecond() {
        launch {
            postResult(
                enrollmentRepo.getOccupationList(),
                occupationListSecond
            )
        }
    }



    fun uploadStudents() {
        launch {
            postResult(enrollmentRepo.uploadStudents(uploadCount), uploadProgress)
        }
    }
    /**
     * Only school_id varies between calls, and act and both api fields are fixed.
     */
    fun loadPupilCountInSchool(schoolId: String) {
        val pupilCountInSchoolPRQ = PupilCountInSchoolPRQ(
            act = "get_total_pupilSchool",
            api_key = "YOUR_APPLICATION_ID_1",
            api_pass = "YOUR_KEY_1",
            school_id = schoolId
        )
        launch {
            postResult(
                homeRepo.getPupilCountInSchool(pupilCountInSchoolPRQ),
                pupilCountInSchool
            )
        }
    }
    val pupilCountInSchool = SingleLiveEvent<PupilCountInSchoolRS>()
    /**
     * page is sent as a string. downloading sets the request's downloading flag. The date is sent
     * empty.
     */
    fun loadPupilOnBackupForSchool(schoolId: String, page: String, downloading: Boolean) {
        // Same request type as loadPupilsCount but with act "schoolpupils", and results go to
        // pupilOnBackupResult.
        val studentPupilListRQ = RestorePupilRequest(
            act = "schoolpupils",
            apiKey = "YOUR_APPLICATION_ID_2",
            apiPass = "YOUR_KEY_2",
            schoolId = schoolId,
            date = "",
            page = page,
            downloading = downloading
        )
        launch {
            postResult(
                faqRepo.getPupilOnBackupForSchool(
                    studentPupilListRQ
                ), pupilOnBackupResult
            )
        }
    }

    val pupilOnBackupResult = SingleLiveEvent<PupilOnBackupListRS>()

    /**
     * Leaves date, page and downloading at RestorePupilRequest's default values, and sends act
     * "pupilsCount".
     */
    fun loadPupilsCount(schoolId: String) {
        val studentPupilListRQ = RestorePupilRequest(
            act = "pupilsCount",
            apiKey = "YOUR_APPLICATION_ID_2",
            apiPass = "YOUR_KEY_2",
            schoolId = schoolId
        )
        launch {
            postResult(
                faqRepo.getPupilsCount(
                    studentPupilListRQ
                ), pupilsCountResult
            )
        }
    }

    val maritalStatusList = SingleLiveEvent<MaritalStatusListRS>()
    val maritalStatusListSecond = SingleLiveEvent<MaritalStatusListRS>()


    /**
     * Returns the repository's LiveData directly, with no coroutine, so observers receive whatever
     * it emits for that school id.
     */
    fun getPupilOnBackupsLive(schoolId: String): LiveData<List<PupilOnBackup>> =
        faqRepo.getPupilsLiveData(schoolId)

    fun loadSchoolClassList() {
        launch {
            postResult(
                homeRepo.getSchoolClassList(),
                schoolClassList
            )
        }
    }

    fun getStudentItemsLive(): LiveData<List<Student>> = homeRepo.getStudentsLive()


    /**
     * Backed by homeRepo.getClassesLive, whose items are typed StudentItemUploaded.
     */
    fun getStudentSummariesLive(): LiveData<List<StudentItemUploaded>> =
        homeRepo.getClassesLive()


    /**
     * Results go to schoolsForPupil.
     */
    fun loadSchoolListForPupilForCheck(stateId: String) {
        launch {
            postResult(
                homeRepo.getSchoolListForPupilCheck(stateId),
                schoolsForPupil
            )
        }
    }

    val schoolListLocal = SingleLiveEvent<List<SchoolItem>>()

    /**
     * Read by the pupil list: the manual-backup button follows the list's mode only once backup
     * settings are set. Nothing sets them, so the button keeps its layout's visibility.
     */
    var backupSettings: Any? = null

    /**
     * Results go to schoolListLocal.
     */
    fun loadSchoolListLocalForState(stateId: String) {

        Logger.logDebug("getSchoolListLocalForState")

        launch {
            postResult(
                homeRepo.getSchoolListLocalByState(stateId),
                schoolListLocal
            )
        }

    }

    val studentByQr = SingleLiveEvent<Student?>()


    fun loadMaritalStatusList() {
        launch {
            postResult(
                enrollmentRepo.getMaritalStatusList(),
                maritalStatusList
            )
        }
    }

    fun loadMaritalStatusListSecond() {
        launch {
            postResult(
                enrollmentRepo.getMaritalStatusList(),
                maritalStatusListSecond
            )
        }
    }

    /**
     * Shared by every StudentViewModel in the process and never cleared here, so names collected
     * on one screen stay for later ones. getUploadedNames returns this same mutable list typed as
     * read-only, so later additions show through it.
     */
    companion object {
        internal val uploadedNames = mutableListOf<String>()

        fun getUploadedNames(): List<String> {
            return uploadedNames
        }
    }
}
