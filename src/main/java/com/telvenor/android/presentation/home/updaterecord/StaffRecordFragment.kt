package com.telvenor.android.presentation.home.updaterecord

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import app.usb.FingerprintDevice
import com.telvenor.android.binding.FragmentStaffRecordBinding
import com.telvenor.android.model.UpdateRecordItem
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.core.fingerprint.FingerprintCallback
import com.telvenor.android.presentation.core.fingerprint.FingerprintManager
import com.telvenor.android.presentation.core.fingerprint.FingerprintStatus
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.isValidPhoneNumber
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
import com.thanosfisherman.mayi.Mayi
import com.thanosfisherman.mayi.PermissionBean
import com.thanosfisherman.mayi.PermissionToken
import com.theartofdev.edmodo.cropper.CropImage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.FileOutputStream

/**
 * Captures one staff record of the open job: group, telephone, photo and the two thumbs, saved to
 * the updaterecord table without a staff key, so it lists as pending until uploaded. A pending row
 * handed in under UpdateRecordItem's simple name is edited in place; its telephone is the row's
 * key and stays as it is. The photo and thumb steps are the pupil form's: camera then crop, and
 * fpm when isNewFingerprintOption() is true, otherwise scanner.
 */
class StaffRecordFragment : BaseFragment() {

    private lateinit var binding: FragmentStaffRecordBinding
    private val recordViewModel: StaffRecordViewModel by viewModel()

    private var record: UpdateRecordItem? = null
    private var imageUri: Uri? = null
    private var scanner: FingerprintManager? = null
    private var fpm: FingerprintDevice? = FingerprintDevice()

    private var imageBytes = ByteArray(2 * 46619)
    private var imageSize = 0
    private var thumbBuffer = ByteArray(512)
    private var captureState = 0
    /**
     * Read when a save completes, so the image goes to the side whose button was pressed last.
     */
    private var isLeftThumb = true

    private var photoPath = ""
    private var leftThumbPath = ""
    private var rightThumbPath = ""

    private val disposables = CompositeDisposable()

    @SuppressLint("HandlerLeak")
    private val thumbHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.data == null) return
            handleCaptureResult(msg.data)
        }
    }

    @SuppressLint("HandlerLeak")
    private val fingerprintHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            Logger.logDebug("FingerPrint : " + FingerprintStatus.statusName(msg.what))
            if (msg.data == null) return
            val data: Bundle = msg.data
            val errorMessage = if (data.containsKey("errorMessage")) data.getString("errorMessage") else ""
            showFingerprintStatus(data.getInt("status"), errorMessage)
        }
    }

    private val fingerprintCallback = object : FingerprintCallback {
        override fun onResult(message: String?) {
            if (activity == null || activity!!.isFinishing) return
            if (view == null || !isVisible || scanner == null || !scanner!!.isConnected()) return
            showConnectedState()
        }
    }

    /**
     * Events from fpm, as in the pupil form: device state (1), place and lift the thumb (2, 3),
     * capture done (5), image ready (7), timeout (8).
     */
    @SuppressLint("HandlerLeak")
    private val deviceHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            Logger.logDebug("FPModule : Handle msg : " + msg.what + " arg1 : " + msg.arg1)
            when (msg.what) {
                1 -> when (msg.arg1) {
                    0 -> {
                        setDeviceStatusText(getString(R.string.moh_status_ok))
                        showConnectedState()
                    }
                    -2 -> {
                        setDeviceStatusText(getString(R.string.moh_status_fail))
                        showDisconnectedState()
                    }
                    1 -> setDeviceStatusText(getString(R.string.moh_status_usb_attached))
                    2 -> {
                        showDisconnectedState()
                        setDeviceStatusText(getString(R.string.moh_status_usb_deattached))
                    }
                    3 -> setDeviceStatusText(getString(R.string.moh_status_usb_closed))
                }
                2 -> setDeviceStatusText(getString(R.string.moh_status_place_finger))
                3 -> setDeviceStatusText(getString(R.string.moh_status_lift_finger))
                5 -> if (msg.arg1 == 1 && captureState == 0) {
                    fpm?.generateTemplate(thumbBuffer)
                }
                7 -> {
                    imageSize = fpm?.getImage(imageBytes) ?: 0
                    if (BitmapFactory.decodeByteArray(imageBytes, 0, imageSize) != null) {
                        saveThumbImage(imageBytes.copyOf(imageSize))
                    }
                }
                8 -> {
                    showDisconnectedState()
                    setDeviceStatusText(getString(R.string.moh_status_timeout))
                }
            }
        }
    }

    override fun getViewModel(): StaffRecordViewModel = recordViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStaffRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    private fun initViews() {
        setupToolbar()
        observeSave()
        bindClickListeners()
        if (activity is HomeActivity && scanner == null) {
            scanner = (activity as HomeActivity).getFingerPrint()
        }
        updateFingerprintStatus()
        populateFields()
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            this.tvTitle.text = getString(R.string.staff_record)
            this.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
            this.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        }
    }

    private fun observeSave() {
        recordViewModel.insertResult.observe(viewLifecycleOwner, Observer {
            hideProgress()
            if (it == true) {
                activity?.showAlertToast(getString(R.string.staff_record_saved))
                activity?.onBackPressed()
            }
        })
    }

    private fun bindClickListeners() {
        binding.saveButton.setOnClickListener { validateAndSave() }
        binding.profilePhotoLayout.setOnClickListener { requestCameraPermissions() }
        binding.usbDeviceStatusText.setOnClickListener {
            if (recordViewModel.isNewFingerprintOption()) {
                startFingerprintCapture()
            } else {
                initFingerprintDevice()
            }
        }
        binding.fingerPrintLeftButton.setOnClickListener { captureThumb(true) }
        binding.fingerPrintRightButton.setOnClickListener { captureThumb(false) }
    }

    private fun captureThumb(left: Boolean) {
        isLeftThumb = left
        if (recordViewModel.isNewFingerprintOption()) {
            if (fpm?.startCapture(1) == true) {
                captureState = 0
            } else {
                context?.showCustomToast("Busy")
            }
        } else {
            connectFingerprintDevice()
        }
    }

    /**
     * A pending record fills the form; its group is selected by its text in the group list.
     */
    private fun populateFields() {
        record = arguments?.getParcelable(UpdateRecordItem::class.java.simpleName)
        record?.let { item ->
            binding.telephoneEdit.setText(item.telephone)
            binding.telephoneEdit.isEnabled = false
            val groups = resources.getStringArray(R.array.staff_record_groups)
            val index = groups.indexOf(item.type ?: "")
            if (index > 0) {
                binding.typeSpinner.setSelection(index)
            }
            photoPath = item.studentPhoto ?: ""
            if (photoPath.isNotEmpty()) {
                binding.profileImage.loadImage(photoPath)
                makeGone(binding.profilePlusImage)
            }
            leftThumbPath = item.studentLeftThumbPhoto ?: ""
            if (leftThumbPath.isNotEmpty()) binding.fingerPrintLeftImage.loadImageNoPlaceholder(leftThumbPath)
            rightThumbPath = item.studentRightThumbPhoto ?: ""
            if (rightThumbPath.isNotEmpty()) binding.fingerPrintRightImage.loadImageNoPlaceholder(rightThumbPath)
        }
    }

    /**
     * Photo, group and telephone are required and checked in that order, one toast for the first
     * one missing. The thumbs are optional: the upload leaves out a thumb that was not taken.
     */
    private fun validateAndSave() {
        if (photoPath.isEmpty()) {
            activity?.showCustomToast(getString(R.string.validation_staff_photo))
            return
        }
        if (binding.typeSpinner.selectedItemPosition == 0) {
            activity?.showCustomToast(getString(R.string.validation_staff_group))
            return
        }
        val telephone = binding.telephoneEdit.text.toString().trim()
        if (!isValidPhoneNumber(requireContext(), telephone)) {
            activity?.showCustomToast(getString(R.string.validation_staff_telephone))
            return
        }

        val item = record ?: UpdateRecordItem(telephone)
        item.type = binding.typeSpinner.selectedItem.toString()
        item.studentPhoto = photoPath
        item.studentLeftThumbPhoto = leftThumbPath
        item.studentRightThumbPhoto = rightThumbPath
        showProgress()
        recordViewModel.insertUpdateRecord(item)
    }

    private fun requestCameraPermissions() {
        Mayi.withActivity(requireActivity()).apply {
            withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
            onRationale { permissions, token -> permissionRationaleMulti(permissions, token) }
            onResult { permissions -> permissionResultMulti(permissions) }
            onErrorListener { e -> inCaseOfError(e) }
        }.check()
    }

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
        if (permissions.any { it.isPermanentlyDenied }) {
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
                })
        } else if (permissions.all { it.isGranted }) {
            launchCamera()
        } else {
            requestCameraPermissions()
        }
    }

    private fun inCaseOfError(e: Exception) {
        activity?.showDialog(getString(R.string.app_name),
            "Error for permission : " + e.message,
            getString(R.string.ok),
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
    }

    /**
     * The camera writes into the job's folder; the result is then cropped square (request 203).
     */
    private fun launchCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.resolveActivity(requireActivity().packageManager)?.also {
            val photoFile = createImageFile("staff_")
            imageUri = FileProvider.getUriForFile(
                requireActivity(),
                "${activity?.packageName}.fileprovider",
                photoFile
            )
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            startActivityForResult(takePictureIntent, 1000)
        }
    }

    /**
     * Files go in the job's folder, Pictures/recordupdate, which closing the job deletes.
     */
    private fun createImageFile(prefix: String): File {
        val dir = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "recordupdate")
        dir.mkdirs()
        val image = File(dir, prefix + System.currentTimeMillis() + ".png")
        image.createNewFile()
        return image
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                imageUri = CropImage.getActivityResult(intent)?.uri
                photoPath = imageUri?.path ?: ""
                imageUri?.let {
                    binding.profileImage.loadImage(it)
                    makeGone(binding.profilePlusImage)
                }
                forceGarbageCollect()
            }
        } else if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                CropImage.activity(imageUri)
                    .setAspectRatio(1, 1)
                    .start(requireContext(), this@StaffRecordFragment)
            }
        }
    }

    /* Fingerprint */

    private fun updateFingerprintStatus() {
        if (recordViewModel.isNewFingerprintOption()) {
            if (fpm?.deviceType != 0 && fpm?.isOpen == true) {
                showConnectedState()
            } else {
                showDisconnectedState()
            }
        } else {
            if (scanner == null || !scanner!!.isConnected()) {
                showDisconnectedState()
            } else {
                showConnectedState()
            }
        }
    }

    private fun initFingerprintDevice() {
        if (scanner == null) {
            scanner = FingerprintManager(fingerprintCallback)
            if (activity is HomeActivity) {
                (activity as HomeActivity).setFingerPrint(scanner!!)
            }
        }
        scanner?.connect(requireActivity(), thumbHandler, fingerprintHandler)
        activity?.showAlertToast(getString(R.string.fingerprint_initialize))
    }

    private fun connectFingerprintDevice() {
        scanner?.connect(requireActivity(), thumbHandler, fingerprintHandler) ?: showDisconnectedState()
    }

    private fun startFingerprintCapture() {
        disposables.add(Observable.fromCallable {
            try {
                if (fpm == null) {
                    fpm = FingerprintDevice()
                }
                fpm?.reset()
                fpm?.initialize(requireContext(), deviceHandler)
                fpm?.setTimeout(Int.MAX_VALUE)
                fpm?.setContinuous(true)
                if (activity is HomeActivity) {
                    (activity as HomeActivity).setFpModule(fpm!!)
                }
                setupDevice()
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
            true
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            context?.showAlertToast(getString(R.string.fingerprint_successfull_ini))
        }, { throwable ->
            throwable.printStackTrace()
            activity?.showCustomToast(throwable.message.toString())
        }))
    }

    private fun setupDevice() {
        val device = fpm ?: return
        if (device.deviceType != 0 && device.isOpen) {
            device.resumeDevice()
            device.openDevice()
        }
    }

    /**
     * Outside the new flow the text is made invisible, so it keeps its layout space.
     */
    private fun setDeviceStatusText(str: String?) {
        if (recordViewModel.isNewFingerprintOption()) {
            binding.directDeviceStatusText.text = str
            makeVisible(binding.directDeviceStatusText)
        } else {
            makeInvisible(binding.directDeviceStatusText)
        }
    }

    private fun showConnectedState() {
        binding.usbDeviceStatusText.setCompoundDrawablesWithIntrinsicBounds(null, null,
            ContextCompat.getDrawable(requireActivity(), R.drawable.icn_fingerprint_connected), null)
        binding.usbDeviceStatusText.text = getString(R.string.fingerprint_connected)
        binding.fingerPrintLeftButton.isEnabled = true
        binding.fingerPrintRightButton.isEnabled = true
    }

    private fun showDisconnectedState() {
        binding.usbDeviceStatusText.setCompoundDrawablesWithIntrinsicBounds(null, null,
            ContextCompat.getDrawable(requireActivity(), R.drawable.icn_fingerprint_notconnected), null)
        binding.usbDeviceStatusText.text = getString(R.string.fingerprint_connect)
        binding.fingerPrintLeftButton.isEnabled = false
        binding.fingerPrintRightButton.isEnabled = false
    }

    private fun showFingerprintStatus(status: Int, message: String?) {
        if (status == -1) {
            if (!message.isNullOrEmpty()) {
                activity?.showCustomToast(message)
            } else {
                activity?.showCustomToast(getString(R.string.fingerprint_error))
            }
        }
    }

    private fun handleCaptureResult(data: Bundle) {
        if (data.containsKey("img")) {
            activity?.showShortToast("Saving thumb image")
            data.getByteArray("img")?.let { saveThumbImage(it) }
        } else {
            activity?.showCustomToast(getString(R.string.fingerprint_error))
        }
    }

    /**
     * Writes the thumb as a PNG into the job's folder off the main thread; an empty path marks a
     * failure.
     */
    private fun saveThumbImage(thumb: ByteArray) {
        (activity as BaseActivity).showPendingDialog()
        disposables.add(Observable.fromCallable {
            try {
                val image = BitmapFactory.decodeByteArray(thumb, 0, thumb.size)
                val imageFile = createImageFile("fingerprint_staff_")
                val fos = FileOutputStream(imageFile)
                try {
                    image.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                } finally {
                    fos.close()
                }
                image.recycle()
                return@fromCallable imageFile.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@fromCallable ""
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                (activity as BaseActivity).dismissProgressDialog()
                if (it.isNotEmpty()) {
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
                (activity as BaseActivity).dismissProgressDialog()
                activity?.showCustomToast(getString(R.string.fingerprint_error))
            }))
    }
}
