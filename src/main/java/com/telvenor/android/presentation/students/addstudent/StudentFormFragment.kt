/*
 * Drives the add and edit student form. It fills the fields from the view model's current student,
 * loads classes into a spinner, takes a profile photo through the camera and crop screens, and
 * captures two thumb images. After validation it writes the form back into the student and asks
 * the view model to insert it. Thumb images come from fpm through deviceHandler, or from scanner
 * through thumbHandler and fingerprintHandler. Both routes end in saveThumbImage, which files the
 * result under the thumb that isLeftThumb names. initViews must run first, because it takes
 * viewModel from the parent fragment before anything reads it.
 */
package com.telvenor.android.presentation.students.addstudent

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.StrictMode
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.usb.FingerprintDevice
import com.telvenor.android.binding.EditStudentBasicInfoBinding
import com.telvenor.android.model.SchoolClass
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.core.fingerprint.FingerprintCallback
import com.telvenor.android.presentation.core.fingerprint.FingerprintManager
import com.telvenor.android.presentation.core.fingerprint.FingerprintStatus
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.students.StudentViewModel
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.loadImage
import com.telvenor.android.presentation.utility.loadImageNoPlaceholder
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeInvisible
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.openAppDetailsSettings
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.showDialog
import com.telvenor.android.presentation.utility.showShortToast
import com.telvenor.myeoapp.R
import com.pixplicity.easyprefs.library.Prefs
import com.thanosfisherman.mayi.PermissionBean
import com.thanosfisherman.mayi.PermissionToken
import com.theartofdev.edmodo.cropper.CropImage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Add and edit screen for a student. Two fingerprint paths exist: fpm when isNewFingerprintOption()
 * is true, otherwise scanner. Each keeps its own connection state.
 */
class StudentFormFragment : BaseFragment() {

    /**
     * Set in onCreateView. Every view access goes through it, so nothing that touches views may
     * run before the view exists.
     */
    private lateinit var binding: EditStudentBasicInfoBinding
    /**
     * Taken from the parent fragment in initViews. While it is null, every viewModel?. call is
     * skipped, and isNewFingerprintOption() is then never true, so the scanner path is used.
     */
    private var viewModel: StudentViewModel? = null

    /**
     * Holds the FileProvider URI handed to the camera, then the crop result URI once cropping
     * succeeds.
     */
    private var imageUri: Uri? = null
    /**
     * True only when the no_fingerprint_student preference is "1". It hides the thumb layout and
     * lets validateAndSave skip both thumb checks.
     */
    private var noFingerprint = false
    /**
     * Shared with HomeActivity through getFingerPrint and setFingerPrint, so a connection made
     * from an earlier view of this fragment is picked up again.
     */
    private var scanner: FingerprintManager? = null
    /**
     * Created eagerly. startFingerprintCapture recreates it only if it has become null, and also
     * hands it to HomeActivity.
     */
    private var fpm: FingerprintDevice? = FingerprintDevice()

    /**
     * Filled by fpm.getImage in the what 7 branch. Only the first imageSize bytes are decoded and
     * saved.
     */
    private var imageBytes = ByteArray(2 * 46619)
    private var imageSize = 0
    /**
     * Output buffer passed to generateTemplate in the what 5 branch.
     */
    private var thumbBuffer = ByteArray(512)

    /**
     * Holds the value returned by generateTemplate, or 0 when fpm is null.
     */
    private var captureMode = 0
    /**
     * The what 5 branch in deviceHandler acts only while this is 0. Pressing either thumb button
     * resets it to 0 when startCapture(1) returns true.
     */
    private var captureState = 0
    /**
     * Set by the thumb button pressed. saveThumbImage reads it only when its background save
     * finishes, so a press on the other button before then sends the result to that other slot.
     */
    private var isLeftThumb = true
    /**
     * Written by ClassSpinnerListener and by populateClassSpinner. validateAndSave copies its id
     * and title into the student.
     */
    var selectedClass: SchoolClass? = null

    /**
     * Empty means no photo, and validateAndSave then refuses to save.
     */
    private var photoPath = ""
    /**
     * Lets onActivityResult restore photoPath when the camera returns without RESULT_OK, because
     * launchCamera overwrites photoPath before the camera runs.
     */
    private var previousPhotoPath = ""
    /**
     * Paths of the saved thumb PNGs. Empty means not captured, which blocks saving unless
     * noFingerprint is set.
     */
    private var leftThumbPath = ""
    private var rightThumbPath = ""

    /**
     * Cleared in onDestroyView, so pending photo or thumb jobs stop delivering results to a
     * destroyed view.
     */
    private val disposables = CompositeDisposable()

    /**
     * Passed to scanner.connect as the handler that receives captured thumb images.
     */
    @SuppressLint("HandlerLeak")
    private val thumbHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.data == null) return
            // Any bundle is passed on. handleCaptureResult decides whether it holds an image.
            handleCaptureResult(msg.data)
        }
    }

    /**
     * Passed to scanner.connect for status messages. The status is logged by name, but only status
     * -1 produces anything on screen.
     */
    @SuppressLint("HandlerLeak")
    private val fingerprintHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            Logger.logDebug("FingerPrint : " + FingerprintStatus.statusName(msg.what))
            if (msg.data == null) return

            val data: Bundle = msg.data
            val status = data.getInt("status")
            // The message key is optional. When it is absent the empty string is used, and
            // showFingerprintStatus treats that like a missing message and shows the generic error
            // text.
            val errorMessage = if (data.containsKey("errorMessage")) {
                data.getString("errorMessage")
            } else {
                ""
            }
            showFingerprintStatus(status, errorMessage)
        }
    }

    /**
     * Given to the FingerprintManager created in initFingerprintDevice. On a result it switches
     * the UI to the connected state.
     */
    private val fingerprintCallback = object : FingerprintCallback {
        override fun onResult(message: String?) {
            activity?.let {
                if (activity == null || activity!!.isFinishing) return
                // Skips the update unless the view exists and is visible and scanner still reports
                // a connection.
                if (view == null || !isVisible || scanner == null || !scanner!!.isConnected()) return
                showConnectedState()
            }
        }
    }

    /**
     * Events from fpm. The status text shows only in the isNewFingerprintOption() flow, because
     * setDeviceStatusText hides it otherwise.
     */
    @SuppressLint("HandlerLeak")
    private val deviceHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            Logger.logDebug("FPModule : Handle msg : " + msg.what)
            Logger.logDebug("FPModule : Handle arg1 : " + msg.arg1)

            // msg.what selects the event kind, and for what 1 arg1 gives the device state. State 0
            // enables the thumb buttons; states -2 and 2 and the timeout (what 8) disable them;
            // the remaining codes only change the status text.
            when (msg.what) {
                // device state changes
                1 -> {
                    when (msg.arg1) {
                        0 -> {
                            Logger.logDebug("FPModule FPM_DEVICE DEV_OK")
                            setDeviceStatusText(getString(R.string.moh_status_ok))
                            showConnectedState()
                        }
                        -2 -> {
                            Logger.logDebug("FPModule FPM_DEVICE DEV_FAIL")
                            setDeviceStatusText(getString(R.string.moh_status_fail))
                            showDisconnectedState()
                        }
                        1 -> {
                            Logger.logDebug("FPModule FPM_DEVICE DEV_ATTACHED")
                            setDeviceStatusText(getString(R.string.moh_status_usb_attached))
                        }
                        2 -> {
                            showDisconnectedState()
                            Logger.logDebug("FPModule FPM_DEVICE DEV_DETACHED")
                            setDeviceStatusText(getString(R.string.moh_status_usb_deattached))
                        }
                        3 -> {
                            Logger.logDebug("FPModule FPM_DEVICE DEV_CLOSE")
                            setDeviceStatusText(getString(R.string.moh_status_usb_closed))
                        }
                    }
                }
                2 -> setDeviceStatusText(getString(R.string.moh_status_place_finger))
                3 -> setDeviceStatusText(getString(R.string.moh_status_lift_finger))
                // A template is generated only when arg1 is 1 and captureState is still 0.
                5 -> if (msg.arg1 == 1) {
                    if (captureState == 0) {
                        // thumb capture
                        captureMode = fpm?.generateTemplate(thumbBuffer) ?: 0
                    }
                }
                7 -> {
                    // imageSize is the count returned by getImage(). A null fpm gives 0, so nothing
                    // decodes and nothing is saved.
                    imageSize = fpm?.getImage(imageBytes) ?: 0
                    // The bitmap decoded here only gates the save. saveThumbImage decodes again
                    // from a copy trimmed to imageSize, so a later getImage reusing imageBytes
                    // cannot change the bytes being written.
                    if (BitmapFactory.decodeByteArray(imageBytes, 0, imageSize) != null) {
                        if (imageBytes != null) {
                            saveThumbImage(imageBytes.copyOf(imageSize))
                        }
                    }
                }
                // timeout
                8 -> {
                    // A timeout disables the thumb buttons until the device reports state 0 again.
                    showDisconnectedState()
                    setDeviceStatusText(getString(R.string.moh_status_timeout))
                }
            }
        }
    }

    /**
     * Inflated without attaching, because the container attaches the returned root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditStudentBasicInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Disposables are cleared first so a running save stops, then the progress dialog that
     * saveThumbImage may have opened is dismissed.
     */
    override fun onDestroyView() {
        disposables.clear()
        (activity as? BaseActivity)?.dismissProgressDialog()
        super.onDestroyView()
    }

    /**
     * Returns null until initViews has run, or when there is no parent fragment.
     */
    override fun getViewModel(): StudentViewModel? {
        return viewModel
    }

    /**
     * Setup waits for activity creation because initViews reads both parentFragment and activity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // The parent is cast to EditStudentBaseFragment, and its studentViewModel becomes this
        // screen's view model.
        parentFragment?.let {
            viewModel = (parentFragment as EditStudentBaseFragment).studentViewModel
        }
        restoreNoFingerprintFlag()
        observeClasses()
        bindClickListeners()

        // Takes the scanner held by HomeActivity only when this fragment has none yet and the
        // activity is not finishing.
        if (activity == null ||
                activity!!.isFinishing ||
                scanner != null) {
        } else {
            scanner = (activity as HomeActivity).getFingerPrint()
        }
        // Runs after scanner is assigned, so the status reflects a connection that is being
        // reused.
        updateFingerprintStatus()
        populateFields()
        // The list arrives later through the observer set up in observeClasses, which then fills
        // the spinner.
        viewModel?.loadSchoolClassList()
        setupStrictMode()
    }

    private fun restoreNoFingerprintFlag() {
        val noFP: String = Prefs.getString("no_fingerprint_student", "")
        // Only the exact string "1" turns on no-fingerprint mode. An empty string or any other
        // value leaves both thumbs required.
        if (noFP.isNotEmpty() && noFP == "1") {
            noFingerprint = true
            binding.fingerPrintText.text = getString(R.string.fingerprint_optional)
            makeGone(binding.fingerprintsLayout)
        }
    }

    private fun observeClasses() {
        // Each emission rebuilds the spinner with a placeholder entry in front, tied to the view
        // lifecycle so that rebuilds stop with the view.
        viewModel?.schoolClassList?.observe(
            viewLifecycleOwner,
            {
                it?.let {
                    val classes = mutableListOf<SchoolClass>()
                    // Placeholder at position 0. validateAndSave rejects position 0, so a real
                    // class must be picked from the loaded entries.
                    classes.add(
                            SchoolClass(
                                    123456789,
                                    getString(R.string.school_class),
                                    ""
                            )
                    )
                    // A null list adds nothing, which leaves only the placeholder.
                    classes.addAll(it.list ?: listOf())
                    populateClassSpinner(classes)
                }
            }
        )
    }

    private fun bindClickListeners() {
        binding.saveButton.setOnClickListener { validateAndSave() }
        binding.profilePhotoLayout.setOnClickListener {
            requestStoragePermissions()
        }
        // The status text also serves as the connect button. The new flow starts fpm in the
        // background; the old flow creates scanner if needed and connects it.
        binding.usbDeviceStatusText.setOnClickListener {
            if (viewModel?.isNewFingerprintOption() == true) {
                startFingerprintCapture()
            } else {
                initFingerprintDevice()
            }
        }
        // isLeftThumb is set before capture starts, so the later save lands in the left slot.
        binding.fingerPrintLeftButton.setOnClickListener {
            isLeftThumb = true
            if (viewModel?.isNewFingerprintOption() == true) {
                // startCapture(1) is not called when fpm is null, and that case also shows "Busy".
                val success = fpm?.startCapture(1)
                if(success == true) {
                    captureState = 0
                } else {
                    context?.showCustomToast("Busy")
                }
            } else {
                // In the scanner flow the press connects, and the captured image arrives later
                // through thumbHandler.
                connectFingerprintDevice()
            }
        }

        binding.fingerPrintRightButton.setOnClickListener {
            // Same as the left button, except that the saved image goes to the right slot.
            isLeftThumb = false
            if (viewModel?.isNewFingerprintOption() == true) {
                val success = fpm?.startCapture(1)
                if(success == true) {
                    captureState = 0
                } else {
                    context?.showCustomToast("Busy")
                }
            } else {
                connectFingerprintDevice()
            }
        }

        binding.dobEdit.setOnClickListener {
            showDatePicker()
        }
    }

    /**
     * Asks for storage and camera together. The outcome goes to permissionResultMulti, which opens
     * the camera only when every permission is granted.
     */
    private fun requestStoragePermissions() {
        com.thanosfisherman.mayi.Mayi.withActivity(activity!!).apply {
            withPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)
            // The token is handed to the rationale dialog, which resumes the request only when the
            // user confirms.
            onRationale { permissions, token ->
                permissionRationaleMulti(permissions, token)
            }
            onResult { permissions ->
                permissionResultMulti(permissions)
            }
            onErrorListener { e ->
                inCaseOfError(e)
            }
        }.check()
    }

    /**
     * Only sets the connected or disconnected UI state; it opens no device.
     */
    private fun updateFingerprintStatus() {
        Logger.logDebug("Current isFingerPrintNew : " + viewModel?.isNewFingerprintOption())
        if (viewModel?.isNewFingerprintOption() == true) {
            // The new flow counts as connected only when deviceType is non-zero and isOpen is true. The same
            // test gates setupDevice.
            if (fpm?.deviceType != null && fpm?.deviceType != 0 && fpm?.isOpen == true) {
                Logger.logDebug("Current isFingerPrintNew fpm?.deviceType : " + fpm?.deviceType)
                showConnectedState()
            } else {
                showDisconnectedState()
            }
        } else {
            // A null scanner and a scanner that is not connected both count as disconnected.
            if (scanner == null || !scanner!!.isConnected()) {
                showDisconnectedState()
            } else {
                showConnectedState()
            }
        }
    }

    /**
     * Creates scanner lazily and registers it with HomeActivity so later views of this fragment
     * reuse it in initViews. connect is called on every tap, even when scanner already existed.
     */
    private fun initFingerprintDevice() {
        Logger.logDebug("FingerPrint : fingerprint initialized")
        if (scanner == null) {
            scanner = FingerprintManager(fingerprintCallback)
            if (activity is HomeActivity) {
                (activity as HomeActivity).setFingerPrint(scanner!!)
            }
        }
        scanner?.connect(activity!!, thumbHandler, fingerprintHandler)
        // Shown as soon as connect is called. The connected state follows later through
        // fingerprintCallback.
        activity?.showAlertToast(getString(R.string.fingerprint_initialize))
    }

    /**
     * Setup runs on an io thread, and only its Boolean outcome is observed on the main thread.
     */
    private fun startFingerprintCapture() {
        disposables.add(Observable.fromCallable {
            try {
                Logger.logDebug("FPModule starting")
                if (fpm == null) {
                    Logger.logDebug("FPModule initialize")
                    fpm = FingerprintDevice()
                }
                // reset runs before initialize on every tap, so each tap restarts fpm with
                // deviceHandler as its handler.
                fpm?.reset()
                fpm?.initialize(requireContext(), deviceHandler)
                // An Int.MAX_VALUE timeout and continuous mode are set before setupDevice opens
                // the device.
                fpm?.setTimeout(Int.MAX_VALUE)
                fpm?.setContinuous(true)
                if (activity is HomeActivity) {
                    (activity as HomeActivity).setFpModule(fpm!!)
                }

                setupDevice()

                Logger.logDebug("FPModule complete in try")
            } catch (e: Exception) {
                e.printStackTrace()
                context?.showCustomToast(e.message.toString())
                return@fromCallable false
            }
            // Exceptions are caught inside and shown as a toast, and then false is emitted.
            true
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ aBoolean ->
            Logger.logDebug("FPModule Done")
            // Only a true result gives the success toast, because failures are reported inside the
            // callable.
            if (aBoolean) context?.showAlertToast(getString(R.string.fingerprint_successfull_ini))
        }, { throwable ->
            throwable.printStackTrace()
            activity?.showCustomToast(throwable.message.toString())
        }))
    }

    /**
     * Does nothing when the fragment is detached or fpm is null. It also does nothing when the
     * deviceType/isOpen check fails.
     */
    private fun setupDevice() {
        if (context != null) {
            val device = fpm
            if (device != null) {
                device.deviceType
                if (device.deviceType != 0 && device.isOpen) {
                    // The device is resumed before it is opened.
                    device.resumeDevice()
                    device.openDevice()
                }
            }
        }
    }

    /**
     * Does nothing when currentStudent is null, so the form stays empty. Null fields become empty
     * strings, which validateAndSave then treats as missing.
     */
    private fun populateFields() {
        viewModel?.currentStudent?.let { student ->
            photoPath = student.photoPath ?: ""
            binding.profileImage.loadImage(photoPath)
            makeGone(binding.profilePlusImage)

            leftThumbPath = student.leftThumbPath ?: ""
            binding.fingerPrintLeftImage.loadImageNoPlaceholder(leftThumbPath)

            rightThumbPath = student.rightThumbPath ?: ""
            binding.fingerPrintRightImage.loadImageNoPlaceholder(rightThumbPath)


            binding.firstNameEdit.setText(student.firstName ?: "")
            binding.surNameEdit.setText(student.surname ?: "")
            binding.dobEdit.setText(student.dob ?: "")

            // Matching ignores case. "male" selects position 1 and "FEMALE" position 2; any other
            // value keeps position 0, which validateAndSave rejects.
            when {
                student.gender?.equals("Male", true) == true -> {
                    binding.genderSpinner.setSelection(1)
                }
                student.gender?.equals("Female", true) == true -> {
                    binding.genderSpinner.setSelection(2)
                }
            }
        }
    }

    private fun populateClassSpinner(list: List<SchoolClass>) {
        val classArray = list.toTypedArray()
        val adapter = ArrayAdapter<SchoolClass>(
                activity!!,
                R.layout.cell_title_item_only,
                R.id.tvTitle,
                classArray
        )
        binding.classSpinner.adapter = adapter
        // The listener gets the same list as the adapter, so a spinner position is also an index
        // into that list.
        binding.classSpinner.onItemSelectedListener =
                ClassSpinnerListener(list, this@StudentFormFragment)
        // studentClass holds a class id as text. It is compared with each manageClassId.toString()
        // to find the spinner position, and an empty value skips the preselection.
        viewModel?.currentStudent?.let { student ->
            student.studentClass?.let {
                if (it.isNotEmpty()) {
                    var selectedSchoolClass = list.firstOrNull { schoolClass ->
                        schoolClass.manageClassId.toString() == it
                    }

                    // When no loaded class matches, the index stays 0, which is the placeholder.
                    var index = 0
                    if (selectedSchoolClass != null) {
                        index = list.indexOf(selectedSchoolClass)
                    }

                    // selectedClass is built from the student's stored id and classTitle.
                    // studentClass must parse as an Int here.
                    selectedSchoolClass = SchoolClass(
                            it.toInt(),
                            student.classTitle
                    )
                    selectedClass = selectedSchoolClass
                    // setSelection may fire ClassSpinnerListener, which replaces selectedClass
                    // with the list entry when its manageClassStatus is non-empty.
                    binding.classSpinner.setSelection(index)
                }
            }
        }
    }


    /**
     * Opens on today's date, and writes the picked date into dobEdit.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        val datePickerListener = DatePickerDialog.OnDateSetListener { datePicker, yyyy, mm, dd ->
            calendar[Calendar.YEAR] = yyyy
            calendar[Calendar.MONTH] = mm
            calendar[Calendar.DAY_OF_MONTH] = dd
            // mm is zero-based, as in Calendar, and MM prints it one-based with zero padding: day
            // 5 with mm 0 prints as 05-01 followed by the year.
            val format = SimpleDateFormat("dd-MM-yyyy")
            binding.dobEdit.setText(format.format(calendar.time).toString())
        }
        val dialog = DatePickerDialog(
                context!!,
                datePickerListener,
                year,
                month,
                day
        )
        // Only dates at least three years before now can be chosen.
        dialog.datePicker.maxDate = DateTime().minusYears(3).millis
        dialog.show()
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a single toast: photo, both
     * thumbs unless noFingerprint, first name, surname, date of birth, class and gender.
     */
    private fun validateAndSave() {
        if (photoPath.isEmpty()) {
            activity?.showCustomToast(getString(R.string.click_to_upload_school_photo))
            return
        }

        if (!noFingerprint) {
            if (leftThumbPath.isEmpty()) {
                activity?.showCustomToast(getString(R.string.left_thumb_validation))
                return
            }
            if (rightThumbPath.isEmpty()) {
                activity?.showCustomToast(getString(R.string.right_thumb_validation))
                return
            }
        }

        val firstname = binding.firstNameEdit.text.toString()
        val surname = binding.surNameEdit.text.toString()
        val dob = binding.dobEdit.text.toString()

        // Validate firstname
        if (firstname.isEmpty()) {
            activity?.showCustomToast(getString(R.string.validation_firstname))
            return
        }

        // Validate surname
        if (surname.isEmpty()) {
            activity?.showCustomToast(getString(R.string.validation_surname))
            return
        }

        // Validate dob
        if (dob.isEmpty()) {
            activity?.showCustomToast(getString(R.string.validation_dob))
            return
        }

        // Validate class title
        if (binding.classSpinner.selectedItemPosition == 0) {
            activity?.showCustomToast(getString(R.string.validation_class))
            return
        }

        // Validate gender
        if (binding.genderSpinner.selectedItemPosition == 0) {
            activity?.showCustomToast(getString(R.string.validation_gender))
            return
        }

        // The values are written into the currentStudent object itself, which is then passed to
        // insertStudent.
        val student = viewModel?.currentStudent
        student?.agentId = viewModel?.userProfile?.agentId ?: ""
        student?.photoPath = photoPath
        student?.leftThumbPath = leftThumbPath
        student?.rightThumbPath = rightThumbPath
        student?.firstName = firstname
        student?.surname = surname
        student?.dob = dob
        // When selectedClass is null, both values become the text "null". The class check above
        // looks only at the spinner position.
        student?.studentClass = selectedClass?.manageClassId.toString()
        student?.classTitle = selectedClass?.manageClassTitle.toString()
        // Stores the label shown at the chosen gender position.
        student?.gender = binding.genderSpinner.selectedItem?.toString()

        // The edited-student file is deleted before insertStudent is called.
        viewModel?.deleteEditedStudentFile()
        viewModel?.insertStudent(viewModel?.currentStudent!!)
    }

    /**
     * Does nothing when no app can handle the capture intent.
     */
    private fun launchCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.resolveActivity(activity!!.packageManager)?.also {
            // The current path is kept first, because createImageFile overwrites photoPath.
            previousPhotoPath = photoPath
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: Exception) {
                // Error
            }

            // Continue only if the File was created
            photoPath = photoFile?.absolutePath ?: ""
            photoFile?.also {
                // The authority is the package name plus .fileprovider, and it must match the
                // FileProvider declared for the app.
                imageUri = FileProvider.getUriForFile(
                        activity!!,
                        "${activity?.packageName}.fileprovider",
                        photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                // Request code 1000 is matched in onActivityResult.
                startActivityForResult(takePictureIntent, 1000)
            }
        }
    }

    /**
     * Creates filesDir/student when it is missing and an empty file named by the current millis,
     * which the camera writes into.
     */
    private fun createImageFile(): File {
        // Create an image file name
        val dir = File(activity?.filesDir, "student")
        dir.mkdirs()
        val timeStamp = System.currentTimeMillis()
        val fileName = "image_" + timeStamp + ".png"
        val image = File(dir, fileName)
        image.createNewFile()
        // Sets photoPath as a side effect, before the camera has returned.
        photoPath = image.absolutePath
        return image
    }

    /**
     * The let block runs whenever the safe call yields null, which includes scanner being null. It
     * then disables both thumb buttons and shows the connect prompt.
     */
    private fun connectFingerprintDevice() {
        scanner?.connect(activity!!, thumbHandler, fingerprintHandler)
                ?: let {
                    binding.usbDeviceStatusText.text = getString(R.string.fingerprint_connect)
                    binding.fingerPrintLeftButton.isEnabled = false
                    binding.fingerPrintRightButton.isEnabled = false
                }
    }

    /**
     * Same folder as the profile photos but a different name prefix, and it leaves photoPath
     * untouched.
     */
    private fun createFingerprintImageFile(): File {
        // Create an image file name
        val dir = File(activity?.filesDir, "student")
        dir.mkdirs()
        val timeStamp = System.currentTimeMillis()
        val fileName = "fingerprint_student_" + timeStamp + ".png"
        val image = File(dir, fileName)
        image.createNewFile()
        return image
    }

    /**
     * The second setThreadPolicy replaces the first, so the policy in force only logs disk reads,
     * disk writes and network use on this thread.
     */
    private fun setupStrictMode(): Boolean {
        StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder().permitAll().build()
        )
        StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder()
                        .detectDiskReads()
                        .detectDiskWrites()
                        .detectNetwork()
                        .penaltyLog()
                        .build()
        )
        return true
    }

    /**
     * Two steps. Request 1000 is the camera shot, which is sent on to the crop screen; the crop
     * result then replaces imageUri and photoPath.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val result = CropImage.getActivityResult(intent)
                imageUri = result?.uri
                // photoPath takes the crop output's path, not the path of the camera file.
                photoPath = imageUri?.path ?: ""
                Logger.logDebug("Selected Image URI After : " + imageUri)
                Logger.logDebug("Selected Image Path After : " + photoPath)

                imageUri?.let {
                    binding.profileImage.loadImage(it)
                    makeGone(binding.profilePlusImage)
                }
                forceGarbageCollect()
            }
        } else if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                Logger.logDebug("Selected Image URI : " + imageUri)
                Logger.logDebug("Selected Image Path : " + photoPath)

                // The crop is forced to a square, and its result comes back to this fragment under
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity(imageUri)
                        .setAspectRatio(1, 1)
                        .start(context!!, this@StudentFormFragment)
            } else {
                // A cancelled or failed shot restores the photo path from before launchCamera.
                photoPath = previousPhotoPath
            }
        }
    }

    /**
     * Reports a failure of the permission library in a dialog; the request is not retried.
     */
    private fun inCaseOfError(e: Exception) {
        activity?.showDialog(
                getString(R.string.app_name),
                "Error for permission : " + e.message,
                getString(R.string.ok),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                }
        )
    }

    private fun setDeviceStatusText(str: String?) {
        if (viewModel?.isNewFingerprintOption() == true) {
            binding.directDeviceStatusText.text = str
            makeVisible(binding.directDeviceStatusText)
        } else {
            makeInvisible(binding.directDeviceStatusText)
        }
    }
    /**
     * Enables both thumb buttons, and together with showDisconnectedState it sets the icon and
     * text of usbDeviceStatusText. Both read activity!!, so they need an attached fragment.
     */
    private fun showConnectedState() {
        binding.usbDeviceStatusText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                        activity!!,
                        R.drawable.icn_fingerprint_connected
                ),
                null
        )
        binding.usbDeviceStatusText.text = getString(R.string.fingerprint_connected)
        binding.fingerPrintLeftButton.isEnabled = true
        binding.fingerPrintRightButton.isEnabled = true
    }

    private fun showDisconnectedState() {
        binding.usbDeviceStatusText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                        activity!!,
                        R.drawable.icn_fingerprint_notconnected
                ),
                null
        )
        binding.usbDeviceStatusText.text = getString(R.string.fingerprint_connect)
        binding.fingerPrintLeftButton.isEnabled = false
        binding.fingerPrintRightButton.isEnabled = false
    }

    /**
     * Only status -1 shows anything: the supplied message, or the generic error when the message
     * is null or empty.
     */
    private fun showFingerprintStatus(status: Int, message: String?) {
        when (status) {
            -1 -> {
                if (!message.isNullOrEmpty()) {
                    activity?.showCustomToast(message)
                } else {
                    activity?.showCustomToast(getString(R.string.fingerprint_error))
                }
            }
        }
    }


    /**
     * scanner images arrive under the key img, and a bundle without that key counts as a failed
     * capture. A present key holding a null array does nothing.
     */
    private fun handleCaptureResult(data: Bundle) {
        if (data.containsKey("img")) {
            activity?.showShortToast("Saving thumb image")
            val thumbImage = data.getByteArray("img")
            thumbImage?.let {
                saveThumbImage(it)
            }
        } else {
            activity?.showCustomToast(getString(R.string.fingerprint_error))
        }
    }

    /**
     * Shows a pending dialog, then decodes the bytes and writes a PNG on an io thread, returning
     * its path. Back on the main thread it dismisses the dialog and stores the path in the slot
     * that isLeftThumb names.
     */
    private fun saveThumbImage(thumb: ByteArray) {
        (activity as BaseActivity).showPendingDialog()
        disposables.add(Observable.fromCallable {
            try {
                val image = BitmapFactory.decodeByteArray(thumb, 0, thumb.size)
                val imageFile: File = createFingerprintImageFile()
                val fos: FileOutputStream? = FileOutputStream(imageFile)
                try {
                    image.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos?.flush()
                } finally {
                    // The stream is closed even when compress throws. Bytes that fail to decode
                    // give a null bitmap, compress then throws, and the outer catch returns "",
                    // which leads to the error toast.
                    fos?.close()
                }
                image.recycle()
                return@fromCallable imageFile.absolutePath.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@fromCallable ""
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    (activity as BaseActivity).dismissProgressDialog()
                    // Only a non-empty path counts as success, and it replaces the earlier path
                    // for that thumb.
                    if (it != null && it.isNotEmpty()) {
                        if (isLeftThumb) {
                            leftThumbPath = it
                            binding.fingerPrintLeftImage.loadImageNoPlaceholder(it)
                        } else {
                            rightThumbPath = it
                            binding.fingerPrintRightImage.loadImageNoPlaceholder(it)
                        }
                        activity?.showAlertToast(getString(R.string.fingerprint_success))
                    } else {
                        activity?.showCustomToast(getString(R.string.fingerprint_error))
                    }
                    forceGarbageCollect()
                }, { t ->
                    t.printStackTrace()
                    activity?.showCustomToast(getString(R.string.fingerprint_error))
                }))
    }

    /**
     * The request continues only after the user dismisses this dialog.
     */
    private fun permissionRationaleMulti(permissions: Array<PermissionBean>, token: PermissionToken) {
        activity?.showDialog(getString(R.string.app_name),
                getString(R.string.permission_storage),
                getString(R.string.ok),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    token.continuePermissionRequest()
                })
    }

    private fun permissionResultMulti(permissions: Array<PermissionBean>) {
        // Any permanently denied permission, or an empty result, takes this branch. Cancel
        // leaves the screen through onBackPressed.
        val alwaysDenied = permissions.isEmpty() || permissions.any {
            it.isPermanentlyDenied
        }
        if (alwaysDenied) {
            activity?.showDialog(getString(R.string.app_name),
                    getString(R.string.permission_always_denied),
                    getString(R.string.settings),
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        activity?.apply { openAppDetailsSettings() }
                    },
                    getString(R.string.cancel),
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        activity?.onBackPressed()
                    })
        } else {
            // Denied but not permanently: the request runs again, until everything is granted or
            // one permission is permanently denied.
            val allGranted = permissions.all {
                it.isGranted
            }
            if (allGranted) {
                launchCamera()
            } else {
                requestStoragePermissions()
            }
        }
    }

}
