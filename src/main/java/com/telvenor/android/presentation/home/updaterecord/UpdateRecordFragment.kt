/*
 * Shows the staff task saved in preferences, a two-tab pager of pending and completed records, and
 * buttons that start the record upload service. refreshTaskInfo re-reads the stored task and
 * switches the job views. It runs on setup, on backup-state changes, and when local broadcasts
 * report a finished upload or a new task. The two receivers are registered in onStart and removed
 * in onStop, so broadcasts are handled only while the fragment is started. Uploads count the
 * pending tab's adapter items, check the network, ask for confirmation, and then start
 * UpdateRecordUploadWorkerService, offering first to stop a copy that is already running.
 */
package com.telvenor.android.presentation.home.updaterecord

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
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.model.StaffTaskItem
import com.telvenor.android.model.UpdateRecordItem
import com.telvenor.android.binding.UpdateRecordBaseBinding
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.updaterecord.uploadservice.UpdateRecordUploadWorkerService
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.isNetworkConnected
import com.telvenor.android.presentation.utility.isServiceRunning
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.android.presentation.utility.showConfirmDialog
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.showNoInternetDialog
import com.telvenor.myeoapp.R
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * Hosts the pager, the task panel and the upload entry points, which other screens can call
 * through refreshTaskInfo, updateTabTitles, uploadRecords and uploadRecord.
 */
class UpdateRecordFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. Every method that touches views must run after that, or lateinit
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: UpdateRecordBaseBinding
    /**
     * Koin's viewModel delegate resolves this lazily on first use, and getViewModel hands the same
     * instance to the base class.
     */
    private val recordViewModel by viewModel<StaffRecordViewModel>()
    /**
     * Stays null until setupViewPager runs, and the tab-count readers fall back to 0 while it is
     * null.
     */
    private var adapter: TabsAdapter? = null
    /**
     * A null value means no task is stored, and handleTaskAction uses that to choose between
     * opening the task screen and asking to confirm a backup.
     */
    private var staffTask: StaffTaskItem? = null
    /**
     * Set in setupViews, so a backup started before then receives an empty path.
     */
    private var recordDir: File? = null

    /**
     * Reads only the extras. With "complete" it refreshes the task panel and may show a toast;
     * with "failed" it shows the sent message. An intent with neither key, or with no extras, does
     * nothing.
     */
    private var progressReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val bundle: Bundle? = intent?.extras
            bundle?.let { itBundle ->
                if (itBundle.containsKey("complete")) {
                    activity?.let {
                        // The manual-backup toast needs a live activity, an existing view, a
                        // visible fragment and the "single" key, while the refresh below runs
                        // regardless.
                        if (!it.isFinishing && view != null && isVisible) {
                            if (itBundle.containsKey("single")) {
                                activity?.showAlertToast(getString(R.string.manual_backup_completed))
                            }
                        }
                    }
                    refreshTaskInfo()
                } else if (itBundle.containsKey("failed")) {
                    val message = itBundle.getString("message")
                    // A missing "message" extra still shows a toast, just with empty text.
                    activity?.showCustomToast(message ?: "")
                }
            }
        }
    }

    /**
     * Ignores the intent's content; any broadcast on the task-created action reloads the task from
     * preferences.
     */
    private val taskCreatedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            refreshTaskInfo()
        }
    }

    override fun getViewModel(): StaffRecordViewModel = recordViewModel


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UpdateRecordBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Mirrors onStart, so each register call is balanced by one unregister call.
     */
    override fun onStop() {
        super.onStop()
        unregisterProgressReceiver()
        unregisterTaskReceiver()
    }

    /**
     * Registered here rather than in onCreate because the receivers touch binding, which exists by
     * the time onStart runs.
     */
    override fun onStart() {
        super.onStart()
        registerProgressReceiver()
        registerTaskReceiver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        setupToolbar()
        observeBackupState()
        setupViewPager()
        // Runs after observeBackupState so the first backup-state emission and this initial read
        // both leave the panel in sync.
        refreshTaskInfo()
        setupClickListeners()

        // Uses the app-specific external pictures directory; mkdir creates only this last
        // directory level.
        recordDir = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "recordupdate")
        if (recordDir?.exists() == false) {
            recordDir?.mkdir()
        }
    }


    /* Setup view pager*/
    private fun setupViewPager() {
        // childFragmentManager makes this fragment own the tab fragments, so they are restored
        // along with it.
        adapter = TabsAdapter(requireContext(), childFragmentManager)
        binding.viewPager.adapter = adapter
        // Both pages stay alive because there are only two, which keeps the pending list's adapter
        // reachable for counting.
        binding.viewPager.offscreenPageLimit = 2
        // Initial tab titles come from getPageTitle; updateTabTitles later overwrites them with
        // counts.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun setupClickListeners() {

        binding.btnAddStudent.setOnClickListener { handleBackupClick(it) }

        binding.btnStartNewJob.setOnClickListener { handleTaskClick(it) }

        binding.btnUploadAll.setOnClickListener { handleUploadClick(it) }

    }

    private fun handleBackupClick(view: View) {
        openBackupScreen()
    }

    private fun handleTaskClick(view: View) {
        handleTaskAction()
    }

    private fun handleUploadClick(view: View) {
        uploadRecords(false)
    }

    private fun openBackupScreen() {
        (activity as HomeActivity).showFragmentById(5053)
    }

    /* Open task screen */
    private fun openTaskScreen() {
        (activity as HomeActivity).showFragmentById(5052)
    }

    /* Handle task action based on task info etc*/
    private fun handleTaskAction() {
        // Example: with no stored task the task screen opens. With a task, confirming shows
        // progress and calls startBackup, whose state emission comes back through
        // observeBackupState.
        if (staffTask == null) {
            openTaskScreen()
        } else {
            context?.let {
                showConfirmDialog(it, getString(R.string.task_warning),
                    getString(R.string.task_warning_desc_staff), getString(R.string.yes),
                    { dialog, _ ->
                        dialog.dismiss()
                        showProgress()
                        // When recordDir has not been set, the view model receives an empty path.
                        recordViewModel.startBackup(recordDir?.absolutePath ?: "")
                    }, getString(R.string.no), { dialog, _ ->
                        dialog.dismiss()
                    })
            }
        }


    }

    private fun observeBackupState() {
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed. Null
        // emissions are skipped.
        recordViewModel.getBackupState().observe(viewLifecycleOwner, Observer {
            it?.let {
                // Closes the progress shown when the job was closed; an empty job emits no
                // record list that would close it.
                hideProgress()
                refreshTaskInfo()
                if (it) {
                    // Runs after refreshTaskInfo, so a true state re-enters handleTaskAction with
                    // the fresh task. If preferences were cleared it opens the task screen; if a
                    // task remains, the confirm dialog shows again.
                    handleTaskAction()
                }
            }
        })
    }


    /* Refresh Task info If present*/
    fun refreshTaskInfo() {
        // An absent key returns the empty default, which leads to the no-job branch below.
        val info: String = Prefs.getString("pref_staff_task", "")!!
        Logger.logDebug("TaskInfo : $info")
        if (info.isNotEmpty()) {
            // Parses the stored JSON each call, replacing whatever task was held before.
            staffTask = Gson().fromJson(info, StaffTaskItem::class.java)
            binding.tvNoJobFound.makeGone()
            binding.llJobInfo.makeVisible()
            binding.tvJobInfoDetail.text = staffTask?.taskName ?: ""
        } else {
            staffTask = null
            binding.tvNoJobFound.makeVisible()
            binding.llJobInfo.makeGone()
        }
    }

    /* Setup toolbar */
    private fun setupToolbar(){
        binding.toolbarMain.tvTitle.text = getString(R.string.update_record)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }


    /**
     * Offers to stop a running service instead of starting a second one. Otherwise it starts the
     * service, saves the attempt time as two-digit day/month/year with a 12-hour clock and AM/PM
     * marker, and switches the home screen.
     */
    private fun startBackupService(forceAll : Boolean) {
        val context = requireContext()
        if(isServiceRunning(context,UpdateRecordUploadWorkerService::class.java)){
            showServiceRunningDialog(forceAll)
        }else{
            val bundle = Bundle()
            val intent = Intent(context, UpdateRecordUploadWorkerService::class.java)
            intent.putExtras(bundle)
            // From API 26 a service started this way must call startForeground shortly after
            // starting, a platform rule.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context. startForegroundService(intent)
            } else {
                context.startService(intent)
            }
            Prefs.putString("backup_try_time",DateTime().toString("dd/MM/yy hh:mm a"))
            Logger.logDebug("BackupWork service ${DateTime().toString("dd/MM/yy hh:mm a")}")
            (activity as HomeActivity).showFragmentById(5051, null)
        }

    }

    /**
     * Starts the service for one record without checking whether it is already running. The
     * record's telephone value is sent as the "id" string extra.
     */
    private fun startRecordUploadService(record : UpdateRecordItem) {
        val intent = Intent(context, UpdateRecordUploadWorkerService::class.java)
        val bundle = Bundle()
        bundle.putString("id",record.telephone.toString())
        intent.putExtras(bundle)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context?.startForegroundService(intent)
        } else {
            context?.startService(intent)
        }
        Prefs.putString("backup_try_time",DateTime().toString("dd/MM/yy hh:mm a"))
        Logger.logDebug("BackupWork service ${DateTime().toString("dd/MM/yy hh:mm a")}")
        (activity as HomeActivity).showFragmentById(5051, null)
    }

    private fun showServiceRunningDialog(forceAll: Boolean) {
        context?.let {
            showConfirmDialog(it, getString(R.string.app_name),
                getString(R.string.service_already_running), getString(R.string.stop_exisiting),
                { dialog, which ->
                    dialog.dismiss()
                    // On success it retries through startBackupService, which checks again whether
                    // the service is running before starting it.
                    if (stopUploadService()) {
                        startBackupService(forceAll)
                    }
                }, getString(R.string.cancel),
                { dialog, which ->
                    dialog.dismiss()
                })
        }
    }


    /**
     * Returns true whether or not a service was running. It returns false only when an exception
     * is thrown, such as requireContext on a detached fragment.
     */
    private fun stopUploadService(): Boolean {
        try {
            val context = requireContext()
            if (isServiceRunning(context,UpdateRecordUploadWorkerService::class.java)) {
                val backupService = Intent(requireContext(), UpdateRecordUploadWorkerService::class.java)
                context.stopService(backupService)
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /* Update progress */
    private fun registerProgressReceiver() {
        val bm = LocalBroadcastManager.getInstance(requireContext())
        // LocalBroadcastManager delivers only within this process, so the action string must match
        // the sender exactly.
        bm.registerReceiver(progressReceiver, IntentFilter("intent.action.backuprogress"))
    }

    private fun registerTaskReceiver() {
        val bm = LocalBroadcastManager.getInstance(requireContext())
        bm.registerReceiver(taskCreatedReceiver, IntentFilter("intent.action.taskcreated"))
    }
    private fun unregisterProgressReceiver() {
        val bm = LocalBroadcastManager.getInstance(requireContext())
        bm.unregisterReceiver(progressReceiver)
    }
    private fun unregisterTaskReceiver() {
        val bm = LocalBroadcastManager.getInstance(requireContext())
        bm.unregisterReceiver(taskCreatedReceiver)
    }

    /* View pager adapter */
    inner class TabsAdapter(private val context: Context, fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * These references are refreshed in instantiateItem as well as getItem. After recreation
         * the pager reuses fragments from the fragment manager without calling getItem.
         */
        private var pendingFragment: RecordListFragment? = null
        private var completedFragment: RecordListFragment? = null

        override fun getCount(): Int {
            // The fixed count means position 0 is the pending tab and every other position is the
            // completed tab.
            return 2
        }

        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                val bundle = Bundle()
                // The pending tab's list receives status "0" and the completed tab's list receives
                // "1", matching the titles in getPageTitle.
                bundle.putString("status", "0")
                pendingFragment = RecordListFragment()
                pendingFragment?.arguments = bundle
                pendingFragment as Fragment
            } else {
                val bundle = Bundle()
                bundle.putString("status", "1")
                completedFragment = RecordListFragment()
                completedFragment?.arguments = bundle
                completedFragment as Fragment
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            if (position == 0) {
                // The safe cast stores null if the page is not a RecordListFragment, which makes
                // the count readers report 0.
                pendingFragment = fragment as? RecordListFragment
            } else {
                completedFragment = fragment as? RecordListFragment
            }
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence {
            return if (position == 0) {
                context.getString(R.string.msg_status_pending)
            } else {
                context.getString(R.string.msg_status_completed)
            }
        }

        fun getCompletedFragment(): RecordListFragment? = completedFragment

        fun getPendingFragment(): RecordListFragment? = pendingFragment

    }


    /**
     * Example: with 3 pending items and no completed list created yet, the titles become "Pending
     * (3)" and "Completed (0)". These fixed English strings replace the titles from getPageTitle.
     */
    fun updateTabTitles() {
        Logger.logDebug("Visibility change Called from backpress and updating")
        val pending =
            "Pending (" + (adapter?.getPendingFragment()?.adapter?.itemCount ?: 0) + ")"
        val completed =
            "Completed (" + (adapter?.getCompletedFragment()?.adapter?.itemCount ?: 0) + ")"
        binding.tabLayout.getTabAt(0)?.text = pending
        binding.tabLayout.getTabAt(1)?.text = completed
    }

    /**
     * Checks run in order: item count, then network, then confirmation. With 0 pending items only
     * the record-not-found toast appears and the network is never checked.
     */
    fun uploadRecords(forceAll: Boolean) {
        val countRecords = (adapter?.getPendingFragment()?.adapter?.itemCount ?: 0)
        if (countRecords > 0) {
            if (context?.isNetworkConnected() == true) {
                context?.let {
                    showConfirmDialog(it, getString(R.string.app_name),
                        getString(R.string.upload_record_desc), getString(R.string.yes),
                        { dialog, which ->
                            dialog.dismiss()
                            startBackupService(forceAll)
                        }, getString(R.string.no),
                        { dialog, which ->
                            dialog.dismiss()
                        })
                }
            } else {
                context?.showNoInternetDialog()
            }
        } else {
            context?.showCustomToast(getString(R.string.record_not_found))
        }


    }
    /**
     * Uploads a single record. It skips the pending-count check but keeps the network check and
     * confirmation before startRecordUploadService.
     */
    fun uploadRecord(record : UpdateRecordItem) {
        if (context?.isNetworkConnected() == true) {
            context?.let {
                showConfirmDialog(it, getString(R.string.app_name),
                    getString(R.string.upload_record_desc), getString(R.string.yes),
                    { dialog, which ->
                        dialog.dismiss()
                        startRecordUploadService(record)
                    }, getString(R.string.no),
                    { dialog, which ->
                        dialog.dismiss()
                    })
            }
        } else {
             context?.showNoInternetDialog()
        }
    }
}
