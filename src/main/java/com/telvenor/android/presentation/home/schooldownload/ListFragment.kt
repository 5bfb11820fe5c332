/*
 * Shows one school's students either as pending backup or as already uploaded, depending on an int
 * screen-type argument where 0 means pending. On creation it ensures the shared view model has a
 * base directory and loads the uploaded names from files. It then observes the view model's live
 * lists and filters them by each student's qrcode against those uploaded names before feeding the
 * adapter. Full and per-student backups are started as services after a network check and a
 * confirmation dialog; each records a try time in Prefs and switches the host activity's screen.
 * In pending mode a local broadcast receiver reacts to backup completion by reloading uploaded
 * names and asking the parent fragment to refresh.
 */
package com.telvenor.android.presentation.home.schooldownload

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DividerItemDecoration

import com.telvenor.android.binding.FragmentBackupBinding
import com.telvenor.android.model.Student
import com.telvenor.android.model.StudentItemUploaded
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.adapter.StudentAdapter
import com.telvenor.android.presentation.students.StudentViewModel
import com.telvenor.android.presentation.students.backup.BackupFileUploadWorkerService
import com.telvenor.android.presentation.students.backup.BackupFileUploadWorkerServiceForSingle
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.isServiceRunning
import com.telvenor.android.presentation.utility.isNetworkConnected
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.showDialog
import com.telvenor.android.presentation.utility.showNoInternetDialog
import com.telvenor.myeoapp.R

import java.io.File
import java.util.ArrayList

import com.pixplicity.easyprefs.library.Prefs
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Mode, adapter and receiver all depend on isPendingMode, which initialize sets in
 * onActivityCreated before onStart registers the receiver and before the adapter is built.
 */
class ListFragment : BaseFragment() {

    private var studentsAdapter: StudentAdapter? = null
    private lateinit var binding: FragmentBackupBinding
    private val studentsViewModel: StudentViewModel by sharedViewModel()

    /**
     * Defaults to pending and changes only when the screen-type argument is present; it then
     * decides delete buttons, manual-backup visibility, list filtering and receiver registration.
     */
    private var isPendingMode = true
    /**
     * Filled from the summaries live data. In completed mode, students whose qrcode already
     * appears here are removed from the displayed list.
     */
    private var allStudents: List<StudentItemUploaded> = ArrayList()

    companion object {
        // The key under which callers put the screen-type int in the arguments; the public
        // screenType getter exposes it so callers can build that bundle.
        private var screenTypeKey = "screenType"

        val screenType: String
            get() = screenTypeKey
    }

    /**
     * Initialization happens here rather than in onCreateView so that the binding and
     * viewLifecycleOwner already exist when observers are attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBackupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getViewModel(): StudentViewModel {
        return studentsViewModel
    }

    private fun initialize() {

        // Check if we're in pending mode or completed mode
        arguments?.let {
            // Without the key, the fragment stays in pending mode and button visibility is left as
            // the layout defines it.
            if (it.containsKey(screenTypeKey)) {
                val screenType = it.getInt(screenTypeKey)
                isPendingMode = (screenType == 0)
                // Called only when the argument was supplied, and after isPendingMode is set so
                // visibility matches the mode.
                updateManualBackupButton()
            }
        }

        // The directory is computed once per shared view model. Both SDK branches build the same
        // path: a folder named after the app inside the app-specific external Documents directory.
        // mkdir creates only that last folder level.
        if (studentsViewModel.baseDir == null) {
            val rootDir =
                if (Build.VERSION.SDK_INT > 29) {
                    File(
                        activity!!.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                        getString(R.string.app_name)
                    )
                } else {
                    File(
                        activity!!.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                        getString(R.string.app_name)
                    )
                }
            if (!rootDir.exists()) {
                rootDir.mkdir()
            }
            Logger.logDebug("StudentItem Student dir created : ${rootDir.absolutePath}")
            studentsViewModel.baseDir = rootDir
        }

        // Runs before the observers are attached, so the first filtering pass compares against
        // names loaded from files.
        studentsViewModel.loadUploadedNamesFromFiles()

        // Restore draft student
        studentsViewModel.restoreDraftStudent()

        // Setup view model observers
        observeViewModel()
        // Registers the observer that collects uploaded names for the selected school;
        // searchStudents also restores the draft student again.
        searchStudents()

        // Setup recycler view
        setupRecyclerView()

        // Setup backup button
        setupBackupButton()
    }

    private fun updateManualBackupButton() {
        // With null backup settings, the button's visibility is not touched at all.
        if (studentsViewModel.backupSettings != null) {
            if (isPendingMode)
                binding.btnManualBackup.makeVisible()
            else
                binding.btnManualBackup.makeGone()
        }
    }

    private fun setupRecyclerView() {
        // Delete is offered only for pending students; both callbacks open a confirmation dialog
        // before acting.
        studentsAdapter = StudentAdapter(
            showDelete = isPendingMode,
            onStudentDeleteClick = { studentItem ->
                confirmDeleteStudent(studentItem)
            },
            onStudentBackupClick = { studentItem ->
                showBackupConfirmation(studentItem)
            }
        )

        binding.recyclerView.layoutManager = CustomLinearLayoutManager(context)
        binding.recyclerView.adapter = studentsAdapter

        // Add divider decoration
        val dividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        // The !! throws if the fragment is detached or the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                activity!!,
                R.drawable.divider_line
            )!!
        )
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    private fun setupBackupButton() {
        binding.btnManualBackup.setOnClickListener {
            startManualBackup(false)
        }
    }

    private fun confirmDeleteStudent(studentItem: Student) {

        activity?.let { act ->
            act.showDialog(
                getString(R.string.app_name),
                getString(R.string.are_you_sure_delete_student),
                getString(R.string.delete),
                { iDialog, _ ->
                    iDialog.dismiss()
                    showProgress()
                    studentsViewModel.deleteStudent(studentItem)
                },
                getString(R.string.cancel),
                { iDialog, _ ->
                    iDialog.dismiss()
                }
            )
        }

    }

    /**
     * Public entry for a full backup; isSystemReBackup is only forwarded into the service extras.
     * The count comes from the adapter, so it is the filtered list. For example, in pending mode
     * with three loaded students all uploaded, the count is 0 and only a toast appears.
     */
    fun startManualBackup(isSystemReBackup: Boolean) {

        // Check if there are any students to backup
        val studentCount = studentsAdapter?.itemCount ?: 0
        // A null adapter counts as 0 and ends here with the students-not-found toast.
        if (studentCount <= 0) {
            context?.let { showCustomToast(it, getString(R.string.students_not_found)) }
            return
        }

        // Check network connectivity
        if (context?.isNetworkConnected() == true) {
            context?.showDialog(
                getString(R.string.app_name),
                getString(R.string.menual_backup_desc),
                getString(R.string.yes),
                { dialog, _ ->
                    dialog.dismiss()
                    startBackupService(isSystemReBackup)
                },
                getString(R.string.no),
                { dialog, _ -> dialog.dismiss() }
            )
        } else {
            context?.showNoInternetDialog()
        }
    }

    /**
     * Only the full-backup service is started here; if either backup service is already running,
     * the user is offered to stop it first.
     */
    private fun startBackupService(isSystemReBackup: Boolean) {
        // Check if backup services are already running
        if (requireContext().isServiceRunning(BackupFileUploadWorkerService::class.java)
        ) {
            showServiceRunningDialog(isSystemReBackup)
            return
        }

        if (requireContext().isServiceRunning(BackupFileUploadWorkerServiceForSingle::class.java)
        ) {
            showServiceRunningDialog(isSystemReBackup)
            return
        }

        val bundle = Bundle().apply {
            putBoolean("isSystemReBackup", isSystemReBackup)
        }

        // Start backup service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val fileUploadIntent = Intent(
                context, BackupFileUploadWorkerService::class.java
            ).apply {
                putExtras(bundle)
            }
            context?.startForegroundService(fileUploadIntent)

        } else {
            val fileUploadIntent = Intent(
                context, BackupFileUploadWorkerService::class.java
            ).apply {
                putExtras(bundle)
            }
            context?.startService(fileUploadIntent)
        }

        // Store backup timestamp
        Prefs.putString(
            "backup_try_time",
            DateTime().toString("dd/MM/yy hh:mm a")
        )
        Logger.logDebug("BackupWork service ${DateTime().toString("dd/MM/yy hh:mm a")}")

        (activity as HomeActivity).showFragmentById(5038, null)
    }

    /**
     * Choosing to stop existing services leads to startBackupService, which re-checks both
     * services and can show this dialog again if one still reports running.
     */
    private fun showServiceRunningDialog(isSystemReBackup: Boolean) {
        context?.let {
            it.showDialog(
                getString(R.string.app_name),
                getString(R.string.service_already_running),
                getString(R.string.stop_exisiting),
                { dialog, _ ->
                    dialog.dismiss()
                    // A restart happens only when stopping did not throw.
                    if (stopRunningBackupServices()) {
                        startBackupService(isSystemReBackup)
                    }
                },
                getString(R.string.cancel),
                { dialog, _ ->
                    dialog.dismiss()
                }
            )
        }
    }

    /**
     * Returns true even when nothing was running; false only when an exception occurs, such as
     * requireContext throwing after detach.
     */
    private fun stopRunningBackupServices(): Boolean {
        return try {
            if (requireContext().isServiceRunning(BackupFileUploadWorkerService::class.java)
            ) {
                context?.stopService(
                    Intent(
                        context,
                        BackupFileUploadWorkerService::class.java
                    )
                )
            }
            if (requireContext().isServiceRunning(BackupFileUploadWorkerServiceForSingle::class.java)
            ) {
                context?.stopService(
                    Intent(
                        context,
                        BackupFileUploadWorkerServiceForSingle::class.java
                    )
                )
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Passes the student's id under "id" and, unlike the full backup, starts without checking
     * whether a backup service is already running.
     */
    private fun startSingleBackup(item: Student) {

        val intent = Intent(context, BackupFileUploadWorkerServiceForSingle::class.java)
        val bundle = Bundle().apply {
            putInt("id", item.id)
        }
        intent.putExtras(bundle)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            context?.startForegroundService(intent)
        else
            context?.startService(intent)
        Prefs.putString(
            "backup_try_time",
            DateTime().toString("dd/MM/yy hh:mm a")
        )
        Logger.logDebug("BackupWork service ${DateTime().toString("dd/MM/yy hh:mm a")}")

        (activity as HomeActivity).showFragmentById(5038, null)
    }

    /**
     * Uses the same connectivity gate and dialog text as the full manual backup, but confirming
     * starts the single-student service.
     */
    private fun showBackupConfirmation(item: Student) {
        // Check network connectivity
        if (context?.isNetworkConnected() == true) {
            context?.showDialog(
                getString(R.string.app_name),
                getString(R.string.menual_backup_desc),
                getString(R.string.yes),
                { dialog, _ ->
                    dialog.dismiss()
                    startSingleBackup(item)
                },
                getString(R.string.no),
                { dialog, _ -> dialog.dismiss() }
            )
        } else {
            context?.showNoInternetDialog()
        }
    }


    /**
     * Each summaries emission replaces allStudents and then subscribes to the item list again, so
     * the displayed list is recomputed against the latest summaries.
     */
    private fun observeViewModel() {

        // Observe all students
        studentsViewModel.getStudentSummariesLive().observe(viewLifecycleOwner) { students ->
            allStudents = students ?: emptyList()
            observeStudents()
        }

        // Observe completion
        studentsViewModel.deleteStatus.observe(viewLifecycleOwner) {
            hideProgress()
        }

    }

    /**
     * Public; it returns early without a view because viewLifecycleOwner is unavailable then.
     */
    fun searchStudents() {
        studentsViewModel.restoreDraftStudent()
        if (view == null || activity == null || activity!!.isFinishing) return
        // With an empty school id nothing is observed and no uploaded names are collected here.
        if (studentsViewModel.selectedSchoolId.isNotEmpty()) {
            val searchText: String = studentsViewModel.selectedSchoolId.toString()
            studentsViewModel.getPupilOnBackupsLive(searchText)
                .observe(viewLifecycleOwner) { studentItems ->
                    if (studentItems != null)
                        studentsViewModel.collectUploadedNames(studentItems)
                }
        }
    }

    /**
     * The emitted list is displayed in reverse order, so its last item appears first.
     */
    private fun observeStudents() {
        studentsViewModel.getStudentItemsLive().observe(viewLifecycleOwner) {
            it?.let { students ->
                displayStudents(students.reversed())
            }
        }
    }

    /**
     * Pending mode keeps students whose qrcode is not among the uploaded names. For example,
     * students with qrcodes A, B and C and an uploaded set {B} show A and C; completed mode would
     * show B.
     */
    private fun displayStudents(students: List<Student>) {
        if (isPendingMode) {
            val filteredStudents = students.filter {
                !StudentViewModel.getUploadedNames().contains(it.qrcode)
            }
            studentsAdapter?.clearItems()
            studentsAdapter?.addItems(filteredStudents)

            Logger.logDebug("Students Pending : All : ${students.size}")
        } else {
            displayUploadedStudents(students)
        }
        // Runs after every refill so the empty message and the list are never both visible.
        updateEmptyState()
    }

    /**
     * Keeps uploaded students and, when summaries exist, drops those already in them. For example,
     * uploaded {A, B} with summaries containing A displays only B; with no summaries both show.
     */
    private fun displayUploadedStudents(students: List<Student>) {
        if (allStudents.isNotEmpty()) {
            val filteredStudents = students.filter {
                StudentViewModel.getUploadedNames().contains(it.qrcode)
            }
            val filteredDistnict = filterNewStudents(allStudents, filteredStudents)

            studentsAdapter?.clearItems()
            studentsAdapter?.addItems(filteredDistnict)

            Logger.logDebug("Students Uploaded : : All : ${students.size}")
            Logger.logDebug("Students Uploaded : : filtered : ${filteredStudents.size}")
            Logger.logDebug("Students Uploaded : : filteredDistnict : ${filteredDistnict.size}")
        } else {
            val filteredStudents = students.filter {
                StudentViewModel.getUploadedNames().contains(it.qrcode)
            }
            studentsAdapter?.clearItems()
            studentsAdapter?.addItems(filteredStudents)
            Logger.logDebug("Students Completed  : All : ${filteredStudents.size}")
        }
    }

    /**
     * Keeps each entry of prefStudents whose qrcode matches no entry in studentsList, in its
     * original order; an empty studentsList returns every student. Each student is checked against
     * the whole list.
     */
    fun filterNewStudents(studentsList: List<StudentItemUploaded>, prefStudents: List<Student>): List<Student> {
        return prefStudents.filter { newStudent ->
            studentsList.none { existingStudent ->
                newStudent.qrcode == existingStudent.qrcode
            }
        }
    }

    /**
     * Bases the choice on the adapter's current item count, so a null adapter shows the empty
     * message.
     */
    private fun updateEmptyState() {
        val itemCount = studentsAdapter?.itemCount ?: 0
        if (itemCount > 0) {
            binding.llNoDataFound.tvNoDataFound.makeGone()
            binding.recyclerView.makeVisible()
        } else {
            binding.llNoDataFound.tvNoDataFound.makeVisible()
            binding.recyclerView.makeGone()
        }
    }

    /**
     * Unregistering first keeps repeated onStart calls from registering the receiver twice;
     * unregistering a receiver that is not registered has no effect.
     */
    override fun onStart() {
        super.onStart()
        unregisterBackupReceiver()
        registerBackupReceiver()
    }

    /**
     * Completed mode never registers, so it gets no completion updates from broadcasts.
     */
    private fun registerBackupReceiver() {
        if (isPendingMode)
            LocalBroadcastManager.getInstance(context!!)
                .registerReceiver(backupProgressReceiver, IntentFilter("intent.action.backuprogress"))
    }

    /**
     * Unregistration happens only here, so the receiver stays registered while the fragment is
     * stopped but not destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterBackupReceiver()
    }

    private fun unregisterBackupReceiver() {
        if (isPendingMode)
            LocalBroadcastManager.getInstance(context!!).unregisterReceiver(backupProgressReceiver)
    }

    /**
     * Acts only on intents whose extras contain "complete"; an added "single" key also shows the
     * completion toast. The UI refresh runs only while the fragment is visible and rebinds current
     * items without refiltering, but the parent refresh below runs regardless of visibility.
     */
    private var backupProgressReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val bundle = intent?.extras
            if (bundle != null) {
                if (bundle.containsKey("complete")) {
                    if (activity != null && !activity!!.isFinishing && view != null && isVisible) {
                        if (bundle.containsKey("single")) {
                            activity?.let { showAlertToast(it, getString(R.string.manual_backup_completed)) }
                        }

                        //update uploaded file
                        studentsViewModel.loadUploadedNamesFromFiles()
                        studentsAdapter?.notifyDataSetChanged()
                    }

                    val fragment = parentFragment
                    if (fragment != null && fragment is StudentFragment) {
                        fragment.refreshStudents()
                    }
                }
            }
        }
    }

}
