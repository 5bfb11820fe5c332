/*
 * Drives a form that collects a new student's details, a cropped photo, two thumb images, a GPS
 * fix and a school class, then hands a filled Student to StudentViewModel for insertion.
 * onActivityCreated calls setupStudentDirectory, which wires the toolbar, LiveData observers and
 * click handlers, then picks one of two fingerprint paths by viewModel.isNewFingerprintOption(): a
 * FingerprintDevice reporting through fpmHandler, or a FingerprintManager reporting through
 * fingerprintHandler and fingerprintStatusHandler. Both paths end in saveFingerprintImage, which
 * writes a PNG off the main thread and stores its path as the left or right thumb according to
 * isLeftThumb. The camera, crop, QR scanner and location settings screens return through
 * onActivityResult by request code, and each result fills fields that submitStudentForm checks in
 * a fixed order.
 */
package com.telvenor.android.presentation.students.addstudent

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.os.StrictMode
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.usb.FingerprintDevice
import com.telvenor.android.binding.AddStudentBasicInfoBinding
import com.telvenor.android.model.SchoolClass
import com.telvenor.android.model.Student
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.core.fingerprint.FingerprintCallback
import com.telvenor.android.presentation.core.fingerprint.FingerprintManager
import com.telvenor.android.presentation.core.fingerprint.FingerprintStatus
import com.telvenor.android.presentation.core.location.LocationCallback
import com.telvenor.android.presentation.core.location.LocationHelper
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.students.StudentViewModel
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.loadImage
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeInvisible
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.openAppDetailsSettings
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.showDialog
import com.telvenor.android.presentation.utility.showShortToast
import com.telvenor.myeoapp.R
import com.theartofdev.edmodo.cropper.CropImage
import com.pixplicity.easyprefs.library.Prefs
import com.thanosfisherman.mayi.PermissionBean
import com.thanosfisherman.mayi.PermissionToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.ydcool.lib.qrmodule.activity.QrScannerActivity
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Form state lives in plain fields of this fragment; the view model supplies only the class list,
 * the known students, the current student and the insert status. An empty string in a path or
 * coordinate field means that item has not been captured yet, and submitStudentForm relies on
 * that.
 */
class AddStudentFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every method that touches the views reads it, so none of them may
     * run before the view is inflated.
     */
    private lateinit var binding: AddStudentBasicInfoBinding
    @get:JvmName("viewModelInstance")
    private val viewModel: StudentViewModel by viewModel()

    /**
     * Starts as the FileProvider URI the camera writes to, then is replaced by the cropper's
     * output URI; photoPath is kept in step with it.
     */
    private var photoUri: Uri? = null

    private var photoPath = ""
    /**
     * createPhotoFile overwrites photoPath before the camera returns, so this copy lets a
     * cancelled capture restore the earlier photo path.
     */
    private var previousPhotoPath = ""
    private var leftThumbPath = ""
    private var rightThumbPath = ""
    private var latitude = ""
    private var longitude = ""

    /**
     * Holds the device-initialization and image-save subscriptions so that onDestroy can dispose
     * of them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set only by checkNoFingerprintPreference; when true, submitStudentForm skips both thumb
     * checks.
     */
    private var noFingerprintRequired = false

    private var fingerprintManager: FingerprintManager? = null
    /**
     * Used only on the new fingerprint path; initFpmDevice hands it to HomeActivity through
     * setFpModule after configuring it.
     */
    private var fpmDevice: FingerprintDevice? = FingerprintDevice()
    private var imageSize = 0
    /**
     * templateBuffer is filled by generateTemplate and imageBuffer by getImage in fpmHandler;
     * imageSize records how many leading bytes of imageBuffer hold the latest image.
     */
    private var templateBuffer = ByteArray(512)
    private var imageBuffer = ByteArray(93238)
    /**
     * matchResult keeps the return value of generateTemplate; fingerprintMode gates that call and
     * is set to 0 each time startCapture succeeds.
     */
    private var matchResult = 0
    private var fingerprintMode = 0
    private var student: Student? = null
    /**
     * Set by whichever thumb button was pressed and read only when a save finishes, so a finished
     * image is filed under the most recently pressed side.
     */
    private var isLeftThumb = true

    private var locationHelper: LocationHelper? = null
    /**
     * Set by the spinner listener for every selection, including the placeholder at position 0,
     * and read by setBirthDateFromClass and submitStudentForm.
     */
    var selectedClass: SchoolClass? = null

    /**
     * Receives data bundles from FingerprintManager.connect on the old path;
     * handleFingerprintBundle expects the captured image under the "img" key.
     */
    @SuppressLint("HandlerLeak")
    private val fingerprintHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            msg.data?.let {
                handleFingerprintBundle(it)
            }
        }
    }

    /**
     * Reads an int under "status" and an optional "errorMessage"; a bundle without "status" reads
     * 0 through Bundle.getInt, which showFingerprintError ignores because it reacts only to -1.
     */
    @SuppressLint("HandlerLeak")
    private val fingerprintStatusHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            Logger.logDebug("FingerPrint : " + FingerprintStatus.statusName(msg.what))
            msg.data?.let {
                val `val`: Int = it.getInt("status")
                var message: String? = ""
                if (it.containsKey("errorMessage")) {
                    message = it.getString("errorMessage")
                }
                showFingerprintError(`val`, message)
            }
        }
    }

    /**
     * Marks the reader connected only while the host activity is alive, the view exists, the
     * fragment is visible and the manager reports a connection; any other case leaves the status
     * text unchanged.
     */
    private val fingerprintCallback = object : FingerprintCallback {
        /**
         * on Fingerprint device
         */
        override fun onResult(deviceName: String?) {
            activity?.let {
                if (!it.isFinishing && view != null) {
                    if (isVisible && fingerprintManager != null) {
                        if (fingerprintManager?.isConnected() == true) {
                            showFingerprintConnected()
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives FingerprintDevice events once initFpmDevice has passed it to initialize. msg.what
     * picks the event; for what 1, arg1 picks the device state named in each log line. 2 and 3
     * show place-finger and lift-finger prompts, 5 and 7 handle template and image, and 8 shows a
     * timeout. Values not listed fall through with no effect.
     */
    @SuppressLint("HandlerLeak")
    private val fpmHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            Logger.logDebug("FPModule : Handle msg : " + msg.what)
            Logger.logDebug("FPModule : Handle arg1 : " + msg.arg1)
            when (msg.what) {
                1 -> when (msg.arg1) {
                    -2 -> {
                        Logger.logDebug("FPModule FPM_DEVICE DEV_FAIL")
                        showDeviceStatus(getString(R.string.moh_status_fail))
                        showFingerprintDisconnected()
                    }
                    0 -> {
                        Logger.logDebug("FPModule FPM_DEVICE DEV_OK")
                        showDeviceStatus(getString(R.string.moh_status_ok))
                        showFingerprintConnected()
                    }
                    1 -> {
                        Logger.logDebug("FPModule FPM_DEVICE DEV_ATTACHED")
                        showDeviceStatus(getString(R.string.moh_status_usb_attached))
                    }
                    2 -> {
                        showFingerprintDisconnected()
                        Logger.logDebug("FPModule FPM_DEVICE DEV_DETACHED")
                        showDeviceStatus(getString(R.string.moh_status_usb_deattached))
                    }
                    3 -> {
                        Logger.logDebug("FPModule FPM_DEVICE DEV_CLOSE")
                        showDeviceStatus(getString(R.string.moh_status_usb_closed))
                    }
                }
                2 -> showDeviceStatus(getString(R.string.moh_status_place_finger))
                3 -> showDeviceStatus(getString(R.string.moh_status_lift_finger))
                5 -> if (msg.arg1 == 1) {
                    if (fingerprintMode == 0) {
                        // A template is generated only in mode 0; its result is stored in
                        // matchResult and the template bytes stay in templateBuffer.
                        matchResult = fpmDevice?.generateTemplate(templateBuffer) ?: 0
                    }
                }
                7 -> {
                    // getImage returns the byte count it wrote. The decode here only checks that
                    // the bytes form an image and its Bitmap is discarded; copyOf(imageSize)
                    // passes exactly the valid bytes, which saveFingerprintImage decodes again on
                    // an io thread.
                    imageSize = fpmDevice?.getImage(imageBuffer) ?: 0
                    val resultLeftFPImage =
                        BitmapFactory.decodeByteArray(imageBuffer, 0, imageSize)
                    if (resultLeftFPImage != null) {
                        saveFingerprintImage(imageBuffer.copyOf(imageSize))
                    }
                }
                8 -> {
                    showFingerprintDisconnected()
                    showDeviceStatus(getString(R.string.moh_status_timeout))
                }
            }
        }
    }

    /**
     * The first fix stops further updates, so each startLocationUpdates call captures coordinates
     * once; they are stored as Double.toString text and shown in edtLocation as "lat,lon".
     */
    private val locationCallback = object : LocationCallback {
        override fun onLocation(location: Location) {
            // The %f form is built only for the debug log, so it can differ from the stored text:
            // a latitude of 1.5 logs as "1.500000" but is stored as "1.5".
            val latitudeN = String.format("%f,%f", location.latitude, location.longitude)
            Logger.logDebug("Location received : $latitudeN")
            locationHelper?.stopLocationUpdates()
            latitude = location.latitude.toString()
            longitude = location.longitude.toString()
            binding.edtLocation.setText("$latitude,$longitude")
        }
    }

    override fun getViewModel(): StudentViewModel {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddStudentBasicInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * All setup starts here, after the activity exists, because setupStudentDirectory uses
     * requireActivity and casts the host to HomeActivity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupStudentDirectory()
    }

    /**
     * Position 0 of the list is the placeholder added in observeLiveData. Each selection updates
     * selectedClass and reapplies the class-based birth date when the unknown-date box is checked.
     */
    private fun populateClassSpinner(list: List<SchoolClass>) {
        val adapter = ArrayAdapter(requireActivity(), R.layout.cell_title_item_only, R.id.tvTitle, list.toTypedArray())
        binding.spinnerClass.adapter = adapter
        binding.spinnerClass.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedClass = list[position]
                setBirthDateFromClass()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // A stored class id is matched by comparing it with each manageClassId as text; no match
        // falls back to index 0. selectedClass is rebuilt from the stored id and title before the
        // spinner selection is set.
        viewModel.currentStudent?.let { currentStudent ->
            if (currentStudent.studentClass?.isNotEmpty() == true) {
                val index = list.firstOrNull { currentStudent.studentClass == it.manageClassId.toString() }
                    ?.let { list.indexOf(it) } ?: 0
                selectedClass = SchoolClass(currentStudent.studentClass!!.toInt(), currentStudent.classTitle)
                binding.spinnerClass.setSelection(index)
            }
        }
    }

    private fun showBirthDatePicker() {
        val myCalendar = Calendar.getInstance()

        // Writes the chosen day as dd-MM-yyyy, the same format setBirthDateFromClass uses;
        // submitStudentForm checks only that the text is not empty.
        val date = DatePickerDialog.OnDateSetListener { _: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            val myFormat = "dd-MM-yyyy"
            val sdf = SimpleDateFormat(myFormat)
            binding.edtDob.setText(sdf.format(myCalendar.time))
        }

        val dialog = DatePickerDialog(
            requireContext(), date,
            myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH),
            myCalendar.get(
                Calendar.DAY_OF_MONTH
            )
        )
        // The latest selectable day is three years before now, computed with Joda DateTime and
        // given in milliseconds.
        dialog.datePicker.maxDate = DateTime().minusYears(3).millis
        dialog.show()
    }

    /**
     * Yes opens the system location settings with request code 9910, and onActivityResult runs
     * checkGpsEnabled again, so this dialog returns until GPS is on or the user cancels.
     */
    private fun showGpsDisabledDialog() {
        activity?.let { activity ->
            val title = getString(R.string.app_name)
            val message = getString(R.string.gps_permission_msg)
            activity.showDialog(title, message, getString(R.string.yes),
                { view, _ ->
                    view.dismiss()
                    startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 9910)
                },
                getString(R.string.cancel),
                { view, _ ->
                    view.dismiss()
                }
            )
        }
    }

    /**
     * Acts only on the FingerprintDevice path, and only when deviceType is nonzero and the device
     * is open; it pauses before closing. onStop calls it.
     */
    private fun releaseFingerprintManager() {
        fpmDevice?.let {
            if (it.deviceType != 0) {
                if (it.isOpen) {
                    it.pauseDevice()
                    it.closeDevice()
                }
            }
        }
    }

    /**
     * Pairs with onStop: the device is resumed and reopened each time the fragment returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        resumeFingerprintDevice()
    }

    override fun onStop() {
        super.onStop()
        releaseFingerprintManager()
    }

    /**
     * Old path only. With no manager yet it shows the connect prompt and disables both thumb
     * buttons, so the status text must be tapped (startFingerprint) first; otherwise it
     * reconnects, and the captured image arrives in fingerprintHandler.
     */
    private fun connectFingerprintManager() {
        val manager = fingerprintManager
        if (manager != null) {
            manager.connect(
                requireActivity(),
                fingerprintHandler,
                fingerprintStatusHandler
            )
        } else {
            binding.tvUsbDeviceStatus.text = getString(R.string.fingerprint_connect)
            binding.btnFingerPrintLeft.isEnabled = false
            binding.btnFingerPrintRight.isEnabled = false
        }
    }

    /**
     * Runs only when some app can handle image capture. If the file cannot be created the
     * exception is printed, photoPath ends up empty and no camera is launched.
     */
    private fun launchCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            previousPhotoPath = photoPath
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createPhotoFile()
            } catch (ex: Exception) {
                // Error occurred while creating the File
                ex.printStackTrace()
            }
            photoPath = photoFile?.absolutePath ?: ""
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The camera writes the full-size image into the file behind this URI; request
                // code 1000 brings the result back to onActivityResult.
                photoUri = FileProvider.getUriForFile(
                    requireActivity(),
                    activity?.packageName + ".fileprovider",
                    photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                startActivityForResult(takePictureIntent, 1000)
            }
        }

    }

    /**
     * All three observers are bound to viewLifecycleOwner. The student list is copied into
     * viewModel.students for the QR duplicate check, and an insert status of true shows the
     * success toast and leaves the screen.
     */
    private fun observeLiveData() {
        viewModel.getStudentItemsLive()
            .observe(viewLifecycleOwner, { list ->
                if (list != null) {
                    Logger.logDebug("Base StudentItem LiveData: " + list.size)
                    viewModel.students = list
                }
            })
        viewModel.insertStatus.observe(viewLifecycleOwner, {
            if (it == true) {
                activity?.showAlertToast(getString(R.string.add_student_success))
                activity?.onBackPressed()
            }
        })
        viewModel.schoolClassList?.observe(viewLifecycleOwner, {
            it?.let {
                val list = ArrayList<SchoolClass>()
                // Adds a placeholder entry at index 0 so the spinner opens on a prompt title;
                // submitStudentForm rejects position 0.
                list.add(SchoolClass(manageClassId = 123456789, manageClassTitle = getString(R.string.school_class), manageClassStatus = ""))
                list.addAll(it.list ?: emptyList())
                populateClassSpinner(list)
            }
        })
    }

    private fun setupToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.add_student_info)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbar.toolbar.setNavigationOnClickListener {
            (activity as? ComponentActivity)?.onBackPressed()
        }
    }

    /**
     * Only the value "1" under "no_fingerprint_student" makes thumbs optional and hides the
     * fingerprint row; a missing key reads as the empty default and leaves them required.
     */
    private fun checkNoFingerprintPreference() {
        val fingerPrint: String = Prefs.getString("no_fingerprint_student", "")
        if (fingerPrint.isNotEmpty()) {
            if (fingerPrint.contentEquals("1")) {
                noFingerprintRequired = true
                binding.tvFingerPrint.text = getString(R.string.fingerprint_optional)
                binding.llFingerprints.makeGone()
            }
        }
    }

    /**
     * Asks for coarse and fine location through Mayi; the rationale dialog continues the pending
     * request, the result goes to permissionResultMultiLocation and errors go to
     * inCaseOfErrorLocation.
     */
    private fun requestLocationPermissions() {
        com.thanosfisherman.mayi.Mayi
            .withActivity(requireActivity())
            .withPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .onRationale { permissions: Array<PermissionBean>, token: PermissionToken ->
                permissionRationaleMultiLocation(permissions, token)
            }
            .onResult { permissions: Array<PermissionBean> ->
                permissionResultMultiLocation(
                    permissions
                )
            }
            .onErrorListener { e: Exception? ->
                inCaseOfErrorLocation(
                    e
                )
            }
            .check()
    }

    /**
     * Storage and camera permissions guard the profile photo; a full grant leads to launchCamera
     * through permissionResultMulti.
     */
    private fun requestStoragePermissions() {
        com.thanosfisherman.mayi.Mayi
            .withActivity(requireActivity())
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .onRationale { permissions: Array<PermissionBean>, token: PermissionToken ->
                permissionRationaleMulti(permissions, token)
            }
            .onResult { permissions: Array<PermissionBean> ->
                permissionResultMulti(
                    permissions
                )
            }
            .onErrorListener { e: Exception? ->
                inCaseOfError(
                    e
                )
            }
            .check()
    }

    /**
     * Runs on every change of cbDobUnknown. Checked without a class: toast, uncheck and clear the
     * date; that uncheck triggers this method again and takes the else branch. Checked with a
     * class: fill the class date. Unchecked: clear the date.
     */
    private fun onFingerprintToggled() {
        if (binding.cbDobUnknown.isChecked) {
            if (selectedClass == null) {
                activity?.showCustomToast(getString(R.string.validation_class))
                binding.cbDobUnknown.isChecked = false
                binding.edtDob.setText("")
            }
            else {
                setBirthDateFromClass()
            }
        }
        else {
            binding.cbDobUnknown.isChecked = false
            binding.edtDob.setText("")
        }
    }

    private fun requestCameraPermissions() {
        com.thanosfisherman.mayi.Mayi
            .withActivity(requireActivity())
            .withPermissions(
                Manifest.permission.CAMERA
            )
            .onRationale { permissions: Array<PermissionBean>, token: PermissionToken ->
                permissionRationaleMultiCamera(permissions, token)
            }
            .onResult { permissions: Array<PermissionBean> ->
                permissionResultMultiCamera(
                    permissions
                )
            }
            .onErrorListener { e: Exception? ->
                inCaseOfError(
                    e
                )
            }
            .check()
    }

    /**
     * Month index 1 is February because Calendar months start at 0, and the day is 1. The year is
     * the current one unless the class status is PRY1, PRY2 or PRY3; for example PRY2 with the box
     * checked writes 01-02-2002. When the box is unchecked the date text is left alone.
     */
    fun setBirthDateFromClass(){
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MONTH,1)
        calendar.set(Calendar.DAY_OF_MONTH,1)
        selectedClass?.let { selectedClass ->
            if (binding.cbDobUnknown.isChecked) {
                when(selectedClass.manageClassStatus) {
                    "PRY1" -> calendar.set(Calendar.YEAR,2003)
                    "PRY2" -> calendar.set(Calendar.YEAR,2002)
                    "PRY3" -> calendar.set(Calendar.YEAR,2001)
                }
                val myFormat = "dd-MM-yyyy"
                val sdf = SimpleDateFormat(myFormat)
                binding.edtDob.setText(sdf.format(calendar.time))
            }
            else {
                binding.cbDobUnknown.isChecked = false
            }
        } ?: run {
            binding.cbDobUnknown.isChecked = false
            binding.edtDob.setText("")
        }
    }

    /**
     * On the new path, connected means deviceType is nonzero and the device is open; on the old
     * path it means the manager reports a connection. A null device or manager counts as
     * disconnected.
     */
    private fun updateFingerprintState() {
        Logger.logDebug("Current isFingerPrintNew : " + viewModel.isNewFingerprintOption())
        if (viewModel.isNewFingerprintOption()) {
            fpmDevice?.let {
                if (it.deviceType != 0) {
                    if (it.isOpen) {
                        Logger.logDebug("Current isFingerPrintNew fpm?.deviceType : " + it.deviceType)
                        showFingerprintConnected()
                        return
                    }
                }
            }
            showFingerprintDisconnected()
            return
        }
        if (fingerprintManager?.isConnected() == true) {
            showFingerprintConnected()
        } else {
            showFingerprintDisconnected()
        }

    }

    /**
     * Only status -1 produces a toast, using the device's message when one was sent and the
     * generic error otherwise.
     */
    private fun showFingerprintError(status: Int, message: String?) {
        if (status == -1) {
            if (!message.isNullOrEmpty()) {
                activity?.showCustomToast(message)
            } else {
                activity?.showCustomToast(getString(R.string.fingerprint_error))
            }
        }
    }

    /**
     * Checks only the GPS provider; when it is on, location permissions are requested, otherwise
     * the settings dialog is shown.
     */
    private fun checkGpsEnabled() {
        val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            requestLocationPermissions()
        } else {
            showGpsDisabledDialog()
        }
    }

    /**
     * OK continues the pending permission request through the token; dismissing the dialog in
     * another way leaves the request waiting.
     */
    private fun permissionRationaleMulti(permissions: Array<PermissionBean>, token: PermissionToken) {
        activity?.let { activity ->
            activity.showDialog(getString(R.string.app_name),getString(R.string.permission_storage),getString(R.string.ok),{ dialogInterface, which ->
                dialogInterface.dismiss()
                token.continuePermissionRequest()})
        }
    }

    /**
     * Creates the manager once with fingerprintCallback and registers it with HomeActivity so
     * later instances can fetch it with getFingerPrint. It then connects, and the toast appears
     * whether or not the connection succeeds.
     */
    private fun startFingerprint() {
        Logger.logDebug("FingerPrint : fingerprint initialized")
        if (fingerprintManager == null) {
            fingerprintManager = FingerprintManager(fingerprintCallback)
            if (activity is HomeActivity) {
                (activity as HomeActivity).setFingerPrint(fingerprintManager!!)
            }
        }
        fingerprintManager?.connect(
            requireActivity(),
            fingerprintHandler,
            fingerprintStatusHandler
        )
        activity?.showAlertToast(getString(R.string.fingerprint_initialize))
    }

    private fun permissionRationaleMultiCamera(permissions: Array<PermissionBean>, token: PermissionToken) {
        activity?.let { activity ->
            activity.showDialog(getString(R.string.app_name),getString(R.string.permission_storage),getString(R.string.ok),{ dialogInterface, which ->
                dialogInterface.dismiss()
                token.continuePermissionRequest()})
        }
    }

    /**
     * initFpmDevice runs on an io thread and the result is handled on the main thread; the success
     * toast appears only when it returns true, while its own failures are already reported inside
     * it.
     */
    private fun initFingerprintDevice() {
        disposables.add(Observable.fromCallable { initFpmDevice() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ initialized ->
                Logger.logDebug("FPModule Done")
                if (initialized) {
                    context?.showAlertToast(getString(R.string.fingerprint_successfull_ini))
                }
            }, { e: Throwable? ->
                e?.printStackTrace()
                activity?.showCustomToast("" + e?.message.toString())
            })
        )
    }

    private fun permissionRationaleMultiLocation(permissions: Array<PermissionBean>, token: PermissionToken) {
        activity?.let { activity ->
            activity.showDialog(getString(R.string.app_name),getString(R.string.permission_location),getString(R.string.ok),{ dialogInterface, which ->
                dialogInterface.dismiss()
                token.continuePermissionRequest()})
        }
    }

    /**
     * Order matters: reset, then initialize with fpmHandler so device events reach this fragment,
     * then an Int.MAX_VALUE timeout and continuous mode, then share the device with HomeActivity
     * and resume it.
     */
    private fun initFpmDevice(): Boolean {
        try {
            Logger.logDebug("FPModule starting")
            if (fpmDevice == null) {
                Logger.logDebug("FPModule initialize")
                fpmDevice = FingerprintDevice()
            }
            fpmDevice?.reset()
            fpmDevice?.initialize(requireContext(), fpmHandler)
            fpmDevice?.setTimeout(Int.MAX_VALUE)
            fpmDevice?.setContinuous(true)
            if (activity is HomeActivity) {
                (activity as HomeActivity).setFpModule(fpmDevice!!)
            }
            resumeFingerprintDevice()
            Logger.logDebug("FPModule complete in try")
        } catch (e: Exception) {
            e.printStackTrace()
            context?.showCustomToast(e.message.toString())
            return false
        }
        // Exceptions are reported inside and swallowed, and the method returns false when one occurs.
        return true
    }

    /**
     * Creates an empty file named image_<millis>.png in the student folder of the app's internal
     * files directory, and sets photoPath as a side effect.
     */
    @Throws(IOException::class)
    private fun createPhotoFile(): File {
        val studentDir = File(activity?.filesDir, "student")
        studentDir.mkdirs()
        val fileName = "image_" + System.currentTimeMillis() + ".png"
        val image = File(studentDir, fileName)
        image.createNewFile()
        photoPath = image.absolutePath
        return image
    }

    private fun permissionResultMulti(permissions: Array<PermissionBean>) {
        // This branch is tested before the camera path. Its dialog offers app settings, and its
        // cancel button leaves the screen. A mixed result with none permanently denied asks again.
        if (permissions.any { it.isPermanentlyDenied }) {
            activity?.let { activity ->
                activity.showDialog(getString(R.string.app_name),getString(R.string.permission_always_denied),getString(R.string.settings),{ dialogInterface, which ->
                    dialogInterface.dismiss()
                    activity.openAppDetailsSettings()},
                    getString(R.string.cancel),{ dialogInterface, which ->
                        dialogInterface.dismiss()
                        activity.onBackPressed()
                })}
        } else {
            if (permissions.all { it.isGranted }) {
                launchCamera()
            } else {
                requestStoragePermissions()
            }
        }
    }

    /**
     * The policy left in place is the second one: disk reads, disk writes and network use on the
     * calling thread are detected and logged. The return value is always true.
     */
    private fun enableStrictMode() : Boolean{
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder()
                .permitAll().build()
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
     * All permanently denied leads to the settings dialog; all granted opens the QR scanner with
     * request code 1003; any other mix asks again.
     */
    private fun permissionResultMultiCamera(permissions: Array<PermissionBean>) {
        if (permissions.all { it.isPermanentlyDenied }) {
            activity?.let { activity ->
                activity.showDialog(getString(R.string.app_name),getString(R.string.permission_always_denied),getString(R.string.settings),{ dialogInterface, which ->
                    dialogInterface.dismiss()
                    activity.openAppDetailsSettings()},getString(R.string.cancel),{ dialogInterface, which ->
                    dialogInterface.dismiss()
                    activity.onBackPressed()
                })
            }
        } else {
            if (permissions.all { it.isGranted }) {
                val intent = Intent(requireActivity(), QrScannerActivity::class.java)
                startActivityForResult(intent, 1003)
            } else {
                requestCameraPermissions()
            }
        }
    }

    /**
     * Builds a new helper on each call and attaches locationCallback, which stops updates after
     * the first fix.
     */
    private fun startLocationUpdates(){
        locationHelper = LocationHelper(requireActivity())
        locationHelper?.setLocationCallback(locationCallback)
        locationHelper?.startLocationUpdates()
    }

    /**
     * Shows the library's exception message in a dialog with a single OK button that only
     * dismisses it.
     */
    private fun inCaseOfError(e: Exception?) {
        activity?.let { activity ->
            activity.showDialog(getString(R.string.app_name),"Error for permission : " + e?.message, getString(R.string.ok),{ dialogInterface, which ->
                dialogInterface.dismiss() })
        }
    }

    /**
     * Updates start only when every location permission is granted; a mixed result does nothing
     * further, so coordinates stay empty and submitStudentForm stops at the location check.
     */
    private fun permissionResultMultiLocation(permissions: Array<PermissionBean>) {
        if (permissions.all { it.isPermanentlyDenied }) {
            activity?.let { activity ->
                activity.showDialog(getString(R.string.app_name),getString(R.string.permission_always_denied),getString(R.string.settings),{ dialogInterface, which ->
                    dialogInterface.dismiss()
                    activity.openAppDetailsSettings()},getString(R.string.cancel),{ dialogInterface, which ->
                    dialogInterface.dismiss()
                    activity.onBackPressed()
                })
            }
        } else if (permissions.all { it.isGranted }) {
            startLocationUpdates()
        }
    }

    private fun inCaseOfErrorLocation(e: Exception?) {
        activity?.let { activity ->
            activity.showDialog(getString(R.string.app_name),"Error for permission : " + e?.message,getString(R.string.ok),{ dialogInterface, which ->
                dialogInterface.dismiss() })
        }
    }

    /**
     * Does nothing once the fragment is detached; otherwise it resumes and reopens the device
     * under the same deviceType and open checks as releaseFingerprintManager.
     */
    private fun resumeFingerprintDevice() {
        context?.let {
            fpmDevice?.let { fp ->
                if (fp.deviceType != 0) {
                    if (fp.isOpen) {
                        fp.resumeDevice()
                        fp.openDevice()
                    }
                }
            }
        }
    }

    /**
     * Uses a folder named after the app inside the external documents directory and passes it to
     * viewModel.baseDir. mkdir creates only the last level.
     */
    private fun setupStudentDirectory() {
        val baseDir = if (Build.VERSION.SDK_INT > 29) {
            File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), getString(R.string.app_name))
        } else {
            File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), getString(R.string.app_name))
        }
        if (!baseDir.exists()) {
            baseDir.mkdir()
        }
        Logger.logDebug("StudentItem Student dir created : " + baseDir.absolutePath)
        viewModel.baseDir = baseDir

        // Observers and click listeners are set before the class list is loaded and the location
        // flow starts, so their results have somewhere to go.
        checkNoFingerprintPreference()
        setupToolbar()
        observeLiveData()
        setupClickListeners()
        // Picks up the device handle HomeActivity already holds for the active path, and only when
        // this fragment has none yet.
        if (viewModel.isNewFingerprintOption()) {
            activity?.let {
                if (!it.isFinishing) {
                    if (fpmDevice == null) {
                        fpmDevice = (activity as HomeActivity).getFpModule()
                    }
                }
            }
        } else {
            activity?.let {
                if (!it.isFinishing) {
                    if (fingerprintManager == null) {
                        fingerprintManager = (activity as HomeActivity).getFingerPrint()
                    }
                }
            }
        }

        updateFingerprintState()
        checkGpsEnabled()
        viewModel.loadSchoolClassList()
        enableStrictMode()
    }

    /**
     * Checks run in a fixed order: form id, first name, surname, birth date, class, gender, photo,
     * both thumbs unless optional, then location. The first failure shows its toast and returns
     * without saving.
     */
    private fun submitStudentForm() {

        val formId = binding.edtFormId.text.toString()
        val firstName = binding.edtFirstName.text.toString()
        val lastName = binding.edtSurName.text.toString()
        val dob = binding.edtDob.text.toString()

        if (formId.isEmpty()) {
            activity?.showCustomToast(getString(R.string.validation_formid))
            return
        }
        if (firstName.isEmpty()) {
            activity?.showCustomToast(getString(R.string.validation_firstname))
            return
        }
        if (lastName.isEmpty()) {
            activity?.showCustomToast(getString(R.string.validation_surname))
            return
        }
        if (dob.isEmpty()) {
            activity?.showCustomToast(getString(R.string.validation_dob))
            return
        }
        if (binding.spinnerClass.selectedItemPosition == 0) {
            activity?.showCustomToast(getString(R.string.validation_class))
            return
        }
        if (binding.spinnerGender.selectedItemPosition == 0) {
            activity?.showCustomToast(getString(R.string.validation_gender))
            return
        }
        if (photoPath.isEmpty()) {
            activity?.showCustomToast(getString(R.string.click_to_upload_school_photo))
            return
        }

        if (!noFingerprintRequired) {
            if (leftThumbPath.isEmpty()) {
                activity?.showCustomToast(getString(R.string.left_thumb_validation))
                return
            }

            if (rightThumbPath.isEmpty()) {
                activity?.showCustomToast(getString(R.string.right_thumb_validation))
                return
            }
        }
        if (latitude.isEmpty() && longitude.isEmpty()) {
            activity?.showCustomToast(getString(R.string.location_empty))
            return
        }
        // The Student is created once with id 0 and reused on later presses, each time with every
        // field overwritten.
        if (student == null) {
            student = Student(0, formId)
        }
        student?.let {
            it.qrcode = formId
            it.agentId = viewModel.userProfile?.agentId ?: ""
            it.photoPath = photoPath
            it.leftThumbPath = leftThumbPath
            it.rightThumbPath = rightThumbPath
            it.firstName = firstName
            it.surname = lastName
            it.dob = dob
            it.studentClass = selectedClass?.manageClassId.toString()
            it.classTitle = selectedClass?.manageClassTitle.toString()
            it.gender = binding.spinnerGender.selectedItem?.toString()
            it.latitude = latitude
            it.longitude = longitude
            // The backup job is checked before the insert; the insert's outcome arrives later
            // through the insertStatus observer.
            context?.let { context->
                viewModel.checkForTheBackupJob(context, this)
            }
            Logger.logDebug("BackupWork insertStudent called")
            viewModel.insertStudent(it)
        }
    }

    /**
     * Shows the pending dialog, writes the PNG on an io thread, and on the main thread dismisses
     * it and files the path under the side given by isLeftThumb. An empty path means the save
     * failed and shows the error toast.
     */
    private fun saveFingerprintImage(bytes: ByteArray) {
        activity?.let {
            if (!it.isFinishing) {
                (activity as BaseActivity).showPendingDialog()
            }
        }

        disposables.add(Observable.fromCallable { saveBitmapToFile(bytes) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ path ->
                (activity as BaseActivity).dismissProgressDialog()

                if (!path.isNullOrEmpty()) {
                    if (isLeftThumb) {
                        leftThumbPath = path
                        binding.ivFingerPrintLeft.loadImage(path)
                    } else {
                        rightThumbPath = path
                        binding.ivFingerPrintRight.loadImage(path)
                    }
                    activity?.showAlertToast(getString(R.string.fingerprint_success))
                }
                else {
                    activity?.showCustomToast(getString(R.string.fingerprint_error))
                }
                forceGarbageCollect()
            }, { e: Throwable ->
                e.printStackTrace()
                activity?.showCustomToast(getString(R.string.fingerprint_error))
            })
        )
    }

    /**
     * Same folder as the photo, with the name fingerprint_student_<millis>.png; the empty file is
     * created before any bytes are written.
     */
    @Throws(IOException::class)
    private fun createFingerprintFile(): File {
        val studentDir = File(activity?.filesDir, "student")
        studentDir.mkdirs()
        val fileName = "fingerprint_student_" + System.currentTimeMillis() + ".png"
        val image = File(studentDir, fileName)
        image.createNewFile()
        return image
    }

    /**
     * Decodes the bytes and writes them back as PNG, where the quality value of 100 has no effect
     * because PNG is lossless. A failed decode returns null, and calling compress on it throws
     * into the catch; any failure deletes the partial file and returns an empty string.
     */
    private fun saveBitmapToFile(imageArr: ByteArray): String {
        var path: String? = null
        var file: File? = null
        try {
            val resultLeftFPImage =
                BitmapFactory.decodeByteArray(imageArr, 0, imageArr.size)
            file = createFingerprintFile()
            FileOutputStream(file).use { out ->
                resultLeftFPImage.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
            resultLeftFPImage.recycle()
            path = file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            file?.delete()
        }
        return path ?: ""
    }

    /**
     * A bundle without "img" shows the error toast; a key holding a null array is ignored without
     * a message.
     */
    private fun handleFingerprintBundle(bundle: Bundle) {
        if (!bundle.containsKey("img")) {
            activity?.showCustomToast(getString(R.string.fingerprint_error))
            return
        }
        activity?.showShortToast("Saving thumb image")
        val leftThumbFPImage: ByteArray? = bundle.getByteArray("img")
        leftThumbFPImage?.let {
            saveFingerprintImage(it)
        }
    }

    /**
     * The direct-device status line is shown only on the new path and hidden, keeping its space,
     * on the old one.
     */
    private fun showDeviceStatus(status: String?) {
        if (viewModel.isNewFingerprintOption()) {
            binding.tvDirectDeviceStatus.text = status
            binding.tvDirectDeviceStatus.makeVisible()
        } else {
            binding.tvDirectDeviceStatus.makeInvisible()
        }
    }

    /**
     * Enabling both thumb buttons here is what allows a capture to start;
     * showFingerprintDisconnected reverses all three changes.
     */
    private fun showFingerprintConnected() {
        binding.tvUsbDeviceStatus.setCompoundDrawables(
            null, null, ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.icn_fingerprint_connected
            ), null
        )
        binding.tvUsbDeviceStatus.text = getString(R.string.fingerprint_connected)
        binding.btnFingerPrintLeft.isEnabled = true
        binding.btnFingerPrintRight.isEnabled = true
    }

    private fun showFingerprintDisconnected() {
        binding.tvUsbDeviceStatus.setCompoundDrawables(
            null, null, ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.icn_fingerprint_notconnected
            ), null
        )
        binding.tvUsbDeviceStatus.text = getString(R.string.fingerprint_connect)
        binding.btnFingerPrintLeft.isEnabled = false
        binding.btnFingerPrintRight.isEnabled = false
    }

    private fun setupClickListeners() {
        binding.btnSave.setOnClickListener {
            submitStudentForm()
        }

        binding.ivQrFormId.setOnClickListener {
            requestCameraPermissions()
        }

        binding.llProfilePhoto.setOnClickListener {
            requestStoragePermissions()
        }

        // Tapping the status text starts whichever fingerprint path is active; it is the only way
        // to create the manager on the old path.
        binding.tvUsbDeviceStatus.setOnClickListener {
            if (viewModel.isNewFingerprintOption()) {
              initFingerprintDevice()
            }
            else {
                startFingerprint()
            }
        }

        // On the new path, startCapture(1) only begins a capture, and the image arrives later as
        // event 7 in fpmHandler; false means the device did not accept it and shows "Busy".
        binding.btnFingerPrintLeft.setOnClickListener {
            isLeftThumb = true
            if (viewModel.isNewFingerprintOption()) {
                if (fpmDevice?.startCapture(1) == true) {
                    fingerprintMode = 0
                }
                else {
                    context?.showCustomToast("Busy")
                }
            } else {
                connectFingerprintManager()
            }
        }

        binding.btnFingerPrintRight.setOnClickListener {
            isLeftThumb = false
            if (viewModel.isNewFingerprintOption()) {
                if (fpmDevice?.startCapture(1) == true) {
                    fingerprintMode = 0
                }
                else {
                    context?.showCustomToast("Busy")
                }
            } else {
                connectFingerprintManager()
            }
        }

        binding.edtDob.setOnClickListener { showBirthDatePicker() }

        // Both arguments are ignored; onFingerprintToggled reads the checkbox state itself.
        binding.cbDobUnknown.setOnCheckedChangeListener { _, _ ->
            onFingerprintToggled()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    Logger.logDebug("Selected Image URI : $photoUri")
                    Logger.logDebug("Selected Image Path : $photoPath")
                    // Crops to a square; the cropped image returns under
                    // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE below.
                    CropImage.activity(photoUri)
                        .setAspectRatio(1, 1)
                        .start(requireContext(), this)
                } else {
                    // A cancelled capture restores the path held before launchCamera ran.
                    photoPath = previousPhotoPath
                }
            }
            9910 -> {
                checkGpsEnabled()
            }
            1003 -> {
                data?.extras?.getString("result")?.let { result->
                    if (result.isNotEmpty()) {
                        Logger.logDebug("ScanText : $result")
                        // Keeps only the text after the last slash: "abc/ST0042" gives "ST0042",
                        // while a trailing slash leaves an empty string that fails the "ST" check.
                        val scanText = result.substringAfterLast("/")
                        Logger.logDebug("ScanText : $scanText")
                        if (scanText.contains("ST")) {
                            // An id already present in viewModel.students is rejected as a
                            // duplicate instead of being copied into the form.
                            val student =
                                viewModel.students.firstOrNull { it.qrcode!!.contentEquals(scanText) }
                            student?.let {
                                activity?.showCustomToast(getString(R.string.validation_formid_duplicate))
                            } ?: run {
                                binding.edtFormId.setText(scanText)
                            }
                        } else {
                            activity?.showCustomToast(getString(R.string.validation_formid_scan))
                        }
                        forceGarbageCollect()
                    }
                }
            }
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val result = CropImage.getActivityResult(data)
                    photoUri = result?.uri
                    // From here on photoPath names the cropped file, which submitStudentForm
                    // stores on the Student.
                    photoPath = photoUri?.path ?: ""

                    photoUri?.let {
                        binding.ivProfile.loadImage(it)
                        binding.ivProfilePlus.makeGone()
                    }
                    forceGarbageCollect()
                }
            }
        }
    }

    override fun onDestroy() {
        // Stops any pending location request and disposes of the save and initialization
        // subscriptions so their callbacks cannot run after the fragment is destroyed.
        locationHelper?.stopLocationUpdates()
        disposables.dispose()
        Logger.logDebug("FragmentDestroy : onDestroy")
        forceGarbageCollect()
        super.onDestroy()
    }

}
