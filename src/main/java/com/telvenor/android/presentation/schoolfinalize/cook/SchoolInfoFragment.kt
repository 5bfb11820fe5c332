package com.telvenor.android.presentation.schoolfinalize.cook

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.pixplicity.easyprefs.library.Prefs
import com.scanlibrary.ScanActivity
import com.telvenor.android.binding.FragmentSchoolInfoBinding
import com.telvenor.android.model.AddCityRS
import com.telvenor.android.model.AddWardCityRS
import com.telvenor.android.model.Bank
import com.telvenor.android.model.CityItem
import com.telvenor.android.model.LgaItem
import com.telvenor.android.model.StateItem
import com.telvenor.android.model.UploadSchoolInfoItem
import com.telvenor.android.model.WardItem
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.core.fingerprint.FingerprintCallback
import com.telvenor.android.presentation.core.fingerprint.FingerprintManager
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.schoolfinalize.EnrollmentSchoolDetailActivity
import com.telvenor.android.presentation.schoolfinalize.EnrollmentViewModel
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.loadImageNoPlaceholder
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.openAppDetailsSettings
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.showDialog
import com.telvenor.android.presentation.utility.startFragmentOptionally
import com.telvenor.myeoapp.R
import com.thanosfisherman.mayi.Mayi
import com.thanosfisherman.mayi.PermissionBean
import me.ydcool.lib.qrmodule.activity.QrScannerActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File
import java.io.FileOutputStream

/**
 * One person of the draft school: the head teacher (code 2), the school representative (3), the
 * SBMC representative (4) or a cook's personal details (6), chosen by the "screen_type" argument.
 * A cook comes in as an UploadSchoolInfoItem argument when it is edited, and goes on to its bank
 * and income form (code 7) once saved.
 */
class SchoolInfoFragment : BaseFragment() {

    private lateinit var binding: FragmentSchoolInfoBinding

    @get:JvmName("viewModelInstance")
    private val viewModel: EnrollmentViewModel by sharedViewModel()

    private var screenType = HEAD_TEACHER
    private var info: UploadSchoolInfoItem? = null

    // The form id the cook had when opened; the cook is found again in the draft by it.
    private var cookFormId: String? = null

    /**
     * True once the person is saved or leaving is confirmed; HomeActivity then pops this screen
     * without asking.
     */
    var isSaved = false

    private var selectedState: StateItem? = null
    private var selectedLga: LgaItem? = null
    private var selectedWard: WardItem? = null
    private var selectedCity: CityItem? = null
    private val banks: MutableList<Bank> = mutableListOf()
    private var selectedBank: Bank? = null

    private var imageUri: Uri? = null
    private var photoPath = ""
    private var previousPhotoPath = ""
    private var docPath = ""
    private var leftThumbPath = ""
    private var rightThumbPath = ""
    private var noFingerprint = false
    private var isLeftThumb = true
    private var scanner: FingerprintManager? = null

    /**
     * Scanned images arrive here as an "img" byte array.
     */
    @SuppressLint("HandlerLeak")
    private val thumbHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val image = msg.data?.getByteArray("img")
            if (image == null) {
                activity?.showCustomToast(getString(R.string.fin_fingerprint_error))
                return
            }
            saveThumbImage(image)
        }
    }

    /**
     * Only an error status (-1) reaches the user.
     */
    @SuppressLint("HandlerLeak")
    private val fingerprintHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.data?.getInt("status") == -1) {
                val message = msg.data?.getString("errorMessage")
                activity?.showCustomToast(if (message.isNullOrEmpty()) getString(R.string.fin_fingerprint_error) else message)
            }
        }
    }

    override fun getViewModel(): EnrollmentViewModel {
        return viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSchoolInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        screenType = arguments?.getString("screen_type") ?: HEAD_TEACHER
        viewModel.loadDraft()
        info = when (screenType) {
            SCHOOL_REP -> viewModel.draftSchool?.school_rep
            SCHOOL_SBMC -> viewModel.draftSchool?.school_sbmc
            SCHOOL_COOK -> arguments?.getParcelable(UploadSchoolInfoItem::class.java.simpleName)
            else -> viewModel.draftSchool?.schoolHeadTeacher
        }
        cookFormId = info?.formId

        binding.toolbar.tvTitle.text = getString(when (screenType) {
            SCHOOL_REP -> R.string.fin_school_rep_info
            SCHOOL_SBMC -> R.string.fin_sbmc_info
            SCHOOL_COOK -> R.string.fin_cook_info
            else -> R.string.fin_head_teacher_info
        })
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbar.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        // A cook's ward is sent with the cook, and its bank is asked on the next form. Whether a
        // school has cooks at all is switched on the cook list.
        if (screenType == SCHOOL_COOK) {
            makeGone(binding.noOnsiteSwitch)
            makeGone(binding.llBank)
        } else {
            makeGone(binding.llWard)
        }
        if (screenType != HEAD_TEACHER) makeGone(binding.llHeadTeacher)

        // Only "1" from the fingerprint status makes thumbprints optional.
        if (Prefs.getString("no_fingerprint_school", "") == "1") {
            noFingerprint = true
            makeGone(binding.llFingerprints)
        }

        binding.noOnsiteSwitch.setOnCheckedChangeListener { _, checked ->
            if (checked) makeGone(binding.llInfoContent) else makeVisible(binding.llInfoContent)
        }
        binding.btnPhoto.setOnClickListener {
            withPermissions(arrayOf(Manifest.permission.CAMERA)) { launchCamera() }
        }
        binding.btnScanDocument.setOnClickListener {
            withPermissions(arrayOf(Manifest.permission.CAMERA)) {
                val intent = Intent(activity!!, ScanActivity::class.java)
                intent.putExtra("selectContent", 4)
                startActivityForResult(intent, REQUEST_SCAN_DOC_IMAGE)
            }
        }
        binding.btnScanForm.setOnClickListener {
            withPermissions(arrayOf(Manifest.permission.CAMERA)) {
                startActivityForResult(Intent(activity!!, QrScannerActivity::class.java), REQUEST_SCAN_FORM)
            }
        }
        binding.etState.setOnClickListener {
            startFragmentOptionally(ScreenNavigator.createEnrollmentCommonSelectionIntent(activity!!, REQUEST_STATE), REQUEST_STATE)
        }
        binding.etLga.setOnClickListener {
            if (selectedState == null) activity?.showCustomToast(getString(R.string.select_state))
            else startFragmentOptionally(ScreenNavigator.createEnrollmentCommonSelectionIntent(activity!!, REQUEST_LGA,
                selectedState?.stateId.toString()), REQUEST_LGA)
        }
        binding.etWard.setOnClickListener {
            if (selectedLga == null) activity?.showCustomToast(getString(R.string.select_lga))
            else startFragmentOptionally(ScreenNavigator.createEnrollmentCommonSelectionIntent(activity!!, REQUEST_WARD,
                selectedState?.stateId.toString(), lga = selectedLga?.lgaId.toString()), REQUEST_WARD)
        }
        binding.etCity.setOnClickListener { openCityList() }
        binding.wardPicker.setOnClickListener {
            if (selectedLga == null) activity?.showCustomToast(getString(R.string.select_lga))
            else startFragmentOptionally(ScreenNavigator.createAddWardCityIntent(activity!!, "ward_city",
                selectedState?.stateId.toString(), selectedLga?.lgaId.toString()), REQUEST_CREATE_NEW_WARD_CITY)
        }
        binding.cityPicker.setOnClickListener { openNewCity() }
        binding.etBank.setOnClickListener { showBankDialog() }
        binding.usbDeviceStatusText.setOnClickListener { connectFingerprintDevice() }
        binding.fingerPrintLeftButton.setOnClickListener {
            isLeftThumb = true
            connectFingerprintDevice()
        }
        binding.fingerPrintRightButton.setOnClickListener {
            isLeftThumb = false
            connectFingerprintDevice()
        }
        binding.saveButton.setOnClickListener { save() }

        viewModel.bankList.observe(viewLifecycleOwner) {
            banks.clear()
            banks.addAll(it?.list ?: mutableListOf())
        }
        if (screenType != SCHOOL_COOK) viewModel.loadBankList()

        populateForm()
    }

    private fun populateForm() {
        val item = info ?: return
        binding.noOnsiteSwitch.isChecked = item.noOnsite
        binding.etSurname.setText(item.surname ?: "")
        binding.etFirstName.setText(item.firstname ?: "")
        binding.etPhone.setText(item.phone ?: "")
        binding.etEmail.setText(item.email ?: "")
        binding.etNin.setText(item.nin ?: "")
        binding.etAddress.setText(item.address ?: "")
        binding.etAccountNumber.setText(item.accountNumber ?: "")
        binding.etFormId.setText(item.formId ?: "")
        binding.etState.setText(item.stateTitle ?: "")
        binding.etLga.setText(item.lgaTitle ?: "")
        binding.etWard.setText(item.wardTitle ?: "")
        binding.etCity.setText(item.cityTitle ?: "")
        binding.etBank.setText(item.bank ?: "")
        binding.etScfpTimesMonth.setText(item.scfpHowManyTimesMonth ?: "")
        binding.etHgsfLastName.setText(item.hgsfLname ?: "")
        binding.etHgsfFirstName.setText(item.hgsfFname ?: "")
        binding.etHgsfPhone.setText(item.hgsfPhone ?: "")
        binding.etHgsfPosition.setText(item.hgsfPosition ?: "")
        if (!item.scfpBenefit.isNullOrEmpty()) binding.scfpBenefitSpinner.setSelection(if (item.scfpBenefit == "Yes") 1 else 2)

        if (!item.state.isNullOrEmpty()) selectedState = StateItem(item.state!!.toInt(), item.stateTitle ?: "")
        if (!item.lga.isNullOrEmpty()) selectedLga = LgaItem(item.lga!!.toInt(), item.lgaTitle ?: "")
        if (!item.ward.isNullOrEmpty()) selectedWard = WardItem(item.ward!!.toInt(), item.wardTitle ?: "")
        if (!item.city.isNullOrEmpty()) selectedCity = CityItem(item.city!!.toInt(), item.cityTitle ?: "")
        if (!item.bankId.isNullOrEmpty()) selectedBank = Bank(item.bankId!!.toInt(), "", item.bank ?: "")

        photoPath = item.photo ?: ""
        docPath = item.schoolDoc ?: ""
        leftThumbPath = item.leftThumb ?: ""
        rightThumbPath = item.rightThumb ?: ""
        if (photoPath.isNotEmpty()) binding.ivProfile.loadImageNoPlaceholder(photoPath)
        if (docPath.isNotEmpty()) binding.ivDocument.loadImageNoPlaceholder(docPath)
        if (leftThumbPath.isNotEmpty()) binding.ivFingerPrintLeft.loadImageNoPlaceholder(leftThumbPath)
        if (rightThumbPath.isNotEmpty()) binding.ivFingerPrintRight.loadImageNoPlaceholder(rightThumbPath)
    }

    /**
     * A cook's city lies under its ward; the other people's cities are listed and added under the
     * LGA.
     */
    private fun openCityList() {
        if (selectedLga == null) {
            activity?.showCustomToast(getString(R.string.select_lga))
            return
        }
        if (screenType == SCHOOL_COOK && selectedWard == null) {
            activity?.showCustomToast(getString(R.string.select_ward))
            return
        }
        startFragmentOptionally(ScreenNavigator.createEnrollmentCommonSelectionIntent(activity!!, REQUEST_CITY,
            selectedState?.stateId.toString(), lga = selectedLga?.lgaId.toString(),
            ward = selectedWard?.wardId?.toString() ?: ""), REQUEST_CITY)
    }

    private fun openNewCity() {
        if (selectedLga == null) {
            activity?.showCustomToast(getString(R.string.select_lga))
            return
        }
        val intent = if (screenType == SCHOOL_COOK) {
            if (selectedWard == null) {
                activity?.showCustomToast(getString(R.string.select_ward))
                return
            }
            ScreenNavigator.createAddWardCityIntent(activity!!, "city", "", "", selectedWard?.wardId.toString())
        } else {
            ScreenNavigator.createAddWardCityIntent(activity!!, "city_without_ward", "", selectedLga?.lgaId.toString())
        }
        startFragmentOptionally(intent, REQUEST_CREATE_NEW_WARD_CITY)
    }

    private fun showBankDialog() {
        AlertDialog.Builder(requireContext(), R.style.MyDialogTheme)
            .setTitle(getString(R.string.fin_hint_bank))
            .setItems(banks.map { it.manageBankingTitle ?: "" }.toTypedArray()) { _, position ->
                selectedBank = banks[position]
                binding.etBank.setText(selectedBank?.manageBankingTitle ?: "")
            }
            .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    private fun withPermissions(permissions: Array<String>, onGranted: () -> Unit) {
        Mayi.withActivity(activity!!)
            .withPermissions(*permissions)
            .onRationale { _, token -> token.continuePermissionRequest() }
            .onResult { result -> onPermissionResult(result, onGranted) }
            .onErrorListener { e -> activity?.showCustomToast("Error for permission : ${e.message}") }
            .check()
    }

    private fun onPermissionResult(permissions: Array<PermissionBean>, onGranted: () -> Unit) {
        if (permissions.all { it.isGranted }) {
            onGranted()
        } else if (permissions.all { it.isPermanentlyDenied }) {
            activity?.showDialog(getString(R.string.app_name), getString(R.string.permission_always_denied),
                getString(R.string.settings), DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    activity?.openAppDetailsSettings()
                },
                getString(R.string.cancel), DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
        }
    }

    private fun launchCamera() {
        val dir = File(activity?.filesDir, "schoolimg")
        dir.mkdirs()
        val file = File(dir, "person_" + System.currentTimeMillis() + ".png")
        file.createNewFile()
        previousPhotoPath = photoPath
        photoPath = file.absolutePath
        imageUri = FileProvider.getUriForFile(activity!!, activity?.packageName + ".fileprovider", file)
        val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePicture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(takePicture, REQUEST_IMAGE_CAPTURE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_IMAGE_CAPTURE -> if (resultCode == RESULT_OK) {
                binding.ivProfile.loadImageNoPlaceholder(photoPath)
            } else {
                photoPath = previousPhotoPath
            }

            REQUEST_SCAN_DOC_IMAGE -> if (resultCode == RESULT_OK) {
                val uri = data?.extras?.getParcelable<Uri>("scannedResult") ?: return
                // The scan is copied into the app's own storage, so the draft keeps a file path.
                val dir = File(activity?.filesDir, "schooldoc")
                dir.mkdirs()
                val out = File(dir, "person_doc_" + System.currentTimeMillis() + ".png")
                activity?.contentResolver?.openInputStream(uri)?.use { input ->
                    FileOutputStream(out).use { output -> input.copyTo(output) }
                }
                docPath = out.absolutePath
                binding.ivDocument.loadImageNoPlaceholder(docPath)
            }

            // The form id is the part after the last "/", and must carry this person's prefix.
            REQUEST_SCAN_FORM -> {
                val scanText = data?.extras?.getString("result")
                if (!scanText.isNullOrEmpty()) {
                    val formId = scanText.substringAfterLast("/")
                    Logger.logDebug("ScanText : $formId")
                    if (formId.contains(formIdPrefix())) {
                        binding.etFormId.setText(formId)
                    } else {
                        activity?.showCustomToast(String.format(getString(R.string.fin_validation_formid_prefix), formIdPrefix()))
                    }
                }
            }

            REQUEST_STATE -> {
                val stateItem = data?.extras?.getParcelable<StateItem>(StateItem::class.java.simpleName) ?: return
                if (stateItem.stateId != selectedState?.stateId) {
                    selectedLga = null
                    selectedWard = null
                    selectedCity = null
                    binding.etLga.setText("")
                    binding.etWard.setText("")
                    binding.etCity.setText("")
                }
                selectedState = stateItem
                binding.etState.setText(stateItem.stateTitle ?: "")
            }

            REQUEST_LGA -> {
                val lgaItem = data?.extras?.getParcelable<LgaItem>(LgaItem::class.java.simpleName) ?: return
                if (lgaItem.lgaId != selectedLga?.lgaId) {
                    selectedWard = null
                    selectedCity = null
                    binding.etWard.setText("")
                    binding.etCity.setText("")
                }
                selectedLga = lgaItem
                binding.etLga.setText(lgaItem.lgaTitle ?: "")
            }

            REQUEST_WARD -> {
                val wardItem = data?.extras?.getParcelable<WardItem>(WardItem::class.java.simpleName) ?: return
                if (wardItem.wardId != selectedWard?.wardId) {
                    selectedCity = null
                    binding.etCity.setText("")
                }
                selectedWard = wardItem
                binding.etWard.setText(wardItem.wardTitle ?: "")
            }

            REQUEST_CITY -> {
                selectedCity = data?.extras?.getParcelable(CityItem::class.java.simpleName) ?: return
                binding.etCity.setText(selectedCity?.cityTitle ?: "")
            }

            REQUEST_CREATE_NEW_WARD_CITY -> if (resultCode == RESULT_OK) {
                data?.extras?.getParcelable<AddWardCityRS>(AddWardCityRS::class.java.simpleName)?.let {
                    selectedWard = it.ward_item
                    selectedCity = it.city_item
                    binding.etWard.setText(selectedWard?.wardTitle ?: "")
                    binding.etCity.setText(selectedCity?.cityTitle ?: "")
                }
                data?.extras?.getParcelable<AddCityRS>(AddCityRS::class.java.simpleName)?.let {
                    selectedCity = it.city_item
                    binding.etCity.setText(selectedCity?.cityTitle ?: "")
                }
            }
        }
    }

    private fun formIdPrefix(): String {
        return when (screenType) {
            SCHOOL_REP -> "SR"
            SCHOOL_SBMC -> "SM"
            SCHOOL_COOK -> "CK"
            else -> "HT"
        }
    }

    private fun connectFingerprintDevice() {
        if (scanner == null) {
            scanner = FingerprintManager(FingerprintCallback {
                binding.usbDeviceStatusText.text = getString(R.string.fin_fingerprint_connected)
            })
        }
        scanner?.connect(activity!!, thumbHandler, fingerprintHandler)
        activity?.showAlertToast(getString(R.string.fin_place_thumb))
    }

    /**
     * The thumbprint is kept as a PNG beside the person's photo; the side is the one last asked
     * for.
     */
    private fun saveThumbImage(thumb: ByteArray) {
        val image = BitmapFactory.decodeByteArray(thumb, 0, thumb.size)
        if (image == null) {
            activity?.showCustomToast(getString(R.string.fin_fingerprint_error))
            return
        }
        val dir = File(activity?.filesDir, "schoolimg")
        dir.mkdirs()
        val file = File(dir, "fingerprint_person_" + System.currentTimeMillis() + ".png")
        FileOutputStream(file).use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        image.recycle()
        if (isLeftThumb) {
            leftThumbPath = file.absolutePath
            binding.ivFingerPrintLeft.loadImageNoPlaceholder(leftThumbPath)
        } else {
            rightThumbPath = file.absolutePath
            binding.ivFingerPrintRight.loadImageNoPlaceholder(rightThumbPath)
        }
        activity?.showAlertToast(getString(R.string.fin_fingerprint_saved))
    }

    /**
     * Checks run in form order and stop at the first gap. A person marked as not on site is saved
     * with only that flag.
     */
    private fun save() {
        val item: UploadSchoolInfoItem
        if (binding.noOnsiteSwitch.isChecked) {
            item = UploadSchoolInfoItem(noOnsite = true)
        } else {
            val surname = binding.etSurname.text.toString()
            val firstName = binding.etFirstName.text.toString()
            val phone = binding.etPhone.text.toString()
            val address = binding.etAddress.text.toString()
            val formId = binding.etFormId.text.toString()
            val missing = when {
                photoPath.isEmpty() -> R.string.fin_take_photo
                docPath.isEmpty() -> R.string.fin_scan_document
                surname.isEmpty() -> R.string.fin_hint_surname
                firstName.isEmpty() -> R.string.fin_hint_first_name
                phone.isEmpty() -> R.string.fin_hint_phone
                selectedState == null -> R.string.fin_hint_state
                selectedLga == null -> R.string.fin_hint_lga
                screenType == SCHOOL_COOK && selectedWard == null -> R.string.fin_hint_ward
                selectedCity == null -> R.string.fin_hint_city
                address.isEmpty() -> R.string.fin_hint_address
                formId.isEmpty() -> R.string.fin_hint_form_id
                screenType == HEAD_TEACHER && binding.scfpBenefitSpinner.selectedItemPosition == 0 -> R.string.fin_label_scfp_benefit
                !noFingerprint && leftThumbPath.isEmpty() -> R.string.fin_left_thumb
                !noFingerprint && rightThumbPath.isEmpty() -> R.string.fin_right_thumb
                else -> null
            }
            if (missing != null) {
                activity?.showCustomToast(String.format(getString(R.string.fin_validation_required), getString(missing)))
                return
            }

            item = info ?: UploadSchoolInfoItem()
            item.noOnsite = false
            item.surname = surname
            item.firstname = firstName
            item.phone = phone
            item.email = binding.etEmail.text.toString()
            item.nin = binding.etNin.text.toString()
            item.state = selectedState?.stateId.toString()
            item.stateTitle = selectedState?.stateTitle ?: ""
            item.lga = selectedLga?.lgaId.toString()
            item.lgaTitle = selectedLga?.lgaTitle ?: ""
            item.ward = selectedWard?.wardId?.toString() ?: ""
            item.wardTitle = selectedWard?.wardTitle ?: ""
            item.city = selectedCity?.cityId.toString()
            item.cityTitle = selectedCity?.cityTitle ?: ""
            item.address = address
            item.formId = formId
            item.photo = photoPath
            item.schoolDoc = docPath
            item.leftThumb = leftThumbPath
            item.rightThumb = rightThumbPath
            if (screenType != SCHOOL_COOK) {
                item.bankId = selectedBank?.manageBankingId?.toString() ?: ""
                item.bank = selectedBank?.manageBankingTitle ?: ""
                item.accountNumber = binding.etAccountNumber.text.toString()
            }
            if (screenType == HEAD_TEACHER) {
                item.scfpBenefit = binding.scfpBenefitSpinner.selectedItem?.toString()
                item.scfpHowManyTimesMonth = binding.etScfpTimesMonth.text.toString()
                item.hgsfLname = binding.etHgsfLastName.text.toString()
                item.hgsfFname = binding.etHgsfFirstName.text.toString()
                item.hgsfPhone = binding.etHgsfPhone.text.toString()
                item.hgsfPosition = binding.etHgsfPosition.text.toString()
            }
        }

        val draft = viewModel.draftSchool
        when (screenType) {
            SCHOOL_REP -> draft?.school_rep = item
            SCHOOL_SBMC -> draft?.school_sbmc = item
            SCHOOL_COOK -> draft?.school_cooks?.let { cooks ->
                val index = cooks.indexOfFirst { it.formId == (cookFormId ?: item.formId) }
                if (index >= 0) cooks[index] = item else cooks.add(item)
            }
            else -> draft?.schoolHeadTeacher = item
        }
        viewModel.saveDraft()
        isSaved = true

        if (screenType == SCHOOL_COOK) {
            // The cook's bank and income form follows in this screen's place.
            val bundle = Bundle()
            bundle.putParcelable(UploadSchoolInfoItem::class.java.simpleName, item)
            val host = activity
            host?.onBackPressed()
            when (host) {
                is HomeActivity -> host.showFragment(7, bundle)
                is EnrollmentSchoolDetailActivity -> host.showScreen(7, bundle)
            }
        } else {
            when (val host = activity) {
                is HomeActivity -> host.popEnrollmentFragment()
                is EnrollmentSchoolDetailActivity -> host.popDetailFragment()
            }
        }
    }

    /**
     * HomeActivity asks this before leaving unsaved changes.
     */
    fun confirmBackPress() {
        activity?.showDialog(getString(R.string.app_name), getString(R.string.back_press_validation),
            getString(R.string.ok), DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                isSaved = true
                activity?.onBackPressed()
            },
            getString(R.string.cancel), DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
    }

    companion object {
        const val HEAD_TEACHER = "head_teacher"
        const val SCHOOL_REP = "school_rep"
        const val SCHOOL_SBMC = "school_sbmc"
        const val SCHOOL_COOK = "school_cook"

        private const val REQUEST_IMAGE_CAPTURE = 1000
        private const val REQUEST_CREATE_NEW_WARD_CITY = 1001
        private const val REQUEST_SCAN_FORM = 1003
        private const val REQUEST_SCAN_DOC_IMAGE = 1004
        private const val REQUEST_STATE = 5002
        private const val REQUEST_LGA = 5003
        private const val REQUEST_WARD = 5004
        private const val REQUEST_CITY = 5005
    }
}
