/*
 * Runs the student screen of the school download flow. The user picks a state and a school,
 * confirms it as the working draft, and then captures, restores, downloads and uploads pupils for
 * that school. Draft data is kept in Prefs as Gson JSON under "draft_finalize_school_student",
 * "draft_finalize_student" and "select_state_for_student". restoreDraft reads the second key to
 * choose between the school-picking layout and the student layout with its three-tab pager.
 * Requests go through StudentViewModel, and their LiveData results come back through
 * observeViewModel to handlers that hide progress and rewrite button and tab labels. Child screens
 * return through onActivityResult, and other screens open through HomeActivity.showFragmentById.
 */
package com.telvenor.android.presentation.home.schooldownload

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.telvenor.android.binding.FragmentStudentBinding
import com.telvenor.android.model.DateWiseRestorePupilResponse
import com.telvenor.android.model.LoginUserResponse
import com.telvenor.android.model.PupilOnBackup
import com.telvenor.android.model.PupilCountInSchoolRS
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.model.SchoolPupil
import com.telvenor.android.model.SchoolPupilListResponse
import com.telvenor.android.model.StateItem
import com.telvenor.android.model.Student
import com.telvenor.android.model.StudentItemUploaded
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.adapter.ListPagerAdapter
import com.telvenor.android.presentation.students.StudentViewModel
import com.telvenor.android.presentation.students.addstudent.RestorePinDialog as AddStudentDialog
import com.telvenor.android.presentation.students.restore.RestorePinDialog
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.openAppDetailsSettings
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.isNetworkConnected
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.showDialog
import com.telvenor.android.presentation.utility.showNoInternetDialog
import com.telvenor.android.presentation.utility.startFragment
import com.telvenor.android.presentation.utility.startFragmentOptionally
import com.telvenor.android.presentation.utility.deleteRecursively
import com.telvenor.myeoapp.R
import com.pixplicity.easyprefs.library.Prefs
import com.thanosfisherman.mayi.Mayi
import com.thanosfisherman.mayi.PermissionBean
import com.thanosfisherman.mayi.PermissionToken
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import me.ydcool.lib.qrmodule.activity.QrScannerActivity

/**
 * Setup runs from onActivityCreated, which comes after onCreateView has assigned binding, so every
 * binding access in initialize depends on that order.
 */
class StudentFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentStudentBinding
    /**
     * On the JVM the getter of this property would be named getViewModel and clash with the
     * getViewModel() override below, so the getter is given another name.
     */
    @get:JvmName("viewModelInstance")
    private val viewModel: StudentViewModel by viewModel()
    override fun getViewModel(): StudentViewModel = viewModel
    /**
     * Restored from Prefs JSON or built from a selection result. While it is null,
     * school?.schoolId.toString() produces the text "null".
     */
    private var school: SchoolItem? = null
    /**
     * Created by showDraftRestore and null until then, so calls through pagerAdapter?.listFragment
     * do nothing before a draft is restored.
     */
    private var pagerAdapter: ListPagerAdapter? = null
    /**
     * Holds the last scanned text after it is cut to its final path segment. onStudentLookup reads
     * it later, so the lookup result is paired with the most recent scan.
     */
    private var scannedCode: String? = ""

    /**
     * Set from the 5002 result or from "select_state_for_student". onSelectStateClick refuses to
     * load schools while it is null.
     */
    private var selectedState: StateItem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStudentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Points the view model's baseDir at the app-name folder under the external Documents files
     * directory, creating it when missing; mkdir creates only that last level. It then starts the
     * local loads, registers observers and listeners, and finally calls restoreDraft to choose the
     * layout. updateTabs with an empty list writes zero counts, and getTabAt returns null while
     * the pager has no tabs yet, so those labels are skipped.
     */
    private fun initialize() {
        setToolbarTitle()
        val directory = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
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
        if (!directory.exists()) {
            directory.mkdir()
        }
        Logger.logDebug("StudentItem Student dir created : ${directory.absolutePath}")
        viewModel.baseDir = directory
        viewModel.loadStudentItemListUpload()
        viewModel.loadUploadedNamesFromFiles()
        updateTabs(ArrayList())
        observeViewModel()
        bindClickListeners()
        restoreDraft()
    }

    private fun setToolbarTitle() {
        val title = getString(R.string.students) + " - AppV. (2.1)"
        binding.toolbar.tvTitle.text = title
    }

    /**
     * Shows the school-picking layout and fills it from earlier picks. The school card is filled
     * only when "draft_finalize_school_student" holds JSON. onSaveConfirmed and resetDraft write
     * an empty string there, so after either of them the card keeps whatever text it already had.
     */
    private fun loadDraftState() {
        binding.nlStudentContent.makeGone()
        binding.nlSchoolContent.makeVisible()
        val prefSchool = Prefs.getString("draft_finalize_school_student", "")
        Logger.logDebug("draftFinalizeSchool : $prefSchool")
        if (prefSchool.isNotEmpty()) {
            school = Gson().fromJson(prefSchool, SchoolItem::class.java)
            school?.let {
                binding.txtSchoolTitle.text = it.schoolTitle
                binding.txtCode.text = getString(R.string.school_code).format(it.schoolCode)
                binding.txtStatus.text = getString(R.string.school_status).format(it.getStatusText())

                // Only non-empty parts are joined, in order. For example, state "A", a null LGA,
                // an empty ward and city "C" give "A, C".
                binding.txtSchoolAddress.text = listOf(
                    it.stateTitle,
                    it.lgaTitle,
                    it.wardTitle,
                    it.cityTitle
                ).filter { filterItem -> !filterItem.isNullOrEmpty() }.joinToString(", ")
            }
        }

        // The state is refilled separately from the school, so a saved state appears even when no
        // school is saved.
        val prefState = Prefs.getString("select_state_for_student", "")
        if (prefState.isNotEmpty()) {
            selectedState = Gson().fromJson(prefState, StateItem::class.java)
            binding.edStateName.setText(selectedState?.stateTitle ?: "")
        }
    }

    /**
     * edStateName opens the state picker through onSchoolSearchClick. edSchoolTitle loads the
     * schools for the chosen state through onSelectStateClick.
     */
    private fun bindClickListeners() {
        binding.edStateName.setOnClickListener { onSchoolSearchClick(it) }
        binding.edSchoolTitle.setOnClickListener { onSelectStateClick(it) }
        binding.btnValidate.setOnClickListener { onValidateClick(it) }
        binding.btnAdd.setOnClickListener { onAddStudentClick(it) }
        binding.btnCamera.setOnClickListener { onCameraClick(it) }
        binding.btnEmptyDraft.setOnClickListener { onEmptyDraftClick(it) }
        binding.tvRestore.setOnClickListener { onRestoreClick(it) }
        binding.btnDownload.setOnClickListener { onDownloadClick(it) }
        binding.btnFetch.setOnClickListener { onFetchClick(it) }
        binding.btnRefresh.setOnClickListener { onRefreshClick(it) }
        binding.btnInfo.setOnClickListener { onInfoClick(it) }
    }

    /**
     * Opens the state selection screen; the chosen state comes back with request code 5002.
     */
    private fun onSchoolSearchClick(view: View?) {
        startFragmentOptionally(
            this, ScreenNavigator.createStateSelectionIntent(
                requireActivity()
            ), 5002
        )
    }


    /**
     * The school list arrives through schoolsForPupil in onSyncStatusChanged, which hides the
     * progress shown here and opens the selection screen.
     */
    private fun onSelectStateClick(view: View?) {
        if (selectedState == null) {
            activity?.let {
                showCustomToast(
                    it, getString(R.string.select_state)
                )
            }
            return
        }
        showProgress()
        viewModel.loadSchoolListForPupilForCheck(selectedState?.stateId.toString())
    }

    /**
     * Offline this does nothing and shows no message. onFetchClick checks the network first and
     * shows the no-internet dialog instead. The count returns through pupilCountInSchool to
     * updateSchoolDb.
     */
    private fun fetchRecords() {
        if (context?.isNetworkConnected() == true) {
            showProgress()
            viewModel.loadPupilCountInSchool(school?.schoolId.toString())
        }
    }

    /**
     * The counts return through pupilsCountResult to updateTotals. Progress appears only for
     * isRestore, so refreshStudents reloads without it. Offline, no request is made.
     */
    private fun loadStudents(isRestore: Boolean = false) {
        if (context?.isNetworkConnected() == true) {
            if (isRestore) showProgress()
            viewModel.loadPupilsCount(school?.schoolId.toString())
        }
    }

    private fun onValidateClick(view: View?) {
        confirmStudent()
    }

    private fun onAddStudentClick(view: View?) {
        checkAndAddStudent()
    }

    private fun onCameraClick(view: View?) {
        requestCameraPermission()
    }

    private fun onInfoClick(view: View?) {
        showStudentsUploadDraftDialog()
    }

    private fun onRestoreClick(view: View?) {
        showRestoreDraftPin()
    }

    private fun onEmptyDraftClick(view: View?) {
        activity?.let {
            showDialog(
                it,
                getString(R.string.app_name),
                getString(R.string.empty_draft_msg),
                getString(R.string.str_proceed),
                { dialog, _ ->
                    dialog.dismiss()
                    // The draft, the files and the tables are cleared only after the user chooses
                    // to proceed.
                    resetDraft()
                },
                getString(R.string.cancel),
                { dialog, _ -> dialog.dismiss() })
        }
    }

    /**
     * Online, the user chooses between viewing counts and downloading. Offline, the stored records
     * on screen 5037 open directly.
     */
    private fun onDownloadClick(view: View?) {
        if (context?.isNetworkConnected() == true) {
            showDownloadDialog()
        } else {
            openOfflineRecords()
        }
    }

    private fun onFetchClick(view: View?) {
        if (context?.isNetworkConnected() == true) {
            fetchRecords()
        } else {
            activity?.showNoInternetDialog()
        }
    }

    private fun onRefreshClick(view: View?) {
        // Does nothing until a draft has been restored and the pager holds its list fragment.
        pagerAdapter?.listFragment?.startManualBackup(true)
    }

    private fun showStudentsUploadDraftDialog() {
        // The upload screen opens only from the dialog's callback, not directly.
        val dialog = ConfirmDialog { startFragment(this, ScreenNavigator.createStudentsUploadIntent(requireActivity())) }
        dialog.show(childFragmentManager, dialog.tag)
    }

    /**
     * A school must be chosen first. "Yes" leads to onSaveConfirmed, which makes it the working
     * draft.
     */
    private fun confirmStudent() {
        if (school == null) {
            activity?.let {
                showCustomToast(
                    it, getString(R.string.school_validation)
                )
            }

        } else {
            val mgs = getString(R.string.student_confirmation)

            activity?.let {
                showDialog(it,
                    getString(R.string.app_name),
                    mgs,
                    getString(R.string.yes),
                    { dialog, which -> onSaveConfirmed(dialog, which) },
                    getString(R.string.cancel),
                    { dialog, _ -> dialog.dismiss() })
            }

        }
    }

    private fun showDraftRestore() {
        // Each restore replaces any earlier adapter. The labels start at zero until updateTabs and
        // updateLogTab write real counts into tabs 0 to 2.
        pagerAdapter = ListPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.getTabAt(0)?.text = "Field Capture (0)"
        binding.tabLayout.getTabAt(1)?.text = "COMPD (0)"
        binding.tabLayout.getTabAt(2)?.text = "U.LOG (0)"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // viewLifecycleOwner throws when there is no view, so observers are only re-registered
        // while the view exists and is shown, and only when none are registered yet.
        if (view != null && isVisible && !viewModel.itemStatus.hasObservers()) {
            // register observers again
            observeViewModel()
        }
        // 5002 returns a state, 50061 and 50062 return a school, and 1003 returns the QR scanner
        // text.
        when (requestCode) {
            5002 -> {
                // Only a successful result replaces the selected state. A result with no data sets
                // selectedState to null and clears the field.
                if (resultCode == Activity.RESULT_OK) {
                    selectedState = data?.extras?.getParcelable(StateItem::class.java.simpleName)
                    binding.edStateName.setText(selectedState?.stateTitle ?: "")
                }
            }

            50061 -> {
                if (resultCode == Activity.RESULT_OK) {
                    school = data?.extras?.getParcelable(SchoolItem::class.java.simpleName)
                    binding.edSchoolTitle.setText(school?.schoolTitle ?: "")

                }
            }

            1003 -> {
                // The scanner result is read whatever resultCode says. A missing or empty "result"
                // makes the scan do nothing.
                scannedCode = data?.extras?.getString("result")
                if (!scannedCode.isNullOrEmpty()) {
                    Logger.logDebug("ScanText : $scannedCode")
                    // Only the text after the last "/" is kept, so "a/b/Q12" becomes "Q12". Text
                    // with no "/" is kept whole.
                    scannedCode = scannedCode?.substringAfterLast("/")
                    Logger.logDebug("ScanText : $scannedCode")
                    // A code already in the upload log stops with a toast and no lookup. With an
                    // empty log there is nothing to match, so the lookup starts straight away.
                    if (viewModel.studentSummaryList.isNotEmpty()) {
                        val item =
                            viewModel.studentSummaryList.find { it.qrcode == scannedCode }
                        if (item != null) {
                            activity?.let {
                                showCustomToast(
                                    it, getString(R.string.student_uploaded)
                                )
                            }

                            return
                        }

                        showProgress()
                        // The lookup result arrives through studentByQr in onStudentLookup, which
                        // hides this progress.
                        viewModel.loadStudentByQr(scannedCode ?: "")
                    } else {
                        showProgress()
                        viewModel.loadStudentByQr(scannedCode ?: "")
                    }
                }
            }

            50062 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val schoolPupil =
                        data?.extras?.getParcelable<SchoolPupil>(SchoolPupil::class.java.simpleName)
                    if (schoolPupil != null) {
                        // Only the id, title and code come from the selected pupil record. The
                        // state and location fields are set to empty strings.
                        school = SchoolItem(
                            schoolId = schoolPupil.schoolId,
                            schoolTitle = schoolPupil.schoolTitle,
                            schoolState = "",
                            stateTitle = "",
                            schoolLga = "",
                            schoolWard = "",
                            schoolCity = "",
                            schoolCode = schoolPupil.schoolCode
                        )
                    }
                    // When the extra is missing, the previous school stays and its title is
                    // written again.
                    binding.edSchoolTitle.setText(school?.schoolTitle ?: "")
                }
            }
        }
    }

    private fun requestCameraPermission() {
        // The Mayi callbacks below choose between the rationale dialog, the QR scanner and the
        // settings prompt.
        Mayi.withActivity(
            activity!!
        )
            .withPermissions(Manifest.permission.CAMERA)
            .onRationale(::permissionRationaleMultiCamera)
            .onResult(::permissionResultMultiCamera)
            .onErrorListener(::inCaseOfError)
            .check()
    }

    private fun permissionRationaleMultiCamera(
        permissions: Array<PermissionBean>, token: PermissionToken
    ) {
        activity?.let {
            showDialog(
                it,
                getString(R.string.app_name),
                getString(R.string.permission_storage),
                getString(R.string.ok),
                { dialog, _ ->
                    dialog.dismiss()
                    // Continuing the token resumes the system request, whose outcome then reaches
                    // permissionResultMultiCamera.
                    token.continuePermissionRequest()
                }
            )
        }
    }

    private fun permissionResultMultiCamera(permissions: Array<PermissionBean>) {
        // A permanent denial cannot be asked again, so the dialog offers app settings, or Cancel,
        // which leaves through onCancelBack.
        if (permissions.all { it.isPermanentlyDenied }) {
            activity?.let {
                showDialog(
                    it,
                    getString(R.string.app_name),
                    getString(R.string.permission_always_denied),
                    getString(R.string.settings),
                    { dialog, _ -> onSettingsClick(dialog) },
                    getString(R.string.cancel),
                    { dialog, _ -> onCancelBack(dialog) })
            }
            return
        }

        // Only a full grant opens the scanner under 1003. Any other outcome asks again, so the
        // request repeats until it is granted or permanently denied.
        if (permissions.all { it.isGranted }) {
            startActivityForResult(
                Intent(activity!!, QrScannerActivity::class.java), 1003
            )
        } else {
            requestCameraPermission()
        }
    }

    private fun inCaseOfError(e: Exception) {
        activity?.let {
            showDialog(
                it,
                getString(R.string.app_name),
                "Error for permission : ${e.message}",
                getString(R.string.ok),
                { dialog, _ -> dialog.dismiss() }
            )
        }
    }

    /**
     * Moves the school from picking to working draft. The picking key is cleared, the school is
     * saved under "draft_finalize_student" and the state is saved too. The restoreDraft call that
     * follows then finds the draft and switches to the student layout.
     */
    private fun onSaveConfirmed(
        dialog: DialogInterface, which: Int
    ) {
        dialog.dismiss()
        Prefs.putString("draft_finalize_school_student", "")
        Prefs.putString("draft_finalize_student", Gson().toJson(school))
        Prefs.putString("select_state_for_student", Gson().toJson(selectedState))
        restoreDraft()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialize()
    }

    /**
     * Clears the three draft keys, the local files and three local tables. The pending dialog
     * shown first is dismissed in onLoadingChanged when removeStudentsStatus reports. A true value
     * there calls restoreDraft, which with empty Prefs falls back to the school-picking layout.
     */
    private fun resetDraft() {
        (activity as BaseActivity).showPendingDialog()
        Prefs.putString("draft_finalize_student", "")
        Prefs.putString("draft_finalize_school_student", "")
        Prefs.putString("no_fingerprint_student", "")
        clearLocalFiles()
        viewModel.selectedSchoolId = ""
        // uploadedNames is reached through the class, not the instance, so clearing it affects
        // every StudentViewModel, and no student counts as COMPD afterwards.
        StudentViewModel.uploadedNames.clear()
        // delete db
        viewModel.removeStudentsFromDb()
        viewModel.removeStudentsUploadedFromDb()
        viewModel.removePupilOnBackupFromDb()

        // Resets the download label to zero for both values.
        binding.btnDownload.text = getString(R.string.cbl_s).format("0", "0")
    }

    /**
     * Two separate try blocks mean a failure in the internal pass is printed and the external pass
     * still runs. Internally, every top-level file is deleted, and every directory is deleted
     * recursively unless its name contains "Faqs" or "schoolinfo"; a directory named "old_Faqs" is
     * therefore kept too. Externally, the contents of "Students" under the app folder are deleted
     * and the folder itself stays. If "Students" is absent, listFiles returns null and nothing
     * happens.
     */
    private fun clearLocalFiles() {
        try {
            val directory = File(activity?.filesDir?.absolutePath)
            Logger.logDebug("Delete Files: start : ")
            if (directory.exists()) {
                Logger.logDebug("Delete Files: count : ${(directory.listFiles()).size}")
                for (file in directory.listFiles() ?: emptyArray()) {
                    if (file.isDirectory) {
                        Logger.logDebug("Delete Files: isDirectory true : ${file.absolutePath}")
                        // keep the Faqs and schoolinfo folders
                        if (!file.name.contains("Faqs") && !file.name.contains("schoolinfo")) {
                            Logger.logDebug("Delete Files: isDirectory true : ${file.absolutePath}")
                            file.deleteRecursively()
                        } else {
                            Logger.logDebug("Delete Files : FAQ info found. Not deleting >> ")
                        }
                    } else {
                        Logger.logDebug("Delete Files: isDirectory false : ${file.absolutePath}")
                        file.delete()
                    }
                }
            }

            Logger.logDebug("Delete Files: completed")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val extDir = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                File(
                    requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                    getString(R.string.app_name)
                )
            } else {
                File(
                    requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                    getString(R.string.app_name)
                )
            }
            // Recreates the app folder when it is missing, the same way initialize does.
            if (!extDir.exists()) {
                extDir.mkdir()
            }
            val studentDir = File(extDir, "Students")
            studentDir.listFiles()?.forEach {
                if (it.isDirectory) {
                    it.deleteRecursively()
                } else {
                    it.delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    private fun onCancelBack(dialog: DialogInterface) {
        dialog.dismiss()
        // Cancel on the permanent-denial dialog leaves the screen with a back press.
        activity?.onBackPressed()

    }

    private fun onSettingsClick(dialog: DialogInterface) {
        dialog.dismiss()
        activity?.let { openAppDetailsSettings(it) }
    }

    /**
     * Adds up the counts from the last pupilsCountResult: counts 3, null and 5 give 8, and with
     * nothing loaded the total is 0. The total is fixed when the dialog opens. The first button
     * reloads the counts, and the second opens the backup view with that total.
     */
    private fun showDownloadDialog() {
        var count = 0
        viewModel.pupilsCountResult.value?.let {
            it.records?.let { list ->
                for (item in list) {
                    count += item.count?.toInt() ?: 0
                }
            }
        }

        context?.let { ctx ->
            showDialog(
                ctx,
                getString(R.string.app_name),
                getString(R.string.pupil_backup_view_count),
                getString(R.string.arr_count),
                { d, which -> onViewCountConfirm(d, which) },
                getString(R.string.download),
                { d, which -> onDownloadConfirm(d, which, count) }
            )
        }
    }

    private fun onViewCountConfirm(
        dialog: DialogInterface, which: Int
    ) {
        dialog.dismiss()
        loadStudents(isRestore = true)
    }

    private fun onDownloadConfirm(
        dialog: DialogInterface, which: Int, count: Int
    ) {
        dialog.dismiss()
        openBackupView(count)
    }

    private fun showRestoreDraftPin() {
        // Restore is blocked while any captured student's qrcode is missing from the uploaded
        // names. The PIN dialog shows only when none are pending, and only a true answer opens
        // screen 5030.
        val pendingStudents = viewModel.students.filter { !StudentViewModel.getUploadedNames().contains(it.qrcode) }
        if (pendingStudents.size > 0) {
            context?.let { ctx ->
                showDialog(
                    ctx,
                    getString(R.string.app_name),
                    getString(R.string.restore_validation_pending),
                    getString(R.string.ok),
                    { dialog, _ -> dialog.dismiss() }
                )
            }
            return
        }

        val restorePinDialog = RestorePinDialog { isRestore ->
            if (isRestore) {
                openRestoreView()
            }
        }

        restorePinDialog.show(
            childFragmentManager,
            restorePinDialog.tag
        )
    }

    private fun openRestoreView() {
        (activity as HomeActivity).showFragmentById(5030)
    }

    private fun onStudentListChanged(data: List<Student>?) {
        // Keeps the view model's list in step with the observed data, so restore, add-student and
        // the delayed COMPD update all check the same students the tabs count.
        viewModel.students = data ?: emptyList()
        updateTabs(data ?: emptyList())
    }

    private fun onLoadingChanged(isLoading: Boolean?) {
        // Any non-null status closes the progress dialog, but only true reloads the draft. A null
        // status is ignored.
        isLoading?.let { loading ->
            (activity as BaseActivity).dismissProgressDialog()
            if (loading) {
                restoreDraft()
            }
        }
    }

    private fun onStudentLookup(student: Student?) {
        hideProgress()
        // On success, the screen 5012 receives the scanned code, not the returned student.
        if (student != null) {
            val bundle = Bundle()
            bundle.putString("student_qr", scannedCode)
            (activity as HomeActivity).showFragmentById(
                5012, bundle
            )
        } else {
            activity?.let { showCustomToast(it, getString(R.string.student_not_found)) }
        }
    }

    private fun onUploadResult(response: LoginUserResponse?) {
        // Null responses are ignored. The progress dialog is dismissed only while the activity is
        // attached and not finishing. The info screen opens only when the status is true and a
        // user is present.
        response?.let {
            hideProgress()
            if (activity != null && !activity?.isFinishing!!) {
                (activity as BaseActivity).dismissProgressDialog()
            }
            if (it.isStatus() && it.user != null) {
                showInfo()
            }
        }
    }

    private fun onRecordsChanged(data: List<StudentItemUploaded>?) {
        // Stores the upload log, so later QR scans and the COMPD count are checked against it.
        viewModel.studentSummaryList = data ?: emptyList()
        updateLogTab(data ?: emptyList())
    }

    private fun updateTotals(data: DateWiseRestorePupilResponse?) {
        // Records with counts 2 and 4 and temp records with count 1 format the label with "6" and
        // "1". updateCountButton and resetDraft write the same button, so it shows whichever ran
        // last.
        data?.let { response ->
            hideProgress()
            var countNormal = 0
            response.records?.let { records ->
                for (item in records) {
                    countNormal += item.count?.toInt() ?: 0
                }
            }
            var countTemp = 0
            response.recordsTemp?.let { recordsTemp ->
                for (item in recordsTemp) {
                    countTemp += item.count?.toInt() ?: 0
                }
            }
            binding.btnDownload.text =
                getString(R.string.cbl_s).format(countNormal.toString(), countTemp.toString())
        }
    }

    private fun updateSchoolDb(data: PupilCountInSchoolRS?) {
        data?.let { response ->
            hideProgress()
            // A null or empty total is shown as "0".
            val total = (response.total_student ?: "").ifEmpty { "0" }
            binding.btnFetch.text = getString(R.string.school_db).format(total)
        }
    }

    private fun onSyncStatusChanged(data: SchoolPupilListResponse?) {
        hideProgress()
        val records = data?.list
        // A non-empty record list opens the selection in fetch mode, which forces
        // downloading to false.
        if (data != null && records != null && records.isNotEmpty()) {
            launchStudentSelection(true)
        } else {
            launchStudentSelection(false)
        }
    }

    private fun updateCountButton(data: List<PupilOnBackup>?) {
        data?.let {
            // The local backup count is the first value, and the second is fixed at "0".
            binding.btnDownload.text = getString(R.string.cbl_s).format(it.size.toString(), "0")
        }

    }

    /**
     * Every observer is bound to viewLifecycleOwner and stops when the view is destroyed.
     * onActivityResult registers them again only while itemStatus has none, so they are not added
     * twice.
     */
    private fun observeViewModel() {
        viewModel.getStudentSummariesLive().observe(viewLifecycleOwner) {
            onRecordsChanged(it)
        }
        viewModel.getStudentItemsLive().observe(viewLifecycleOwner) {
            onStudentListChanged(it)
        }
        viewModel.removeStudentsStatus.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }
        viewModel.studentByQr.observe(viewLifecycleOwner) {
            onStudentLookup(it)
        }
        viewModel.itemStatus.observe(viewLifecycleOwner) {
            onUploadResult(it)
        }

        viewModel.pupilsCountResult.observe(viewLifecycleOwner) {
            updateTotals(it)
        }

        viewModel.pupilCountInSchool.observe(viewLifecycleOwner) {
            updateSchoolDb(it)
        }
        viewModel.schoolsForPupil.observe(viewLifecycleOwner) {
            onSyncStatusChanged(it)
        }

    }

    /**
     * Students whose qrcode is not in the uploaded names go to Field Capture, and the rest go to
     * COMPD. When an upload log exists, COMPD counts only uploaded students not yet in the log.
     * For example, 5 students with 3 uploaded names and 1 of those in the log give "Field Capture
     * (2)" and "COMPD (2)". The variable fieldCaptureStudents is reused to hold that COMPD list.
     */
    private fun updateTabs(prefStudents: List<Student>) {
        // update only Field Capture and COMPD tab
        var fieldCaptureStudents = prefStudents.filter { !StudentViewModel.getUploadedNames().contains(it.qrcode) }
        val compdStudents = prefStudents.filter { StudentViewModel.getUploadedNames().contains(it.qrcode) }
        binding.tabLayout.getTabAt(0)?.text = "Field Capture (${fieldCaptureStudents.size})"
        binding.tabLayout.getTabAt(1)?.text = "COMPD (${compdStudents.size})"
        if (viewModel.studentSummaryList.isNotEmpty()) {
            fieldCaptureStudents =
                excludeUploaded(viewModel.studentSummaryList, compdStudents)
            binding.tabLayout.getTabAt(1)?.text = "COMPD (${fieldCaptureStudents.size})"
        }

        // Repeats the COMPD count a second later from viewModel.students rather than the passed
        // list, so a log that arrives within that second is counted too.
        scheduleTabUpdate()
    }

    /**
     * Keeps students whose qrcode matches no log entry, and an empty log keeps them all. Each
     * student is checked against the whole log.
     */
    fun excludeUploaded(
        studentsList: List<StudentItemUploaded>, prefStudents: List<Student>
    ): List<Student> {
        return prefStudents.filter { !studentsList.any { inner -> it.qrcode == inner.qrcode } }
    }


    private fun scheduleTabUpdate() {
        // Handler() binds to the calling thread's looper. The callers here run on the main thread,
        // so the label update runs there too.
        Handler().postDelayed({ updateCompdTab() }, 1000)
    }

    private fun updateCompdTab() {
        if (viewModel.studentSummaryList.isNotEmpty()) {
            val actuallyCompd = excludeUploaded(
                viewModel.studentSummaryList,
                viewModel.students.filter { StudentViewModel.getUploadedNames().contains(it.qrcode) })
            binding.tabLayout.getTabAt(1)?.text = "COMPD (${actuallyCompd.size})"
        }
    }

    private fun updateLogTab(summaries: List<StudentItemUploaded>) {
        binding.tabLayout.getTabAt(2)?.text = "U.LOG (${summaries.size})"
    }

    private fun showInfo() {
        startFragment(this, ScreenNavigator.createUploadEnrollmentInfoIntent(activity!!))
    }

    /**
     * The choice returns to onActivityResult under 50062. The state id is sent as text, and a null
     * selectedState would send "null".
     */
    private fun launchStudentSelection(isFetch: Boolean) {
        val isOnline = context?.isNetworkConnected() == true
        startFragmentOptionally(
            this, ScreenNavigator.createCommonSelectionIntent(
                context = activity!!,
                screenType = 50062,
                state = selectedState?.stateId.toString(),
                downloading = if (!isFetch) isOnline else false
            ), requestCode = 50062
        )
    }

    /**
     * restore draft
     */
    fun restoreDraft() {
        val draftSchool = Prefs.getString("draft_finalize_student", "")
        Logger.logDebug("draftFinalizeStudent : $draftSchool")
        // A non-empty "draft_finalize_student" means a school was confirmed, so the student layout
        // is shown. Otherwise loadDraftState shows the picker.
        if (draftSchool.isNotEmpty()) {
            // hide select school layout
            binding.nlStudentContent.makeVisible()
            binding.nlSchoolContent.makeGone()
            // save school
            school = Gson().fromJson(draftSchool, SchoolItem::class.java)
            /**
             * reload the list and observe the uploaded students of the school
             */
            loadStudentsFromSchool()
            school?.let {
                binding.txtStudentSchoolTitle.text = it.schoolTitle
                binding.txtStudentSchoolCode.text = getString(R.string.school_code).format(it.schoolCode)

                // show draft
                showDraftRestore()
            }
            // load students
            loadStudents(isRestore = true)
        } else {
            loadDraftState()
        }
    }

    /**
     * searchStudents runs on the adapter from an earlier restore. On the first restore
     * pagerAdapter is still null because showDraftRestore runs after this, so no search happens.
     * Each call adds another observer for the backup list.
     */
    private fun loadStudentsFromSchool() {
        if (school != null) {
            pagerAdapter?.listFragment?.searchStudents()
        }
        if (school != null) {
            viewModel.getPupilOnBackupsLive(school?.schoolId.toString())
                .observe(viewLifecycleOwner) { updateCountButton(it) }
        }
    }

    private fun hideRestoreButton() {
        binding.tvRestore.makeGone()
    }

    /**
     * Both the online and offline paths open screen 5037 with the school id. The online path adds
     * the total, and the offline path adds "offline" set to "Y".
     */
    private fun openBackupView(total: Int) {
        val bundle = Bundle()
        bundle.putString("school_id", school?.schoolId.toString())
        bundle.putInt("total", total)
        (activity as HomeActivity).showFragmentById(
            5037, bundle
        )
    }

    private fun openOfflineRecords() {
        val bundle = Bundle()
        bundle.putString("school_id", school?.schoolId.toString())
        bundle.putString("offline", "Y")
        (activity as HomeActivity).showFragmentById(
            5037, bundle
        )
    }

    private fun checkAndAddStudent() {
        // With no pending students, the dialog shows first and its callback opens the tab.
        // Otherwise the tab opens directly on page 1 of screen 5011.
        val prefStudents = viewModel.students.filter { !StudentViewModel.getUploadedNames().contains(it.qrcode) }
        if (prefStudents.isEmpty()) {
            // show dialog
            val studentDialog = AddStudentDialog {
                openStudentTab()
            }

            studentDialog.show(
                childFragmentManager,
                studentDialog.tag
            )
        } else {
            openStudentTab()
        }
    }

    private fun openStudentTab() {
        val bundle = Bundle()
        bundle.putInt("page", 1)
        (activity as HomeActivity).showFragmentById(
            5011, bundle
        )
    }

    /**
     * Public entry point for a reload without progress. Offline it does nothing.
     */
    fun refreshStudents() {
        loadStudents()
    }
}
