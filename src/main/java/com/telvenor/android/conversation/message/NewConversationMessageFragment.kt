/*
 * Lets the user compose a new help-desk message or a reply, attach files, and send it along with
 * the device's location and battery level. Setup runs from onActivityCreated through
 * readArguments, which wires the toolbar, LiveData observers, file list and buttons, then asks the
 * view model for subjects and starts the GPS and permission checks. Replies from the view model
 * arrive through observers that fill the subject spinner or finish the send. A picked file goes
 * through onActivityResult, copyFileAndExtract and copyUriToFile, which share the file and fileUri
 * fields, before it is added to the adapter that sendMessage reads.
 */
package com.telvenor.android.conversation.message

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.FragmentNewConversationBinding
import com.telvenor.android.model.FileRecord
import com.telvenor.android.model.SendMessageRS
import com.telvenor.android.model.SubjectInfo
import com.telvenor.android.model.SubjectListResponse
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.core.location.LocationCallback
import com.telvenor.android.presentation.core.location.LocationHelper
import com.telvenor.android.helpdesk.HelpDeskViewModel
import com.telvenor.android.files.adapter.FileListAdapter
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.getDisplayName
import com.telvenor.android.presentation.utility.getFileExtension
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.openAppDetailsSettings
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.showDialog
import com.telvenor.myeoapp.R
import com.thanosfisherman.mayi.Mayi
import com.thanosfisherman.mayi.PermissionBean
import com.thanosfisherman.mayi.PermissionToken
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps all compose state in fields, so it lasts only as long as this fragment instance.
 */
class NewConversationMessageFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every setup method uses it, and they only run later from
     * readArguments.
     */
    private lateinit var binding: FragmentNewConversationBinding

    /**
     * The property getter gets its own JVM name so it does not clash with the overridden
     * getViewModel() method below, which returns the same instance.
     */
    @get:JvmName("viewModelInstance")
    private val viewModel: HelpDeskViewModel by viewModel()

    /**
     * Rebuilt by onSubjectsLoaded with a placeholder at index 0, so spinner positions map directly
     * onto indices of this list.
     */
    private var subjects = mutableListOf<SubjectInfo>()
    /**
     * Set by a spinner pick or by a preset subject id; sendMessage refuses a new message while it
     * is null.
     */
    private var selectedSubject: SubjectInfo? = null
    /**
     * A non-empty value switches the screen into reply mode in setupToolbar; it is passed
     * unchanged to sendMessage.
     */
    private var conversationId: String? = ""
    /**
     * When non-empty, the subject is fixed and shown as text instead of being chosen from the
     * spinner.
     */
    private var subjectId: String? = ""
    /**
     * Cleared only in reply mode, and only then does sendMessage skip the subject checks.
     */
    private var isNewMessage: Boolean = true
    /**
     * Request code of the file picker, matched in onActivityResult.
     */
    private val requestCode = 100
    /**
     * Set by copyUriToFile: the FileProvider uri of the copy on success, or the picked uri on
     * failure. copyFileAndExtract adds a record only when it is non-null.
     */
    private var fileUri: Uri? = null

    private var adapter: FileListAdapter? = null
    /**
     * The copy written by copyUriToFile and read for its size after the copy finishes.
     */
    private var file: File? = null
    private var locationFetcher: LocationHelper? = null
    /**
     * Stays null until the callback delivers a fix, and is sent as-is, so a message sent before a
     * fix carries no location.
     */
    private var location: Location? = null

    /**
     * Keeps the first fix and stops updates right away, so at most one location is taken per
     * fetch.
     */
    private var locationCallback = object : LocationCallback {
        override fun onLocation(loc: Location) {
            location = loc
            val latDouble = loc.latitude
            val lonDouble = loc.longitude
            // Only used for the debug log; both coordinates end up in the one string.
            val latitude = String.format("%f,%f", latDouble, lonDouble)
            Logger.logDebug("Location received : $latitude")
            locationFetcher?.stopLocationUpdates()
        }
    }

    // ────────────────────────────────────────────────
    // Lifecycle
    // ────────────────────────────────────────────────

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewConversationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getViewModel(): HelpDeskViewModel = viewModel

    /**
     * Runs after the view is inflated, so binding and viewLifecycleOwner are ready for the setup
     * steps.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        readArguments()
    }

    /**
     * Stops updates here in case no fix arrived before the screen closed.
     */
    override fun onDestroy() {
        locationFetcher?.stopLocationUpdates()
        super.onDestroy()
    }

    // ────────────────────────────────────────────────
    // Setup
    // ────────────────────────────────────────────────

    private fun readArguments() {
        // A missing key keeps the empty default; a key whose value is null sets the field to null,
        // and both read as empty later.
        arguments?.let {
            if (it.containsKey("ConversationId")) {
                conversationId = it.getString("ConversationId")
            }
            if (it.containsKey("CSubjectId")) {
                subjectId = it.getString("CSubjectId")
            }
        }
        // setupToolbar must run first because it sets isNewMessage; observers are registered
        // before requestSubjects issues the request.
        setupToolbar()
        observeViewModel()
        setupRecycler()
        setupClickListeners()
        requestSubjects()
        checkGpsAndLocate()
    }

    private fun setupToolbar() {
        // For example, ConversationId "abc" gives the reply title and turns off subject
        // validation; no id keeps the new-message title.
        if (!conversationId.isNullOrEmpty()) {
            isNewMessage = false
            binding.toolbarInclude.tvTitle.text = getString(R.string.reply_message)
        } else {
            binding.toolbarInclude.tvTitle.text = getString(R.string.new_message)
        }
        binding.toolbarInclude.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarInclude.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    private fun setupClickListeners() {
        binding.attachButton.setOnClickListener { requestStoragePermission() }
        binding.sendButton.setOnClickListener { sendMessage() }
    }

    // ────────────────────────────────────────────────
    // Permissions & Actions
    // ────────────────────────────────────────────────



    private fun requestStoragePermission() {
        // Both storage permissions must be granted before the picker opens.
        val requiredPermissions =
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

        // check() starts the request; the rationale, result and error callbacks below are then
        // invoked by the library.
        Mayi.withActivity(activity!!)
            .withPermissions(*requiredPermissions)
            .onRationale(this::permissionRationaleMulti)
            .onResult(this::permissionResultMulti)
            .onErrorListener(this::inCaseOfError)
            .check()
    }



    /**
     * Called only from checkGpsAndLocate once the GPS provider is on.
     */
    private fun requestLocationPermission() {
        val requiredPermissions =
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )

        Mayi.withActivity(activity!!)
            .withPermissions(*requiredPermissions)
            .onRationale(this::permissionRationaleMultiLocation)
            .onResult(this::permissionResultMultiLocation)
            .onErrorListener(this::inCaseOfErrorLocation)
            .check()
    }

    /**
     * The request is resumed only after the user taps OK, through the token.
     */
    private fun permissionRationaleMulti(permissions: Array<PermissionBean>, token: PermissionToken) {
        activity?.let { activity ->
            activity.showDialog(
                getString(R.string.app_name),
                getString(R.string.permission_storage),
                getString(R.string.ok),
                { dialog, _ ->
                    dialog.dismiss()
                    // Without this call the pending permission request is not continued.
                    token.continuePermissionRequest()
                })
        }
    }

    private fun permissionRationaleMultiLocation(permissions: Array<PermissionBean>, token: PermissionToken) {
        activity?.let { activity ->
            activity.showDialog(
                getString(R.string.app_name),
                getString(R.string.permission_location),
                getString(R.string.ok),
                { dialog, _ ->
                    dialog.dismiss()
                    token.continuePermissionRequest()
                })
        }
    }

    /**
     * Opens the picker only when every permission is granted; any denial shows an error dialog
     * instead.
     */
    private fun permissionResultMulti(permissions: Array<PermissionBean>) {
        val allGranted = permissions.all {
            it.isGranted
        }
        if (allGranted) {
            openFilePicker()
        } else {
            activity?.let {
                it.showDialog(
                    getString(R.string.app_name),
                    getString(R.string.permission_error),
                    getString(R.string.ok),
                    { dialog, _ ->
                        dialog.dismiss()
                    })
            }
        }
    }

    private fun permissionResultMultiLocation(permissions: Array<PermissionBean>) {
        // True only when every permission is permanently denied. In that case the user can open
        // app settings or leave the screen.
        val alwaysDenied = permissions.all {
            it.isPermanentlyDenied
        }
        if (alwaysDenied) {
            activity?.let { fragmentActivity ->
                fragmentActivity.showDialog(
                    getString(R.string.app_name),
                    getString(R.string.permission_always_denied),
                    getString(R.string.settings), { dialog, which ->
                        dialog.dismiss()
                        activity?.let { openAppDetailsSettings(it) }
                    }, getString(R.string.cancel),
                    { dialog, which ->
                        dialog.dismiss()
                        activity?.onBackPressed()
                    })
            }
        } else {
            // A partial grant, such as coarse granted and fine denied but not permanently, reaches
            // neither branch, so no location is fetched.
            val allGranted = permissions.all {
                it.isGranted
            }

            if (allGranted) {
                startLocationFetch()
            }
        }
    }

    private fun openFilePicker() {
        // Accepts any MIME type; the openable category limits results to documents whose content
        // stream can be opened. The type is checked later by extension.
        val pickFile = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "*/*"
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        // The result comes back to onActivityResult under requestCode 100.
        startActivityForResult(pickFile, requestCode)
    }

    // ────────────────────────────────────────────────
    // Location
    // ────────────────────────────────────────────────
    private fun checkGpsAndLocate() {
        // Only the GPS provider is checked, so a device with network location alone gets the
        // enable-GPS dialog.
        val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            requestLocationPermission()
        } else {
            showGpsDialog()
        }
    }

    /**
     * "Yes" opens the location settings screen under request code 9910. onActivityResult re-runs
     * the GPS check on return, whatever the result code.
     */
    private fun showGpsDialog() {
        activity?.let {
            it.showDialog(
                getString(R.string.app_name),
                getString(R.string.gps_permission_msg),
                getString(R.string.yes),
                { dialog, which ->
                    dialog.dismiss()
                    startActivityForResult(
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 9910
                    )
                },
                getString(R.string.cancel),
                { dialog, which ->
                    dialog.dismiss()
                }
            )
        }
    }

    /**
     * Builds a new helper on each call and keeps it in locationFetcher, so both the callback and
     * onDestroy can stop it.
     */
    private fun startLocationFetch() {
        activity?.let {
            showAlertToast(
                it,
                getString(R.string.str_location_fetching)
            )
        }
        locationFetcher = LocationHelper(activity!!)
        locationFetcher?.setLocationCallback(locationCallback)
        locationFetcher?.startLocationUpdates()
    }

    // ────────────────────────────────────────────────
    // Subjects
    // ────────────────────────────────────────────────

    private fun requestSubjects() {
        // The progress indicator is hidden in onSubjectsLoaded, and only for a non-null response.
        showProgress()
        viewModel.getConversationSubject()
    }

    /**
     * The adapter shows each SubjectInfo through its string form inside the tvTitle view of the
     * item layout.
     */
    private fun populateSubjectSpinner() {
        val adapter = ArrayAdapter(
            activity!!,
            R.layout.cell_title_item_only,
            R.id.tvTitle,
            subjects.toTypedArray()
        )

        binding.spinnerSubject.adapter = adapter
        binding.spinnerSubject.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                // Picks with null or empty subject text leave the previous selection in place, so
                // the spinner never sets selectedSubject back to null.
                val selectedSubject = subjects[pos]
                if (!selectedSubject.subject.isNullOrEmpty()) {
                    this@NewConversationMessageFragment.selectedSubject = selectedSubject
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // With a preset subject id, the spinner is hidden and the matching subject is shown as
        // text. If no subject matches, it returns with the label unchanged and selectedSubject
        // untouched.
        if (!subjectId.isNullOrEmpty()) {
            binding.tvSubject.makeVisible()
            binding.spinnerSubject.makeGone()
            val subject = subjects.firstOrNull { it.subjectId == subjectId }
            if (subject == null) return
            selectedSubject = subject
            binding.tvSubject.text = subject.subject
        }
    }


    // ────────────────────────────────────────────────
    // Send Message
    // ────────────────────────────────────────────────

    private fun sendMessage() {
        // Position 0 is the placeholder, so leaving the spinner there blocks a new message.
        if (isNewMessage) {
            if (binding.spinnerSubject.selectedItemPosition == 0) {
                activity?.let { showCustomToast(it, getString(R.string.select_msg_subject)) }
                return
            }

            // Also catches a spinner moved off the placeholder onto an entry whose subject text is
            // empty, since that never sets selectedSubject.
            if (selectedSubject == null) {
                activity?.let { showCustomToast(it, getString(R.string.select_msg_subject)) }
                return
            }
        }
        // Only a completely empty message is rejected; whitespace passes.
        val message = binding.etMessage.text.toString()
        if (message.isEmpty()) {
            activity?.let { showCustomToast(it, getString(R.string.validation_message)) }
            return
        }
        // Sends the battery charge percentage as a string. Before Lollipop, where that property is
        // missing, the fixed "50" is used.
        val batteryManager = context?.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val batteryLevel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toString()
        } else { "50" }

        // Every attached FileRecord is sent; with no adapter the list is empty.
        val files = (adapter?.getItems() ?: emptyList())
        showProgress()
        // A reply with no subject sends an empty subject id. The outcome arrives through
        // onSendResult.
        viewModel.sendMessage(
            selectedSubject?.subjectId ?: "",
            message,
            files,
            conversationId,
            location,
            batteryLevel
        )
    }

    // ────────────────────────────────────────────────
    // LiveData Observers
    // ────────────────────────────────────────────────

    private fun observeViewModel() {
        // Bound to the view lifecycle, so the observers stop once the view is destroyed.
        viewModel.getSubjectListLiveData().observe(viewLifecycleOwner) { response ->
            onSubjectsLoaded(response)
        }
        viewModel.getSendMessageLiveData().observe(viewLifecycleOwner) { response ->
            onSendResult(response)
        }
    }

    /**
     * A null response is ignored and leaves the progress indicator showing.
     */
    private fun onSubjectsLoaded(response: SubjectListResponse?) {
        if (response != null) {
            hideProgress()
            subjects.clear()
            // Always inserted first. For example, three subjects from the server give four
            // entries, with the real subjects at positions 1 to 3.
            subjects.add(
                SubjectInfo(
                    "",
                    getString(R.string.select_msg_subject)
                )
            )
            subjects.addAll(response.subjects ?: listOf())
            populateSubjectSpinner()
        }
    }

    /**
     * On success, shows the server message and goes back. On failure, stays on screen with the
     * typed text intact so the user can retry.
     */
    private fun onSendResult(response: SendMessageRS?) {
        if (response != null) {
            hideProgress()
            if (response.isStatus()) {
                activity?.let { showAlertToast(it, response.message ?: "") }
                activity?.onBackPressed()
            } else {
                activity?.let { showCustomToast(it, response.message ?: "") }
            }
        }
    }

    // ────────────────────────────────────────────────
// Recycler
// ────────────────────────────────────────────────

    private fun setupRecycler() {
        // Holds the attached files as FileRecord items, which sendMessage reads with getItems.
        adapter = FileListAdapter(
            delete = { }
        )

        // Shows the attachments in one horizontal row.
        binding.recyclerFiles.layoutManager = CustomLinearLayoutManager(
            context!!,
            RecyclerView.HORIZONTAL,
            false
        )

        binding.recyclerFiles.adapter = adapter
    }

    // ────────────────────────────────────────────────
    // File handling
    // ────────────────────────────────────────────────

    private fun copyFileAndExtract(docUri: Uri, selectedExtension: String) {
        // Copies in a background coroutine, then checks the size and updates the list on the main
        // dispatcher.
        showProgress()
        GlobalScope.launch {
            val deferred = async {
                copyUriToFile(docUri, selectedExtension)
            }
            val isDone = deferred.await()
            hideProgress()
            if (isDone) {
                withContext(Dispatchers.Main) {
                    file?.let {
                        // Integer division floors the value. 6,291,456 bytes gives 6 MB and is
                        // rejected, while 5,767,168 bytes (5.5 MB) floors to 5 and is accepted.
                        val sizeInMb = ((it.length() / 1024) / 1024).toLong()
                        val sizeInKb = (it.length() / 1024).toLong()
                        Logger.logDebug("sizeInKb : $sizeInKb")
                        Logger.logDebug("sizeInMb : $sizeInMb")
                        if (sizeInMb > 5) {
                            activity?.let {
                                showCustomToast(
                                    it,
                                    getString(R.string.file_size_warning)
                                )
                            }
                        } else {
                            // The record id is the current time in milliseconds and the path
                            // points at the copy inside app storage.
                            fileUri?.let { uri ->
                                adapter?.addItem(
                                    FileRecord(System.currentTimeMillis().toString(), selectedExtension, it.absolutePath)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true once the content has been copied and a FileProvider uri created. Any exception
     * gives false, and nothing is added to the list.
     */
    suspend fun copyUriToFile(uri: Uri, extension: String): Boolean {
        val fileName = getDisplayName(uri, context!!)
        Logger.logDebug("getExtention getFileName > : $fileName")
        // With no display name, a name is built from "msg_file", the current milliseconds and the
        // extension, for example msg_file<millis>.pdf.
        val finalFileName = if (fileName.isNullOrEmpty()) {
            "msg_file${System.currentTimeMillis()}." + extension
        } else {
            fileName
        }

        // mkdirs does nothing if the folder already exists.
        val folder = File(context?.filesDir, "documents").apply { mkdirs() }
        // only the last path segment is used so the name cannot point outside the folder
        file = File(folder, File(finalFileName).name)

        // Picking a second file with the same display name replaces the earlier copy on disk.
        if (file!!.exists()) file!!.delete()
        file!!.createNewFile()

        // use closes the stream even if the copy throws.
        val outputStream = FileOutputStream(file)
        return try {
            outputStream.use { out ->
                context?.contentResolver?.openInputStream(uri)?.use { input ->
                    input.copyTo(out)
                    out.flush()
                }
            }
            // The authority is the package name plus ".fileprovider" and must match a provider
            // declared for the app; getUriForFile throws otherwise, which lands in the catch.
            fileUri = FileProvider.getUriForFile(activity!!, activity?.packageName + ".fileprovider", file!!)
            true
        } catch (e: Exception) {
            // Falls back to the picked uri, but returning false keeps the file out of the list.
            fileUri = uri
            e.printStackTrace()
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the file picker is handled here; a cancelled pick is
        // ignored.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            data?.data?.let { docUri ->
                Logger.logDebug("JEXCEL Selected file Uri : $docUri")
                // The comparison is case-sensitive, so "JPG" is rejected while "jpg" passes.
                val selectedExtension = getFileExtension(docUri, context!!)
                Logger.logDebug("JEXCEL Selected file mimeTypeExtension : $selectedExtension")
                if (!selectedExtension.isNullOrEmpty()) {
                    if (!listOf(
                            "jpg",
                            "jpeg",
                            "png",
                            "mp4",
                            "pdf",
                            "mp3",
                            "xls",
                            "xlsx",
                            "doc",
                            "docx"
                        ).contains(selectedExtension)
                    ) {
                        activity?.let { showCustomToast(it, getString(R.string.invalid_file)) }
                        // Leaves only the let block, so the rejected file is never copied.
                        return@let
                    }
                    Logger.logDebug("JEXCEL Selected file mimeTypeExtension valid : $selectedExtension")
                }
                // A null or empty extension skips the allow-list and is copied with an empty
                // extension.
                copyFileAndExtract(docUri, selectedExtension ?: "")
            }
        } else if (requestCode == 9910) {
            // Retry after enabling GPS
            checkGpsAndLocate()
        }
    }

    /**
     * Shows the library's error message for a failed storage permission request.
     */
    private fun inCaseOfError(error: Exception) {
        activity?.let {
            it.showDialog(
                getString(R.string.app_name),
                "Error for permission : ${error.message}",
                getString(R.string.ok),
                { dialog, _ ->
                    dialog.dismiss()
                })
        }
    }

    /**
     * Same handling as inCaseOfError, used for the location permission request.
     */
    private fun inCaseOfErrorLocation(error: Exception) {
        activity?.let {
            it.showDialog(
                getString(R.string.app_name),
                "Error for permission : ${error.message}",
                getString(R.string.ok),
                { dialog, _ ->
                    dialog.dismiss()
                })
        }
    }
}
