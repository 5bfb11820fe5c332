/*
 * Hosts the signed-in home screen: a bottom navigation bar plus one fragment container whose
 * screens are opened by tab or by numeric code. Creation registers view model observers, selects
 * the starting tab, loads schools offline or fetches app settings online, and starts the backup
 * and maintenance checks. Server results come back through the view model's LiveData and are saved
 * to Prefs as JSON; an update dialog or the maintenance screen opens when the saved data calls for
 * it. Back presses pass through per-screen exit guards and then refresh whichever list screen may
 * now be on top. Important messages arrive over a local broadcast registered in initialize and
 * unregistered in onDestroy.
 */
package com.telvenor.android.presentation.home

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.telvenor.android.MyApplication
import com.telvenor.android.binding.ActivityHomeBinding
import com.telvenor.android.admin.ui.AdminFeatureFragment
import com.telvenor.android.admin.ui.AddSchoolFragment
import com.telvenor.android.admin.ui.CreateInvitationFragment
import com.telvenor.android.conversation.message.ConversationMessageListFragment
import com.telvenor.android.conversation.message.HelpDeskFragment
import com.telvenor.android.conversation.message.ConversationDetailFragment
import com.telvenor.android.conversation.message.ConversationsFragment
import com.telvenor.android.conversation.message.NewConversationMessageFragment
import com.telvenor.android.features.shipping.tabs.ShipmentLogFragment
import com.telvenor.android.features.shipping.tabs.ShipmentTabsFragment
import com.telvenor.android.features.shipping.tabs.ShipmentUploadFragment
import com.telvenor.android.model.AddSchoolResponse
import com.telvenor.android.model.AppSetting
import com.telvenor.android.model.MaintenanceInfo
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.core.fingerprint.FingerprintManager
import com.telvenor.android.presentation.home.faq2.DownloadFragment
import com.telvenor.android.presentation.home.faq2.FaqDetailFragment
import com.telvenor.android.presentation.home.faq2.FaqFragment
import com.telvenor.android.presentation.home.faq2.FaqImagesFragment
import com.telvenor.android.presentation.home.qrcode.GenerateTrainingQrFragment
import com.telvenor.android.presentation.home.qrcode.GenerateMissingQrFragment
import com.telvenor.android.presentation.home.qrcode.GenerateQrFragment
import com.telvenor.android.presentation.home.importantmessages.ImportantMessageDetailFragment
import com.telvenor.android.presentation.home.importantmessages.ImportantMessageListFragment
import com.telvenor.android.presentation.home.updaterecord.StaffRecordFragment
import com.telvenor.android.presentation.home.updaterecord.CreateTaskFragment
import com.telvenor.android.presentation.home.updaterecord.UpdateRecordFragment
import com.telvenor.android.presentation.home.schooldownload.BackupProgressFragment
import com.telvenor.android.presentation.home.schooldownload.DifferenceDialog
import com.telvenor.android.presentation.home.schooldownload.LocationFragment
import com.telvenor.android.presentation.home.schooldownload.FingerprintDownloadFragment
import com.telvenor.android.presentation.home.schooldownload.FingerprintFragment
import com.telvenor.android.presentation.home.schooldownload.FingerprintSettingsFragment
import com.telvenor.android.presentation.home.schooldownload.FingerprintTutorialFragment
import com.telvenor.android.presentation.home.schooldownload.HomeMenuFragment
import com.telvenor.android.presentation.home.schooldownload.ProfileFragment
import com.telvenor.android.presentation.home.schooldownload.LocationSelectionFragment
import com.telvenor.android.presentation.home.schooldownload.SchoolDownloadFragment
import com.telvenor.android.presentation.home.schooldownload.SchoolDownloadFragment2
import com.telvenor.android.presentation.home.schooldownload.SchoolSetupFragment
import com.telvenor.android.presentation.home.schooldownload.StudentFragment
import com.telvenor.android.presentation.schoolfinalize.cook.SchoolCookFragment
import com.telvenor.android.presentation.schoolfinalize.cook.EnrollmentSchoolDetailFragment
import com.telvenor.android.presentation.schoolfinalize.cook.SchoolFinalizeFragment
import com.telvenor.android.presentation.schoolfinalize.cook.SchoolFinalizeFragment2
import com.telvenor.android.presentation.schoolfinalize.cook.SchoolInfoFragment
import com.telvenor.android.presentation.students.StudentsFragment
import com.telvenor.android.presentation.students.addstudent.EditStudentBaseFragment
import com.telvenor.android.presentation.students.backup.BackupFileUploadWorkerService
import com.telvenor.android.presentation.students.backup.BackupFileUploadWorkerServiceForSingle
import com.telvenor.android.presentation.students.restore.RestoreDatesFragment
import com.telvenor.android.presentation.students.restore.RestorePupilsFragment
import com.telvenor.android.presentation.students.restore.RestoreProgressFragment
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.presentation.utility.isNetworkConnected
import com.telvenor.android.presentation.utility.isServiceRunning
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.showDialog
import com.telvenor.myeoapp.R
import app.usb.FingerprintDevice
import com.pixplicity.easyprefs.library.Prefs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.format.DateTimeFormat

class HomeActivity :
    BottomNavActivity() {

    /**
     * Runs once, when the class is first initialized and before any instance exists, so both
     * native libraries are loaded before any code here runs; if either library cannot be loaded,
     * System.loadLibrary throws UnsatisfiedLinkError and the class cannot be used.
     */
    companion object {
        init {
            System.loadLibrary("fgtitalg")
            System.loadLibrary("fpcore")
        }
    }

    /**
     * Assigned in onCreate before anything reads it, so any access before onCreate throws because
     * it is lateinit.
     */
    private lateinit var binding: ActivityHomeBinding
    /**
     * Supplied by Koin as an AndroidX ViewModel scoped to this activity, so the fingerprint
     * objects and LiveData held on it survive a configuration change; the JvmName keeps its getter
     * from clashing with the private getViewModel method.
     */
    @get:JvmName("viewModelInstance")
    private val viewModel: HomeViewModel by viewModel()
    /**
     * Set only when the search tab is chosen; it is later used to refresh that screen after back
     * presses, and stays null until that tab has been opened once.
     */
    private var enrollmentFragment: EnrollmentSchoolDetailFragment? = null
    /**
     * Set only by showFragment code 5 and used to refresh the cook list when the user returns to
     * it.
     */
    private var cookListFragment: SchoolCookFragment? = null
    /**
     * Holds the latest non-null school list from the view model; it stays empty until the observer
     * delivers one.
     */
    var schools: List<SchoolItem> = arrayListOf()

    /**
     * Treats the last fragment in the manager's list as the one on top, so at least one fragment
     * must be present. The enrollment screen is refreshed whenever it is visible, but the cook
     * list is only updated when a SchoolCookFragment is the top fragment.
     */
    private fun refreshVisibleFragments() {

        val fragmentList: List<Fragment?> =
            supportFragmentManager.fragments
        val currentFragment: Fragment? =
            fragmentList[supportFragmentManager.fragments.size - 1]
        if (currentFragment != null) {
            Logger.logDebug("Marlow refreshEnrollFragment")
            if (enrollmentFragment != null && enrollmentFragment!!.isVisible) {
                enrollmentFragment!!.refreshOnResume()
                Logger.logDebug("Marlow EnrollmentSchoolDetailFragment")
            }


            if (currentFragment is SchoolCookFragment) {
                if (cookListFragment != null && cookListFragment!!.isVisible) {
                    cookListFragment!!.updateList()
                    Logger.logDebug("Marlow CookListFragment")
                }
            }
        }


    }

    /**
     * Must run before any broadcast is expected and is undone in onDestroy. The action string has
     * to match the sender's exactly, character for character.
     */
    private fun registerImportantMsgReceiver() {
        LocalBroadcastManager
            .getInstance(this)
            .registerReceiver(
                importantMsgReceiver,
                IntentFilter("intent.action.improtant_msg")
            )
    }

    /**
     * An intent with no "data" extra still opens the dialog, with an empty string; a null intent
     * is ignored.
     */
    private val importantMsgReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent?
            ) {
                Logger.logDebug("DeviceUpdate , importanct msg onReceive")
                if (intent != null) {
                    val data: String? =
                        intent.getStringExtra("data")
                    showImportantMsgDialog(
                        data ?: ""
                    )
                }
            }
        }

    /**
     * Maps each bottom tab to a new fragment instance each time it is selected. Home is added with
     * addFragmentNow, while the other four tabs replace the container. Returning true lets the bar
     * show the tapped item as selected.
     */
    private val navItemListener =
        BottomNavigationView.OnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.bottom_nav_home -> {
                    val fragment =
                        ProfileFragment()
                    addFragmentNow(
                        R.id.container,
                        fragment,
                        fragment.javaClass.simpleName
                    )
                }
                R.id.bottom_nav_sschool -> {
                    val fragment =
                        SchoolSetupFragment()
                    replaceFragment(
                        R.id.container,
                        fragment,
                        fragment.javaClass.simpleName
                    )
                }

                R.id.bottom_nav_astudent -> {
                    val fragment =
                        StudentFragment()
                    replaceFragment(
                        R.id.container,
                        fragment,
                        fragment.javaClass.simpleName
                    )
                }
                R.id.bottom_nav_more -> {
                    val fragment =
                        HomeMenuFragment()
                    replaceFragment(
                        R.id.container,
                        fragment,
                        fragment.javaClass.simpleName
                    )
                }
                // Keeps a reference to this instance so that back presses and
                // popEnrollmentFragment can refresh it later.
                R.id.bottom_nav_search -> {
                    val fragment =
                        EnrollmentSchoolDetailFragment()
                    enrollmentFragment = fragment
                    replaceFragment(
                        R.id.container,
                        fragment,
                        fragment.javaClass.simpleName
                    )
                }

            }
            // Runs after every tab change, so tab switching while online can also trigger a
            // maintenance fetch.
            checkLastSync()
            true
        }

    /**
     * Unchecks all five tabs so that onBackPressed can then mark only Home as selected.
     */
    private fun clearBottomNavSelection() {
        binding.bottomNavigation.menu.findItem(R.id.bottom_nav_home).isChecked =
            false
        binding.bottomNavigation.menu.findItem(R.id.bottom_nav_sschool).isChecked =
            false
        binding.bottomNavigation.menu.findItem(R.id.bottom_nav_astudent).isChecked =
            false
        binding.bottomNavigation.menu.findItem(R.id.bottom_nav_search).isChecked =
            false
        binding.bottomNavigation.menu.findItem(R.id.bottom_nav_more).isChecked =
            false
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initialize depends on binding, so it must run after setContentView.
        initialize()
    }

    private fun initialize() {
        // Observers are attached before any fetch below starts, so no result from this creation's
        // requests arrives unobserved.
        observeViewModel()
        selectCurrentNavItem()
        // When offline, the school list comes from local storage; when online, nothing here loads
        // it.
        if (!isNetworkConnected(this)) {
            viewModel.getSchoolListLocal()
        }
        // The flag is cleared again in onStop and when the user confirms the exit dialog.
        MyApplication.debugMode = true
        registerImportantMsgReceiver()

        if (isNetworkConnected(this)) {
            fetchAppSettings()
        }
        // Order after this point: backup check, warning banner, then a maintenance fetch if
        // online.
        checkBackupTime()
        updateNetworkWarning()
        syncDataIfOnline()
    }

    private fun selectCurrentNavItem() {
        binding.bottomNavigation.setOnNavigationItemSelectedListener(navItemListener)
        // launchCount values 0 to 4 choose the tabs in bar order, for example 2 selects the
        // student tab; any other value gives no item.
        val item: MenuItem? = when (MyApplication.launchCount) {
            0 -> binding.bottomNavigation.menu.findItem(R.id.bottom_nav_home)
            1 -> binding.bottomNavigation.menu.findItem(R.id.bottom_nav_sschool)
            2 -> binding.bottomNavigation.menu.findItem(R.id.bottom_nav_astudent)
            3 -> binding.bottomNavigation.menu.findItem(R.id.bottom_nav_search)
            4 -> binding.bottomNavigation.menu.findItem(R.id.bottom_nav_more)

            else -> null
        }
        // Checking the item only marks it; the listener is called directly so the matching
        // fragment is actually shown, unless the container holds the screens restored with the
        // activity.
        item?.isChecked = true
        if (supportFragmentManager.findFragmentById(R.id.container) == null) navItemListener.onNavigationItemSelected(
            item!!
        )
    }

    /**
     * Builds a title-less dialog from dialog_app_update. It joins the two server messages with a
     * newline, for example "A" and "B" become "A\nB".
     */
    private fun showUpdateDialog(appSetting: AppSetting) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // With a forced download the dialog cannot be dismissed by back or an outside tap, and the
        // cancel icon is hidden below, so the update button is the only control left.
        if (appSetting.isAndroidForcedownlaod) {
            dialog.setCancelable(false)
        }
        dialog.setContentView(R.layout.dialog_app_update)
        val tvErrorMessage =
            dialog.findViewById(R.id.txt_error_msg) as TextView
        val ivCancel =
            dialog.findViewById(R.id.ivCancel) as ImageView
        val btnUpdateNow =
            dialog.findViewById(R.id.btnUpdateNow) as Button
        tvErrorMessage.text =
            appSetting.androidMessage1 + "\n" + appSetting.androidMessage2
        if (appSetting.isAndroidForcedownlaod) {
            makeGone(ivCancel)
        }
        ivCancel.setOnClickListener(
            View.OnClickListener { dialog.dismiss() })
        // Tapping update opens the store but does not dismiss the dialog, so a forced dialog is
        // still showing when the user comes back.
        btnUpdateNow.setOnClickListener(
            View.OnClickListener { openPlayStore() })

        // Show the dialog
        dialog.show()
    }

    /**
     * The callback gets a string from DifferenceDialog and opens the important message list, code
     * 5022, with that string under the "data" argument.
     */
    private fun showImportantMsgDialog(data: String) {

        val impMsg: DifferenceDialog =
            DifferenceDialog(data, {

                val bundle = Bundle()
                bundle.putString("data", it)
                showFragmentById(
                    5022,
                    bundle

                )
            })
        // Show the dialog
        impMsg.show(
            supportFragmentManager,
            impMsg.tag
        )
    }

    /**
     * The inner catch retries with the same intent. The outer catch logs and drops any exception,
     * including one from the retry, so a device with no handler simply stays on the dialog.
     */
    private fun openPlayStore() {
        try {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.telvenor.myeoapp")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.telvenor.myeoapp")
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each observer ignores null values. The class data observer only hides the progress dialog,
     * and the school list observer only caches the list in schools.
     */
    private fun observeViewModel() {
        viewModel.classAndBanksData.observe(this) {
            if (it != null) {

                dismissProgressDialog()
            }
        }
        viewModel.schoolList.observe(this) {
            if (it != null) {
                this.schools = it
            }
        }
        // Only a successful response is saved under "app_setting" as JSON and then
        // version-checked; a failed status changes nothing.
        viewModel.deviceUpdateData.observe(this) {
            if (it != null) {
                if (it.isStatus()) {
                    Prefs.putString(
                        "app_setting",
                        Gson().toJson(
                            it
                        )
                    )
                    checkAppVersion(it)
                }
            }
        }
        supportFragmentManager.addOnBackStackChangedListener(
            createBackStackListener()
        )
        // On success, the info is stamped with the current time in the same pattern that
        // checkLastSync parses, saved under "maintenance_info", and only then checked for an
        // active maintenance window.
        viewModel.maintenanceInfoData.observe(this) {
            if (it != null) {
                if (it.isStatus()) {
                    it.info?.lastSavedTime =
                        DateTime().toString(
                            "dd/MM/yy hh:mm a"
                        )
                    Prefs.putString(
                        "maintenance_info",
                        Gson().toJson(
                            it.info
                        )
                    )
                    showMaintenanceMessage()
                }
            }
        }


    }

    /**
     * FaqFragment is not resumed by a pop alone here, so its onResume is called whenever it is
     * again on top of the container.
     */
    private fun createBackStackListener(): FragmentManager.OnBackStackChangedListener {
        return FragmentManager.OnBackStackChangedListener {
            val currentFragment =
                supportFragmentManager.findFragmentById(R.id.container)
            if (currentFragment != null && currentFragment is FaqFragment) {
                currentFragment.onResume()
            }
        }
    }

    /**
     * Reads the last backup attempt time from Prefs. When that time is at most five minutes old,
     * it starts the bulk upload service, provided neither upload service is already running and
     * the device is online. An empty stored value skips everything.
     */
    private fun checkBackupTime() {
        val lastTryTime = Prefs.getString(
            "backup_try_time",
            ""
        )
        Logger.logDebug("BackupWork LastBackupTime : $lastTryTime")

        if (lastTryTime.length > 0) {
            Logger.logDebug("BackupWork LastBackupTime : $lastTryTime")
            // The stored string must match this pattern, the same one written below, because
            // parseDateTime throws on any other format.
            val formatter =
                DateTimeFormat.forPattern("dd/MM/yy hh:mm a")
            val back5Date = formatter.parseDateTime(lastTryTime)
            // Despite its name, days holds whole minutes. For example, a last try at 10:00 checked
            // at 10:03 gives 3; a stored time in the future gives a negative value, which also
            // counts as recent.
            val days = Period(
                back5Date,
                DateTime(),
                PeriodType.minutes()
            ).minutes
            Logger.logDebug("BackupWork LastBackup and Now difference : $days")


            // Example: at 10:07 after a 10:00 try the value is 7, so only a log line is written
            // and no service starts.
            if (days > 5) {
                Logger.logDebug("BackupWork Difference is more so its general open")
            } else {
                Logger.logDebug("BackupWork 5 min Difference found so try to upload if possible")
                if (!isServiceRunning(this, BackupFileUploadWorkerService::class.java)) {
                    if (!isServiceRunning(this, BackupFileUploadWorkerServiceForSingle::class.java)) {
                        if (isNetworkConnected(this)) {
                            // From API 26 a background start must go through
                            // startForegroundService; older versions use startService.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(Intent(this, BackupFileUploadWorkerService::class.java)) else startService(Intent(this, BackupFileUploadWorkerService::class.java))
                            // The attempt time is refreshed only when a service is actually
                            // started, so the five-minute window moves forward from each launch.
                            Prefs.putString(
                                "backup_try_time",
                                DateTime().toString(
                                    "dd/MM/yy hh:mm a"
                                )
                            )
                            Logger.logDebug("BackupWork service " + DateTime().toString(
                                "dd/MM/yy hh:mm a"
                            ))
                        }
                    }
                }
            }
        }
    }


    /**
     * Shows the status text whenever MyApplication.loggedIn is true and hides it otherwise; the
     * current network state plays no part. It runs on creation and on every resume.
     */
    private fun updateNetworkWarning() {
        if (MyApplication.loggedIn) {
            val tvNetworkWarning = binding.llNetworkWarning
            makeVisible(
                tvNetworkWarning.tvNetworkStatus
            )
        } else {
            val tvNetworkWarning = binding.llNetworkWarning
            makeGone(
                tvNetworkWarning.tvNetworkStatus
            )
        }
    }

    private fun getViewModel(): HomeViewModel {
        return viewModel
    }

    /**
     * Does nothing while offline. With saved maintenance info, a fresh fetch happens only while
     * that info says maintenance is on; with none saved, it always fetches.
     */
    private fun checkLastSync() {
        if (isNetworkConnected(this)) {
            val maintenanceInfo: MaintenanceInfo? =
                SessionStore.getMaintenanceInfo()

            if (maintenanceInfo != null) {
                val formatter =
                    DateTimeFormat.forPattern("dd/MM/yy hh:mm a")
                // lastSavedTime must be in the "dd/MM/yy hh:mm a" form written by the maintenance
                // observer, or parsing throws.
                val backDate = formatter.parseDateTime(
                    maintenanceInfo.lastSavedTime
                )
                val currentDate =
                    DateTime()
                val difference =
                    Period(
                        backDate,
                        currentDate,
                        PeriodType.minutes()
                    ).minutes
                Logger.logDebug(
                    "Differece After last saved or api call : $difference"
                )
                if (isMaintenanceWindowActive) {
                    syncDataIfOnline()
                }
            } else {
                syncDataIfOnline()
            }
        }
    }

    /**
     * The result comes back through maintenanceInfoData, whose observer saves the info and may
     * open the maintenance screen.
     */
    private fun syncDataIfOnline() {
        if (isNetworkConnected(this)) {
            getViewModel().getMaintenanceInfo()
        }
    }

    /**
     * True while the saved maintenance info says maintenance is on, read afresh on every call.
     */
    private val isMaintenanceWindowActive: Boolean
        get() = SessionStore.getMaintenanceInfo()?.isMaintenanceOn() ?: false

    /**
     * While maintenance is on, the maintenance screen is opened over Home; it shows the server's
     * message and window, and closes the app on back.
     */
    private fun showMaintenanceMessage() {
        if (isMaintenanceWindowActive) {
            startActivity(ScreenNavigator.createMaintenanceRunningIntent(this))
        }
    }

    /**
     * Hands the same HomeViewModel to BottomNavActivity through this override.
     */
    override fun getErrorViewModel(): HomeViewModel {

        return getViewModel()
    }


    /**
     * When the activity is reused with a new intent, onCreate does not run again, so the backup
     * check is repeated here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        checkBackupTime()
    }

    /**
     * Leaves the add-school screen through onBackPressed, so its guards and refreshes apply. It
     * then fills the string resource's format argument with the school code, using an empty string
     * when the code is null.
     */
    fun onSchoolAdded(
        addSchoolRS: AddSchoolResponse
    ) {
        onBackPressed()

        var message = resources.getString(
            R.string.school_added_successfully
        )
        message =
            String.format(
                message,
                addSchoolRS.schoolCode ?: ""
            )
        showDialog(
            getString(R.string.app_name),
            message,
            getString(R.string.ok),
            { dialogInterface, i -> dialogInterface.dismiss() })
    }

    override fun onResume() {
        super.onResume()
        updateNetworkWarning()
    }

    /**
     * Goes back first, then refreshes the enrollment screen, but only if it is still visible.
     */
    fun popEnrollmentFragment() {
        onBackPressed()
        if (enrollmentFragment != null && enrollmentFragment!!.isVisible) {
            enrollmentFragment!!.refreshOnResume()
        }
    }

    /**
     * Same pattern for the cook list: back first, then update only if that fragment is visible.
     */
    fun popCookListFragment() {
        onBackPressed()
        if (cookListFragment != null && cookListFragment!!.isVisible) {
            cookListFragment!!.updateList()
        }

    }

    /**
     * Results arrive through deviceUpdateData, which is observed in observeViewModel.
     */
    fun fetchAppSettings() {
        viewModel.scheduleDeviceUpdate(this,this)
    }

    /**
     * Stored on the view model so that fragments can get it back through getFingerPrint after a
     * configuration change.
     */
    fun setFingerPrint(fingerPrint: FingerprintManager) {

        viewModel.navigator = fingerPrint
    }

    /**
     * Likewise kept on the view model and read back through getFpModule.
     */
    fun setFpModule(fpModule: FingerprintDevice) {

        viewModel.tracker = fpModule
    }

    /**
     * Adds the screen for a school-finalize code to the container. Codes 2, 3, 4 and 6 all open
     * SchoolInfoFragment; unknown codes add nothing.
     */
    fun showFragment(
        fragmentCode: Int,
        bundle: Bundle? = null
    ) {
        var fragment: Fragment? = null

        when (fragmentCode) {
            1 -> fragment =
                SchoolFinalizeFragment2()

            // Code 5 is handled completely here and returns early, because it also records the
            // instance in cookListFragment for later refreshes.
            5 -> {

                fragment = SchoolCookFragment()
                cookListFragment =
                    fragment
                if (bundle != null) {
                    fragment.setArguments(bundle)
                }

                if (cookListFragment != null) {
                    addFragment(
                        R.id.container,
                        cookListFragment!!,
                        cookListFragment!!.javaClass.simpleName
                    )
                }
                return
            }

            2 -> fragment =
                SchoolInfoFragment()

            3 -> fragment =
                SchoolInfoFragment()

            4 -> fragment =
                SchoolInfoFragment()

            6 -> fragment =
                SchoolInfoFragment()

            7 -> fragment =
                SchoolFinalizeFragment()

            else -> {}
        }

        // Arguments are attached only when both a bundle and a matching fragment exist.
        if (bundle != null && fragment != null) {
            fragment.setArguments(bundle)
        }
        fragment?.let {
            addFragment(R.id.container, it, it.javaClass.simpleName)
        }
    }

    fun checkAppVersion(
        appSetting: AppSetting
    ) {
        if (appSetting.androidCurrversion != null) {
            if (appSetting.androidCurrversion!!.length > 0) {
                val currentVersion = "2.1".toDouble()
                val newVersion: Double =
                    appSetting.androidCurrversion?.toDouble() ?: 1.0
                if (newVersion > currentVersion) {
                    showUpdateDialog(appSetting)
                }
            }
        }
    }


    /**
     * Adds a new screen for a numeric code, tagged with its class's simple name. onBackPressed
     * later uses those same tags with findFragmentByTag to reach the important message list and
     * the conversation screens. Codes with no match add nothing.
     */
    fun showFragmentById(
        fragmentCode: Int,
        bundle: Bundle? = null
    ) {
        var fragment: Fragment? = null
        when (fragmentCode) {
            4997 -> fragment =
                FaqFragment()

            4998 -> fragment =
                DownloadFragment()

            49971 -> fragment =
                FaqDetailFragment()

            49972 -> fragment =
                FaqImagesFragment()

            4999 -> fragment =
                FingerprintDownloadFragment()

            5000 -> fragment =
                LocationFragment()

            5001 -> fragment =
                LocationSelectionFragment()

            5007 -> fragment =
                SchoolDownloadFragment()

            5009 -> fragment =
                FingerprintTutorialFragment()

            5010 -> fragment =
                FingerprintFragment()

            5011 -> fragment =
                StudentsFragment()

            5012 -> fragment =
                EditStudentBaseFragment()

            5013 -> fragment =
                AdminFeatureFragment()

            5014 -> fragment =
                AddSchoolFragment()

            5018 -> fragment =
                CreateInvitationFragment()

            5019 -> fragment =
                GenerateQrFragment()

            5020 -> fragment =
                GenerateTrainingQrFragment()
            5025 -> fragment =
                HelpDeskFragment()
            5026 -> fragment =
                ConversationsFragment()
            5027 -> fragment =
                ConversationMessageListFragment()
            5028 -> fragment =
                NewConversationMessageFragment()
            5029 -> fragment =
                ConversationDetailFragment()

            5030 -> fragment =
                RestoreDatesFragment()

            5031 -> fragment =
                RestorePupilsFragment()

            5032 -> fragment =
                RestoreProgressFragment()

            5033 -> fragment =
                ShipmentTabsFragment()

            5034 -> fragment =
                ShipmentLogFragment()

            5035 -> fragment =
                ShipmentUploadFragment()

            5022 -> fragment =
                ImportantMessageListFragment()

            5023 -> fragment =
                ImportantMessageDetailFragment()

            5037 -> {
                fragment = SchoolDownloadFragment2()
            }
            5038 -> fragment =
                BackupProgressFragment()
            5039 -> fragment =
                GenerateMissingQrFragment()

            5040 -> fragment =
                FingerprintSettingsFragment()
            5050 -> fragment =
                UpdateRecordFragment()
            // Codes 5038 and 5051 create two different classes that are both named
            // BackupProgressFragment, so the two screens get the same tag string.
            5051 -> fragment =
                com.telvenor.android.presentation.home.updaterecord.BackupProgressFragment()
            5052 -> fragment =
                CreateTaskFragment()
            5053 -> fragment =
                StaffRecordFragment()

            else -> {}
        }

        if (bundle != null && fragment != null) {
            fragment.arguments = bundle
        }
        fragment?.let { addFragment(R.id.container, it, it.javaClass.simpleName) }
    }

    /**
     * Pops two back stack entries and then opens ShipmentTabsFragment, code 5033, in their place.
     */
    fun resetToSchoolList() {

        supportFragmentManager.popBackStack()
        supportFragmentManager.popBackStack()
        showFragmentById(5033, null)
    }

    fun getFingerPrint(): FingerprintManager? {

        return this.viewModel.navigator
    }

    fun getFpModule(): FingerprintDevice? {
        return viewModel.tracker
    }

    /**
     * With back stack entries present, it pops or defers to the top fragment's own confirmation,
     * then updates the tab selection and refreshes the screen that is now on top. With an empty
     * back stack, it asks before leaving the app.
     */
    override fun onBackPressed() {

        if (supportFragmentManager.backStackEntryCount > 0) {

            var cpt: Int =
                supportFragmentManager.backStackEntryCount
            Logger.logDebug("BackStackEntryCount : $cpt")
            // The last entry in the manager's fragment list is treated as the current screen.
            val frag = supportFragmentManager.fragments
            val currentFragment: Fragment? =
                frag[frag.size - 1]


            // The four guarded screens are popped only when their flag allows it; otherwise the
            // fragment itself is asked to confirm, and nothing is popped by this press.
            if (currentFragment != null && currentFragment is SchoolInfoFragment) {
                if (currentFragment.isSaved) {
                    supportFragmentManager.popBackStack()
                } else {
                    currentFragment.confirmBackPress()
                }
            } else if (currentFragment != null && currentFragment is SchoolFinalizeFragment2) {
                // For SchoolFinalizeFragment2, a true needsReload pops right away; otherwise its
                // own toolbar back handling runs.
                if (currentFragment.needsReload) {
                    supportFragmentManager.popBackStack()
                } else {
                    currentFragment.onToolbarBackPressed()
                }
            } else if (currentFragment != null && currentFragment is EditStudentBaseFragment) {
                if (currentFragment.isExitConfirmed()) {
                    supportFragmentManager.popBackStack()
                }else{
                    currentFragment.showBackPressDialog()
                }
            } else if (currentFragment != null && currentFragment is SchoolFinalizeFragment) {
                // For SchoolFinalizeFragment, a true isDataChanged pops right away; otherwise
                // confirmLeave is called.
                if (currentFragment.isDataChanged()) {
                    supportFragmentManager.popBackStack()
                } else {
                    currentFragment.confirmLeave()
                }
            } else {
                try {
                    supportFragmentManager.popBackStack()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            cpt = supportFragmentManager.backStackEntryCount
            Logger.logDebug("BackStackEntryCount : $cpt")

            // When the count reads one, all tabs are unchecked and Home alone is marked as
            // selected.
            if (supportFragmentManager.backStackEntryCount == 1) {
                clearBottomNavSelection()
                binding.bottomNavigation.menu.findItem(R.id.bottom_nav_home).isChecked =
                    true
            }

            // Leaving one of the school screens triggers the enrollment and cook list refresh.
            if (currentFragment != null && (currentFragment is SchoolInfoFragment
                        || currentFragment is SchoolCookFragment
                        || currentFragment is SchoolFinalizeFragment2 || currentFragment is EnrollmentSchoolDetailFragment)
            ) {
                refreshVisibleFragments()
            }

            // The top fragment is read again to choose which refresh to run. School screens, FAQ,
            // important message detail and new message each have their own branch; any other
            // screen gets none.
            val currVisibleFragment = supportFragmentManager.fragments
            var topVisibleFragment: Fragment? =
                currVisibleFragment[currVisibleFragment.size - 1]
            if (topVisibleFragment != null && (topVisibleFragment is SchoolInfoFragment
                        || topVisibleFragment is SchoolCookFragment
                        || topVisibleFragment is SchoolFinalizeFragment2
                        || topVisibleFragment is EnrollmentSchoolDetailFragment)
            ) {
                refreshVisibleFragments()
            } else if (topVisibleFragment != null && topVisibleFragment is FaqFragment) {
                topVisibleFragment.reloadFaqs()
            } else if (topVisibleFragment != null && topVisibleFragment is ImportantMessageDetailFragment) {
                // Coming back over the detail screen reloads the message list found by its
                // class-name tag. The cast is valid because that tag is only given to
                // ImportantMessageListFragment.
                val topFragment: Fragment? =
                    supportFragmentManager.findFragmentByTag(
                        ImportantMessageListFragment::class.java.simpleName
                    )
                if (topFragment != null) {


                    (topFragment as ImportantMessageListFragment).refreshData()
                }
            } else if (topVisibleFragment != null && topVisibleFragment is NewConversationMessageFragment) {
                // Each of the three conversation screens is refreshed only if it exists and is
                // visible, so screens that are not shown do not reload.
                var convListFrag: Fragment? = supportFragmentManager.findFragmentByTag(
                    ConversationsFragment::class.java.simpleName
                )
                if (convListFrag != null && convListFrag.isVisible) {
                    (convListFrag as ConversationsFragment).refreshCurrentTab()
                }
                var msgListFrag: Fragment? = supportFragmentManager.findFragmentByTag(
                    ConversationMessageListFragment::class.java.simpleName
                )
                if (msgListFrag != null && msgListFrag.isVisible) {
                    (msgListFrag as ConversationMessageListFragment).loadMessages()
                }
                var replyFrag: Fragment? = supportFragmentManager.findFragmentByTag(
                    HelpDeskFragment::class.java.simpleName
                )
                if (replyFrag != null && replyFrag.isVisible) {
                    (replyFrag as HelpDeskFragment).reloadTickets()
                }
            }

        } else {
            // An empty back stack means the user is on the root screen, so leaving needs
            // confirmation.
            val title = getString(R.string.app_name)
            val msg = "Are you sure do you want to exit from App?"
            showDialog(title, msg,
                getString(R.string.ok),
                { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                    // The debug flag is cleared before the base onBackPressed finishes the
                    // activity; cancel only closes the dialog.
                    MyApplication.debugMode = false
                    super@HomeActivity.onBackPressed()
                },
                getString(R.string.cancel),
                { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                })
        }
    }

    /**
     * Unregisters the receiver registered in initialize before the activity is torn down, so no
     * broadcast reaches a destroyed activity.
     */
    override fun onDestroy() {
        LocalBroadcastManager
            .getInstance(this)
            .unregisterReceiver(importantMsgReceiver)
        super.onDestroy()
    }

    /**
     * The debug flag is turned off every time the activity leaves the foreground.
     */
    override fun onStop() {
        MyApplication.debugMode = false
        super.onStop()
    }
}
