/*
 * Runs a signup form that collects a profile photo, personal details, a state and a six-digit PIN,
 * then sends a registration request through the view model and opens the dashboard once the server
 * reports success. On start it fills account ID, invitation code and verification PIN from a
 * device activation saved in Prefs as JSON, then checks GPS and location permission. The photo
 * takes three steps: camera permission, a capture written to a file in the app's pictures folder,
 * then a square crop whose result becomes imageUri. Camera, cropper and state-picker results all
 * come back through onActivityResult, told apart by request code.
 */
package com.telvenor.android.presentation.loginsignup

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.InputType
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.binding.SignupBinding
import com.telvenor.android.model.DeviceActivationResponse
import com.telvenor.android.model.RegisterUserRequest
import com.telvenor.android.model.StateItem
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.getAndroidId
import com.telvenor.android.presentation.utility.isValidEmail
import com.telvenor.android.presentation.utility.isValidPhoneNumber
import com.telvenor.android.presentation.utility.loadImage
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.openAppDetailsSettings
import com.telvenor.android.presentation.utility.showAlertDialog
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.startActivityForResultSafely
import com.telvenor.android.presentation.utility.startScreen
import com.telvenor.myeoapp.R
import com.thanosfisherman.mayi.Mayi
import com.thanosfisherman.mayi.PermissionBean
import com.thanosfisherman.mayi.PermissionToken
import com.theartofdev.edmodo.cropper.CropImage
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.IOException
import java.util.Calendar

class SignupActivity : BottomNavActivity() {

    private lateinit var binding: SignupBinding
    /**
     * Holds the capture file's absolute path after openCamera, then the cropped image's path after
     * a successful crop; the request sends it as the image field, or an empty string when null.
     */
    private var imagePath: String? = ""
    /**
     * Set only from a successful crop result, and submitRegistration stops while it is null, so a
     * photo that was taken but never cropped does not count.
     */
    private var imageUri: Uri? = null
    /**
     * Content URI that the camera writes its photo to and that the cropper later reads as its
     * source.
     */
    private var captureUri: Uri? = null
    /**
     * Only the date picker writes this; the request sends the text of the dob field instead.
     */
    private var dateOfBirth =  DateTime()
    private var savedDevice : DeviceActivationResponse? = null
    /**
     * Chosen in the state picker; its stateId is sent with the request, and a null value blocks
     * submission.
     */
    private var selectedState: StateItem? = null
    private val viewModel: LoginSignupViewModel by viewModel()

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        binding = SignupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeScreen()
    }

    /**
     * The observer is registered before any request can be sent. The GPS check runs last and may
     * show a dialog or a permission prompt as soon as the screen opens.
     */
    private fun initializeScreen() {
        observeViewModel()
        bindClickListeners()
        checkGpsEnabled()

        // An empty string means no activation was saved, so the three fields stay blank for manual
        // entry; null fields in the saved object become empty text.
        val savedDeviceStr = Prefs.getString("device_activation", "")
        if (savedDeviceStr.isNotEmpty()) {
            savedDevice = Gson().fromJson(savedDeviceStr, DeviceActivationResponse::class.java)
            savedDevice?.let {
                binding.accountId.setText(it.accountId ?: "")
                binding.invitationCode.setText(it.invitationCode ?: "")
                binding.verificationPin.setText(it.verificationPin ?: "")
            }
        }
    }

    override fun getErrorViewModel(): LoginSignupViewModel = viewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // The camera has written the photo to captureUri. That file goes straight to the
            // cropper with a 1:1 aspect ratio, and its result returns under
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE below.
            requestCode == 1000 && resultCode == Activity.RESULT_OK -> {
                Logger.logDebug("Selected Image URI : $imageUri")
                Logger.logDebug("Selected Image Path : $imagePath")
                CropImage.activity(captureUri).run {
                    setAspectRatio(1, 1)
                    start(this@SignupActivity)
                }
            }
            // A successful crop replaces imageUri and imagePath with the cropped output, shows it
            // in the profile view and hides the plus badge.
            requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK -> {
                val result = CropImage.getActivityResult(data)
                imageUri = result?.uri
                imagePath = imageUri?.path.orEmpty()
                Logger.logDebug("Selected Image URI After : $imageUri")
                Logger.logDebug("Selected Image Path After : $imagePath")
                imageUri?.let {
                    binding.ivProfile.loadImage(it)
                    makeGone(binding.ivProfilePlus)
                }
            }
            // Reached only when the camera or the crop did not return RESULT_OK, because the two
            // branches above take the OK cases. imagePath goes back to the last cropped image's
            // path, or empty if there is none. Example: cancelling the camera after an earlier
            // crop restores that crop's path over the capture path that openCamera wrote.
            requestCode == 1000 || requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                imagePath = imageUri?.path.orEmpty()
            }
            // 5002 matches the state-picker request; a cancelled pick keeps the state chosen before.
            requestCode == 5002 && resultCode == Activity.RESULT_OK -> {
                // The picker's extra is keyed by the simple class name of StateItem; a missing
                // extra leaves the state null and the field empty.
                selectedState = data?.extras?.getParcelable(StateItem::class.java.simpleName)
                binding.state.setText(selectedState?.stateTitle ?: "")
            }
        }
    }

    private fun bindClickListeners() {
        binding.run {

            state.setOnClickListener {
                // Request code 5002 sends the result to the state branch in onActivityResult.
                startActivityForResultSafely(this@SignupActivity, ScreenNavigator.createStateSelectionIntent(this@SignupActivity), 5002)
            }

            backButton.setOnClickListener { onBackPressed() }

            cameraButton.setOnClickListener { requestCameraPermissions() }

            submit.setOnClickListener { submitRegistration() }

            dob.setOnClickListener { showDatePicker() }

            passwordToggle.setOnClickListener { togglePasswordVisibility() }
        }
    }

    /**
     * Reads every field, then checks them in a fixed order and stops at the first failure with a
     * toast, so each tap shows at most one message. A request is built and sent only when every
     * check passes.
     */
    private fun submitRegistration() {
        val firstName = binding.firstName.text.toString()
        val lastName = binding.surname.text.toString()
        val accountId = binding.accountId.text.toString()
        val invitationCode = binding.invitationCode.text.toString()
        val verificationPin = binding.verificationPin.text.toString()

        val emailId = binding.email.text.toString()
        val phoneNo = binding.mobile.text.toString()
        val dob = binding.dob.text.toString()
        val pin = binding.pin.text.toString()
        val pinConfirm = binding.pinConfirm.text.toString()
        // The spinner position is sent as text, and position 0 is treated below as no choice made.
        val gender = binding.gender.selectedItemPosition.toString()

        when {

            // The photo is checked first, so an empty form reports the missing image before any
            // text field.
            imageUri == null -> {
                showCustomToast(this, getString(R.string.validation_profile_image))
                return
            }

            firstName.isEmpty() -> {
                showCustomToast(this, getString(R.string.validation_firstname))
                return
            }

            lastName.isEmpty() -> {
                showCustomToast(this, getString(R.string.validation_surname))
                return
            }

            accountId.isEmpty() -> {
                showCustomToast(this, getString(R.string.validation_account_id))
                return
            }

            invitationCode.isEmpty() -> {
                showCustomToast(this, getString(R.string.validation_inviationcode))
                return
            }

            verificationPin.isEmpty() -> {
                showCustomToast(this, getString(R.string.validation_verification_pin))
                return
            }

            emailId.isEmpty() -> {
                showCustomToast(this, getString(R.string.validation_email))
                return
            }

            !isValidEmail(this, emailId) -> {
                showCustomToast(this, getString(R.string.error_email))
                return
            }

            phoneNo.isEmpty() -> {
                showCustomToast(this, getString(R.string.validation_mobile))
                return
            }

            !isValidPhoneNumber(this, phoneNo) -> {
                showCustomToast(this, getString(R.string.error_mobile))
                return
            }

            dob.isEmpty() -> {
                showCustomToast(this, getString(R.string.validation_dob))
                return
            }

            binding.gender.selectedItemPosition == 0 -> {
                showCustomToast(this, getString(R.string.validation_gender))
                return
            }

            selectedState == null -> {
                showCustomToast(this, getString(R.string.select_state))
                return
            }

            pin.isEmpty() -> {
                showCustomToast(this, getString(R.string.validation_pin))
                return
            }

            // This check ensures that indexes 0 through 5 used in the request exist; characters
            // after the sixth are not read.
            pin.length < 6 -> {
                showCustomToast(this, getString(R.string.error_pin))
                return
            }

            pinConfirm.isEmpty() -> {
                showCustomToast(this, getString(R.string.validation_pin_confirm))
                return
            }

            // Compares the two entries character by character, so any difference in content blocks
            // submission.
            !pin.contentEquals(pinConfirm) -> {
                showCustomToast(this, getString(R.string.error_pin_conflict))
                return
            }

            else -> {

                // Each PIN digit is sent as its own field.
                val request = RegisterUserRequest(
                    "agent_registration",
                    "YOUR_API_KEY",
                    "YOUR_API_SECRET",
                    getAndroidId(this),
                    accountId,
                    invitationCode,
                    verificationPin,
                    "",
                    "",
                    getAndroidId(this),
                    firstName,
                    lastName,
                    gender,
                    phoneNo,
                    dob,
                    emailId,
                    pin[0].toString(),
                    pin[1].toString(),
                    pin[2].toString(),
                    pin[3].toString(),
                    pin[4].toString(),
                    pin[5].toString(),
                    imagePath ?: "",
                    selectedState?.stateId.toString()
                )

                // The registerUserResult observer dismisses this dialog when any result arrives.
                showPendingDialog()
                viewModel.registerUser(request)
            }
        }
    }

    /**
     * Lets the user pick a birth date and writes it into the dob field as text.
     */
    private fun showDatePicker() {
        val calObj = Calendar.getInstance()
        val mYear = calObj.get(Calendar.YEAR)
        val mMonth = calObj.get(Calendar.MONTH)
        val mDay = calObj.get(Calendar.DAY_OF_MONTH)

        // The dialog opens on today's date.
        val datePickerDialog = DatePickerDialog(this, { view, year, monthOfYear, dayOfMonth ->

            val dateFormatter = org.joda.time.format.DateTimeFormat.forPattern("dd MMMMM yyyy")

            // Starts from the current moment, so the time of day is kept. The picker's month is
            // zero-based, hence the +1: picking March gives monthOfYear 2, stored as month 3.
            dateOfBirth =  DateTime().withYear(year).withMonthOfYear(1+monthOfYear).withDayOfMonth(dayOfMonth)
            // Five pattern letters print the full month name, so the field reads as day, month
            // name, then year.
            binding.dob.setText(dateFormatter.print(dateOfBirth))

        }, mYear, mMonth, mDay)

        // Capping the picker at the current moment keeps birth dates out of the future.
        datePickerDialog.datePicker.maxDate =  DateTime().millis
        datePickerDialog.show()
    }

    private fun observeViewModel() {
        viewModel.registerUserResult.observe(this, Observer {
            it?.let {
                dismissProgressDialog()

                // isStatus selects the server's success message or its error message, with a
                // missing one shown as empty text.
                val message = if (it.isStatus()) it.successMessage.orEmpty() else it.message.orEmpty()
                showAlertDialog(getString(R.string.app_name), message, getString(R.string.ok), { dialog, _ ->
                    dialog.dismiss()
                    // Only a successful result leads to the launcher and login, and only after the
                    // dialog is acknowledged. Any other result leaves the user on the form.
                    if (it.isStatus()) {
                        startScreen(ScreenNavigator.createDashboardIntent(this@SignupActivity))
                    }
                })
            }
        })
    }

    /**
     * Location permission is requested only when the GPS provider is on; when it is off, this call
     * shows the settings dialog and asks for no permission.
     */
    private fun checkGpsEnabled() {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled: Boolean = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)

        if (!gpsEnabled) {
            showGpsPermissionDialog()
        } else {
            requestLocationPermissions()
        }
    }

    private fun showGpsPermissionDialog() {
        showAlertDialog(
            getString(R.string.app_name),
            getString(R.string.gps_permission_msg),
            getString(R.string.yes), { dialog, _ ->
                dialog.dismiss()
                // Opens the system location settings so the user can switch GPS on.
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }, getString(R.string.cancel), { dialog, _ ->
                dialog.dismiss()
            })
    }

    private fun requestLocationPermissions() {

        // Mayi calls the rationale handler when an explanation is due, the result handler with
        // each permission's outcome, and the error handler if the check fails.
        Mayi.withActivity(this)
            .withPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .onRationale(this::permissionRationaleMultiLocation)
            .onResult(this::permissionResultMultiLocation)
            .onErrorListener(this::inCaseOfErrorLocation)
            .check()
    }

    private fun requestCameraPermissions() {

        // Storage and camera permissions are requested together; openCamera runs only from the
        // result handler.
        Mayi.withActivity(this)
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .onRationale(this::permissionRationaleMulti)
            .onResult(this::permissionResultMulti)
            .onErrorListener(this::inCaseOfError)
            .check()
    }

    private fun permissionResultMulti(permissions: Array<PermissionBean>) {
        // The dialog appears once any of the three permissions is permanently denied. Its
        // Cancel button closes the screen and discards the form.
        if (permissions.any { it.isPermanentlyDenied }) {
            showAlertDialog(
                getString(R.string.app_name),
                getString(R.string.permission_always_denied),
                getString(R.string.settings), { dialog, _ ->
                    dialog.dismiss()
                    openAppDetailsSettings(this)
                }, getString(R.string.cancel), { dialog, _ ->
                    dialog.dismiss()
                    finish()
                })

        } else if (permissions.all { it.isGranted }) {
            // The camera opens only when all three permissions are granted.
            openCamera()
        } else {
            // When some permission is denied but none permanently, the request repeats at once, so
            // the prompt keeps returning until the user grants all three or chooses never to be
            // asked again.
            requestCameraPermissions()
        }
    }

    private fun permissionResultMultiLocation(permissions: Array<PermissionBean>) {
        // This dialog needs every location permission to be permanently denied; any mix of
        // outcomes falls through without action.
        if (permissions.all { it.isPermanentlyDenied }) {
            showAlertDialog(
                getString(R.string.app_name),
                getString(R.string.permission_always_denied),
                getString(R.string.settings),   { dialog, _ ->
                    dialog.dismiss()
                    openAppDetailsSettings(this)
                }, getString(R.string.cancel), { dialog, _ ->
                    dialog.dismiss()
                    // Closes the signup screen.
                    finish()
                })

        } else if (permissions.all { it.isGranted }) {
            // Nothing is done once location access is granted.
        }
    }

    /**
     * Shows the exception's message from a failed camera or storage permission check.
     */
    private fun inCaseOfError(e: Exception) {
        showAlertDialog(
            getString(R.string.app_name),
            "Error for permission : ${e.message}",
            getString(R.string.ok), { dialog, _ ->
                dialog.dismiss()
            })
    }

    /**
     * Same dialog as inCaseOfError, used for the location check.
     */
    private fun inCaseOfErrorLocation(e: Exception) {
        showAlertDialog(
            getString(R.string.app_name),
            "Error for permission : ${e.message}",
            getString(R.string.ok), { dialog, _ ->
                dialog.dismiss()
            })
    }

    /**
     * The request pauses until token.continuePermissionRequest is called, so the system prompt
     * appears only after the user taps OK.
     */
    private fun permissionRationaleMulti(permissions: Array<PermissionBean>, token: PermissionToken) {
        showAlertDialog(
            getString(R.string.app_name),
            getString(R.string.permission_storage),
            getString(R.string.ok), { dialog, _ ->
                dialog.dismiss()
                token.continuePermissionRequest()
            })
    }

    /**
     * Works like permissionRationaleMulti, but with the location message.
     */
    private fun permissionRationaleMultiLocation(permissions: Array<PermissionBean>, token: PermissionToken) {
        showAlertDialog(
            getString(R.string.app_name),
            getString(R.string.permission_location),
            getString(R.string.ok), { dialog, _ ->
                dialog.dismiss()
                token.continuePermissionRequest()
            })
    }

    /**
     * Does nothing when no installed app can handle an image capture intent.
     */
    private fun openCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (cameraIntent.resolveActivity(packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: Exception) {
            }
            // Becomes empty when the file could not be created, and in that case the camera is not
            // started.
            imagePath = photoFile?.absolutePath.orEmpty()
            if (photoFile != null) {
                // The authority must match a FileProvider declared as packageName plus
                // ".fileprovider"; the camera app gets a content URI rather than a file path.
                captureUri = FileProvider.getUriForFile(this, "$packageName.fileprovider", photoFile)
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
                // Request code 1000 sends the result to the first branch of onActivityResult.
                startActivityForResult(cameraIntent, 1000)
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "profilepic.png").apply {
        createNewFile()
        imagePath = absolutePath
    }

    /**
     * The selected state means the PIN is visible, and each tap flips it. Only the pin field
     * changes, and pinConfirm keeps its input type.
     */
    private fun togglePasswordVisibility() {
        if (binding.passwordToggle.isSelected) {
            binding.passwordToggle.isSelected = false
            binding.pin.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        } else {
            binding.passwordToggle.isSelected = true
            binding.pin.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

}
