/*
 * Drives a form that completes a draft school record. It fills the fields from the view model's
 * draft and lets the user pick state, LGA, ward and city through chained picker screens. It also
 * captures a cropped photo, reads a form id from a QR code, scans a document image and takes one
 * GPS fix. Each external screen is started under a request code from the companion object, and
 * onActivityResult routes the answers back by that code into the selected* fields, the path fields
 * and the bound views. Camera, scan and location actions pass through a Mayi permission check
 * first. submitForm validates everything, writes it into viewModel.draftSchool, saves and pops the
 * screen, while saveDraft stores a partial copy before leaving for the home screen.
 */
package com.telvenor.android.presentation.schoolfinalize.cook

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.telvenor.android.MyApplication
import com.telvenor.android.binding.SchoolFinalizeBinding2
import com.telvenor.android.model.AddCityRS
import com.telvenor.android.model.AddWardCityRS
import com.telvenor.android.model.CityItem
import com.telvenor.android.model.LgaItem
import com.telvenor.android.model.SchoolClassListRS
import com.telvenor.android.model.StateItem
import com.telvenor.android.model.WardItem
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.core.location.LocationCallback
import com.telvenor.android.presentation.core.location.LocationHelper
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.schoolfinalize.EnrollmentSchoolDetailActivity
import com.telvenor.android.presentation.schoolfinalize.EnrollmentViewModel
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.isValidLatLng
import com.telvenor.android.presentation.utility.loadImageNoPlaceholder
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.openAppDetailsSettings
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.showDialog
import com.telvenor.android.presentation.utility.startActivityFromFragment
import com.telvenor.android.presentation.utility.startFragmentOptionally
import com.telvenor.myeoapp.R
import com.scanlibrary.ScanActivity
import com.thanosfisherman.mayi.Mayi
import com.thanosfisherman.mayi.PermissionBean
import com.thanosfisherman.mayi.PermissionToken
import com.theartofdev.edmodo.cropper.CropImage
import me.ydcool.lib.qrmodule.activity.QrScannerActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Keeps the form's selections in fields rather than only in the views, so the picker results
 * arriving in onActivityResult can check parent selections and compare ids.
 */
class SchoolFinalizeFragment2 : BaseFragment() {

    /**
     * Set in onCreateView; every method that touches a view reads it, so none of them may run
     * before the view is inflated.
     */
    private lateinit var binding: SchoolFinalizeBinding2

    /**
     * The delegated property gets a private JVM getter named getViewModel, which would clash with
     * the getViewModel() override below; the JvmName annotation renames it.
     */
    @get:JvmName("viewModelInstance")
    private val viewModel by viewModel<EnrollmentViewModel>()

    /**
     * The four chosen levels of the address hierarchy. A null level blocks opening any picker
     * below it and blocks submitForm; populateForm restores them from the draft.
     */
    private var selectedState: StateItem? = null
    private var selectedLga: LgaItem? = null
    private var selectedWard: WardItem? = null
    private var selectedCity: CityItem? = null

    /**
     * Created only after all location permissions are granted, so it stays null until then and
     * every call on it goes through a safe call.
     */
    private var locationHelper: LocationHelper? = null

    /**
     * Content Uri the camera writes into, later replaced by the crop result's Uri; the crop step
     * reads it back.
     */
    private var imageUri: Uri? = null

    /**
     * Public flag set true when the user leaves through a confirmed back or a successful submit,
     * and false when the back dialog is cancelled; nothing in this class reads it.
     */
    var needsReload: Boolean = false

    /**
     * Kept as strings in the same form shown in etLocation. They are filled from the draft and by
     * the location callback, and re-parsed from the text field on submit.
     */
    private var latitude: String = ""
    private var longitude: String = ""
    /**
     * Absolute file path of the school photo; an empty string means no photo and makes submitForm
     * stop with a toast.
     */
    private var imagePath: String = ""
    /**
     * Copy of imagePath taken before a capture, so a cancelled capture can put it back.
     */
    private var previousImagePath: String = ""
    /**
     * Absolute path of the copied scanned document; an empty value blocks submission.
     */
    private var docPath: String = ""

    /**
     * Runs from onActivityCreated, after onCreateView has set binding. populateForm runs before
     * the GPS check, so a saved location is shown first and is then overwritten if a new fix
     * arrives.
     */
    private fun initViews() {
        setupToolbar()

        observeViewModel()

        populateForm()

        setClickListeners()

        viewModel.loadSchoolClassList()

        checkGpsAndLocate()
    }

    private fun observeViewModel() {
        viewModel.schoolClassList.observe(viewLifecycleOwner) {
            onSchoolClassListChanged(it)
        }

        viewModel.stateSchoolList.observe(viewLifecycleOwner) {
            onSchoolListLoaded(it)
        }
    }

    /**
     * Returns at once when there is no draft, leaving every field blank. Each hierarchy level is
     * rebuilt only when both its id and its title are present; an id string such as "12" becomes
     * the Int 12 for the item. The text fields are filled from the titles even when the matching
     * item is not rebuilt.
     */
    private fun populateForm() {
        val draft = viewModel.draftSchool ?: return

        binding.schoolAddress.setText(draft.school_address ?: "")
        // Location is shown only when both coordinates exist, joined as "lat,lon", which is the
        // format submitForm splits on the comma.
        if (!draft.school_lat.isNullOrEmpty() && !draft.school_lon.isNullOrEmpty()) {
            binding.etLocation.setText(draft.school_lat + "," + draft.school_lon)
            latitude = draft.school_lat ?: ""
            longitude = draft.school_lon ?: ""
        }
        binding.ubebCode.setText(draft.school_ubebref ?: "")
        binding.formId.setText(draft.st_formid ?: "")

        binding.etState.setText(draft.school_state_title ?: "")
        binding.etWard.setText(draft.school_ward_title ?: "")
        binding.etCity.setText(draft.school_city_title ?: "")

        binding.etLga.setText(draft.school_lga_title ?: "")

        if (!draft.school_state.isNullOrEmpty() && !draft.school_state_title.isNullOrEmpty()) {
            selectedState = StateItem(draft.school_state?.toInt() ?: 0, draft.school_state_title ?: "")
        }

        if (!draft.school_lga.isNullOrEmpty() && !draft.school_lga_title.isNullOrEmpty()) {
            selectedLga = LgaItem(draft.school_lga?.toInt() ?: 0, draft.school_lga_title ?: "")
        }

        if (!draft.school_ward.isNullOrEmpty() && !draft.school_ward_title.isNullOrEmpty()) {
            selectedWard = WardItem(draft.school_ward?.toInt() ?: 0, draft.school_ward_title ?: "")
        }

        if (!draft.school_city.isNullOrEmpty() && !draft.school_city_title.isNullOrEmpty()) {
            selectedCity = CityItem(draft.school_city?.toInt() ?: 0, draft.school_city_title ?: "")
        }

        // Paths are copied even when empty, so an empty draft value keeps the photo and document
        // checks in submitForm failing until a new capture or scan.
        imagePath = draft.school_image ?: ""
        docPath = draft.school_doc ?: ""

        if (!draft.school_image.isNullOrEmpty()) {
            binding.ivProfile.loadImageNoPlaceholder(draft.school_image ?: "", R.drawable.icn_placeholder_square)
        }

        if (!draft.school_doc.isNullOrEmpty()) {
            binding.ivScanDocument.loadImageNoPlaceholder(draft.school_doc ?: "", R.drawable.icn_placeholder_square)
        }


        // Fills the three class fields from the first three list entries whenever the list is
        // non-empty.
        val classList = draft.school_classList
        if (classList.isNullOrEmpty().not()) {
            binding.class1.setText(classList!![0])
            binding.class2.setText(classList!![1])
            binding.class3.setText(classList!![2])
        }

        //Fall back to the school's own state & LGA when the draft has none
        if (selectedState == null && selectedLga == null) {
            // The fallback runs only when neither state nor LGA came from the draft. It never sets
            // ward or city, so those stay unset and must be picked.
            val school = draft.schoolItem
            if (school != null) {
                binding.etState.setText(school.stateTitle ?: "")
                binding.etLga.setText(school.lgaTitle ?: "")

                if (!school.schoolState.isNullOrEmpty() && !school.stateTitle.isNullOrEmpty()) {
                    selectedState = StateItem(school.schoolState?.toInt() ?: 0, school.stateTitle ?: "")
                }

                if (!school.schoolLga.isNullOrEmpty() && !school.lgaTitle.isNullOrEmpty()) {
                    selectedLga = LgaItem(school.schoolLga?.toInt() ?: 0, school.lgaTitle ?: "")
                }
            }
        }
    }

    /**
     * The arrow forwards to the activity's back handling rather than calling onToolbarBackPressed
     * directly.
     */
    private fun setupToolbar() {
        binding.originToolbar.tvTitle.setText(getString(R.string.school_detail_info))
        binding.originToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.originToolbar.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Confirmed exit: flags the caller for reload, then pops this screen.
     */
    private fun onBackConfirmed() {
        needsReload = true
        navigateBack()
    }

    /**
     * Public entry point for a guarded back. OK leaves through onBackConfirmed; Cancel dismisses
     * the dialog and resets needsReload to false.
     */
    fun onToolbarBackPressed() {
        activity?.apply {
            this.showDialog(
                    getString(R.string.app_name),
                    getString(R.string.back_press_validation),
                    getString(R.string.ok), DialogInterface.OnClickListener { dialogInterface, i ->
                onBackConfirmed()
            },
                    getString(R.string.cancel),
                    DialogInterface.OnClickListener { dialogInterface, i ->
                        dialogInterface.dismiss()
                        needsReload = false
                    }
            )
        }
    }

    /**
     * Pops this screen through whichever host holds it; with any other host activity nothing
     * happens.
     */
    private fun navigateBack() {
        when (activity) {
            is HomeActivity -> (activity as HomeActivity).popEnrollmentFragment()
            is EnrollmentSchoolDetailActivity -> (activity as EnrollmentSchoolDetailActivity).popDetailFragment()
        }
    }

    /**
     * Wires each view to its handler. Ward and city each have two paths: tapping the text field
     * opens the selection list, while wardPicker and cityPicker open the screen built by
     * createAddWardCityIntent. btnScan takes the photo, btnScanForm reads a QR form id and
     * btnScanDocument scans a document.
     */
    private fun setClickListeners() {
        binding.etState.setOnClickListener { onStatePickClick(it) }

        binding.etLga.setOnClickListener { onLgaClick(it) }

        binding.etWard.setOnClickListener { onWardClick(it) }

        binding.etCity.setOnClickListener { onCityClick(it) }

        binding.btnSubmit.setOnClickListener { onSubmitClick(it) }

        binding.btnScan.setOnClickListener { onScanClick(it) }

        binding.wardPicker.setOnClickListener { onWardPickerClick(it) }

        binding.cityPicker.setOnClickListener { onCityPickerClick(it) }

        binding.btnScanForm.setOnClickListener { onCameraClick(it) }

        binding.btnScanDocument.setOnClickListener { onScanDocumentClick(it) }
    }

    private fun onWardPickerClick(view: View) {
        openWardPicker()
    }

    private fun onCityPickerClick(view: View) {
        openCityPicker()
    }

    private fun onCameraClick(view: View) {
        requestCameraPermission()
    }

    private fun onScanDocumentClick(view: View) {
        requestScanPermission()
    }

    /**
     * Runs only when some app can handle the capture intent; otherwise the tap does nothing. The
     * old path is saved first because createImageFile overwrites imagePath, and the cancel branch
     * in onActivityResult puts it back.
     */
    private fun launchCamera() {
        val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePicture.resolveActivity(activity!!.packageManager) != null) {
            var photoFile: File? = null
            previousImagePath = imagePath
            try {
                photoFile = createImageFile()
            } catch (ex: Exception) {
                // Error occurred while creating the File
            }
            // If creating the file threw, imagePath becomes empty and the launch below is skipped.
            imagePath = photoFile?.absolutePath ?: ""

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // FileProvider turns the private file into a content Uri under the authority
                // packageName + ".fileprovider". The camera app writes the full image there
                // through EXTRA_OUTPUT, and the crop step later reads it from imageUri.
                imageUri = FileProvider.getUriForFile(activity!!,
                        activity?.packageName + ".fileprovider", photoFile)
                takePicture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                startActivityForResult(takePicture, REQUEST_IMAGE_CAPTURE)
            }
        }
    }

    /**
     * Creates an empty file named like filesDir/schoolimg/school_<millis>.png, making the folder
     * first if needed, and records its path in imagePath as a side effect. The millisecond
     * timestamp keeps names distinct between captures.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val path = File(activity?.filesDir, "schoolimg")
        if (!path.exists()) {
            path.mkdirs() // dirs if they don't exist
        }

        val file = File(path, "school_" + System.currentTimeMillis() + ".png")
        file.createNewFile()

        imagePath = file.absolutePath
        return file
    }

    private fun onSubmitClick(view: View) = submitForm()


    /**
     * This path ends in launchCamera for the school photo once the storage and camera permissions
     * are granted.
     */
    private fun onScanClick(view: View) {
        requestStoragePermission()
    }

    /**
     * Only inflates the view; the rest of setup waits for onActivityCreated, which calls
     * initViews.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SchoolFinalizeBinding2.inflate(inflater, container, false)
        return binding.root
    }

    private fun onStatePickClick(view: View) = launchStatePicker()

    /**
     * LGA needs a state first; without one, a toast is shown and nothing opens.
     */
    private fun onLgaClick(view: View) {
        if (selectedState == null) {
            activity?.showCustomToast(getString(R.string.select_state))
            return
        }

        openLgaPicker()
    }

    /**
     * The first missing ancestor gets a toast naming it, checked from the top down, so only one
     * toast shows per tap.
     */
    private fun onWardClick(view: View) {
        if (selectedState == null) {
            activity?.showCustomToast(getString(R.string.select_state))
            return
        }
        if (selectedLga == null) {
            activity?.showCustomToast(getString(R.string.select_lga))
            return
        }
        launchWardPicker()
    }

    /**
     * City needs state, LGA and ward, checked in that order so the toast names the highest missing
     * level.
     */
    private fun onCityClick(view: View) {
        if (selectedState == null) {
            activity?.showCustomToast(getString(R.string.select_state))
            return
        }
        if (selectedLga == null) {
            activity?.showCustomToast(getString(R.string.select_lga))
            return
        }
        if (selectedWard == null) {
            activity?.showCustomToast(getString(R.string.select_ward))
            return
        }
        launchCityPicker()
    }


    /**
     * Calls initViews after super, by which time onCreateView has set binding.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initViews()
    }

    /**
     * Each clear empties both the selection and its text field, so the two never disagree.
     */
    private fun clearWard() {
        selectedWard = null
        binding.etWard.setText("")
    }

    private fun clearCity() {
        selectedCity = null
        binding.etCity.setText("")
    }

    private fun clearLga() {
        selectedLga = null
        binding.etLga.setText("")
    }

    /**
     * Single dispatcher for every screen this fragment starts, keyed by the companion request
     * codes. The capture, scan-document, crop and add-ward-city branches act only on RESULT_OK.
     * The QR branch acts whenever non-empty text came back, and the four picker branches act
     * whenever an item came back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_IMAGE_CAPTURE -> {
                // On success the captured file goes through a crop screen at a fixed 4:3 aspect
                // ratio; its answer is read with CropImage.getActivityResult in the
                // REQUEST_IMAGE_RESULT branch.
                if (resultCode == RESULT_OK) {
                    Logger.logDebug("Selected Image URI : $imageUri")
                    Logger.logDebug("Selected Image Path : $imagePath")

                    CropImage.activity(imageUri)
                            .setAspectRatio(4, 3)
                            .start(context!!, this)
                } else {
                    // A cancelled or failed capture restores the path from before launchCamera,
                    // since createImageFile had already replaced it.
                    imagePath = previousImagePath
                }
            }

            REQUEST_SCAN_DOC_IMAGE -> {
                if (resultCode == RESULT_OK) {
                    // The scanner returns a content Uri under the "scannedResult" extra. Its bytes
                    // are copied into app storage, so docPath points at a file this app owns.
                    val extras = data?.extras!!
                    val result = extras.getParcelable<Uri>("scannedResult")

                    try {
                        // The target is filesDir/schooldoc/school_doc_<millis>.png. mkdirs does
                        // nothing when the folder exists, and any earlier file with the same name
                        // is deleted before a fresh one is made.
                        val path = File(activity?.filesDir, "schooldoc")
                        path.mkdirs()
                        val out = File(path, "school_doc_" + System.currentTimeMillis() + ".png")

                        if (out.exists()) {
                            out.delete()
                        }

                        out.createNewFile()
                        docPath = out.absolutePath

                        val fout = FileOutputStream(out)
                        try {
                            val inStream = activity?.contentResolver?.openInputStream(result!!)
                            // When an input stream opens, use closes it and the nested output
                            // stream after copyTo has moved all the bytes.
                            inStream?.use { input ->
                                fout.use { output ->
                                    input.copyTo(output)
                                    output.flush()
                                }
                            }

                            FileProvider.getUriForFile(activity!!,
                                    activity?.packageName + ".fileprovider", out)

                            docPath = out.absolutePath

                            // The preview is loaded from the copied file, not from the scanner's
                            // Uri.
                            binding.ivScanDocument.loadImageNoPlaceholder(docPath, R.drawable.icn_placeholder_square)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            REQUEST_IMAGE_RESULT -> {
                if (resultCode == RESULT_OK) {
                    // The crop output replaces both imageUri and imagePath, so submitForm stores
                    // the cropped file's path. The plus overlay is hidden once a preview exists.
                    val result = CropImage.getActivityResult(data)
                    imageUri = result?.uri
                    imagePath = imageUri?.path ?: ""
                    Logger.logDebug("Selected Image URI After : $imageUri")
                    Logger.logDebug("Selected Image Path After : $imagePath")
                    imageUri?.apply {
                        binding.ivProfile.loadImageNoPlaceholder(this, R.drawable.icn_placeholder_square)
                        binding.ivProfilePlus.makeGone()
                    }
                }
            }

            REQUEST_SCAN_FORM -> {
                // The QR text is cut after its last slash and accepted only if that tail contains
                // "SC". For example, "abc/def/SC42" gives "SC42" and fills the field, while
                // "abc/def/X9" shows a validation toast. A text without a slash is checked whole.
                val txt = data?.extras?.getString("result")
                val scanText = txt as String?
                if (scanText.isNullOrEmpty().not()) {
                    Logger.logDebug("ScanText : $scanText")

                    val formId: String = scanText!!.substringAfterLast("/")
                    Logger.logDebug("ScanText : $formId")

                    if (formId.contains("SC")) {
                        binding.formId.setText(formId)
                    } else {
                        activity?.showCustomToast(getString(R.string.validation_formid_scan))
                    }
                }
            }

            REQUEST_STATE -> {
                // The picker branches run for any result code. A null item, as when the picker is
                // cancelled, leaves the current selection as it is.
                val stateItem = data?.extras?.getParcelable<StateItem>(StateItem::class.java.simpleName) ?: return

                //Check if selected item is same as old, if not then we have to clear LGA, Ward & City
                if (stateItem?.stateId != selectedState?.stateId) {
                    // Example: with state 12 selected, picking 14 sets the new state and empties
                    // LGA, ward and city, while picking 12 again keeps all three. With no state
                    // yet, any id differs from null and is taken.
                    selectedState = stateItem

                    clearLga()

                    clearWard()

                    clearCity()
                }

                // The title is shown and the school list reloaded even when the same state was
                // picked again.
                binding.etState.setText(selectedState?.stateTitle ?: "")

                //Show pending dialog & load school list for this state
                (activity as BaseActivity).showPendingDialog()
                // The id is sent as text. onSchoolListLoaded calls dismissProgressDialog when
                // viewModel.stateSchoolList answers, and an empty list there offers a download.
                viewModel.loadSchoolListForState("${selectedState?.stateId}")
            }

            REQUEST_LGA -> {
                val lgaItem = data?.extras?.getParcelable<LgaItem>(LgaItem::class.java.simpleName) ?: return

                //Check if selected item is same as old, if not then we have to clear Ward & City
                if (lgaItem?.lgaId != selectedLga?.lgaId) {
                    // Same rule one level down: a different LGA id clears ward and city, and the
                    // same id keeps them.
                    selectedLga = lgaItem

                    clearWard()

                    clearCity()
                }

                binding.etLga.setText(selectedLga?.lgaTitle ?: "")
            }

            REQUEST_WARD -> {
                val wardItem = data?.extras?.getParcelable<WardItem>(WardItem::class.java.simpleName) ?: return

                //Check if selected item is same as old, if not then we have to clear City
                if (wardItem?.wardId != selectedWard?.wardId) {
                    // A different ward clears only the city.
                    selectedWard = wardItem

                    clearCity()
                }

                binding.etWard.setText(selectedWard?.wardTitle ?: "")

                //A ward without a title is shown as unknown
                if (selectedWard?.wardTitle?.isEmpty() == true) {
                    // Example: a ward with title "" shows the unknown string, while selectedWard
                    // keeps its empty title, which submitForm then stores.
                    binding.etWard.setText(getString(R.string.unknown))
                }
            }

            REQUEST_CITY -> {
                val cityItem = data?.extras?.getParcelable<CityItem>(CityItem::class.java.simpleName) ?: return
                // City has no children, so the new item always replaces the old one without an id
                // comparison.
                selectedCity = cityItem

                binding.etCity.setText(cityItem?.cityTitle ?: "")

                //A city without a title is shown as unknown
                if (selectedCity?.cityTitle?.isEmpty() == true) {
                    binding.etCity.setText(getString(R.string.unknown))
                }
            }

            REQUEST_CREATE_NEW_WARD_CITY -> {
                if (resultCode == RESULT_OK) {
                    // This screen can return a ward and a city together, or a city alone. A
                    // combined result replaces both levels at once, and a city-only result
                    // replaces just the city. When both keys are present, the city from AddCityRS
                    // is applied last and wins.
                    if (data?.extras?.containsKey(AddWardCityRS::class.java.simpleName) == true) {

                        val result = data.extras?.getParcelable<AddWardCityRS>(AddWardCityRS::class.java.simpleName)

                        selectedWard = result?.ward_item
                        selectedCity = result?.city_item

                        binding.etWard.setText(selectedWard?.wardTitle ?: "")
                        binding.etCity.setText(selectedCity?.cityTitle ?: "")
                    }
                    if (data?.extras?.containsKey(AddCityRS::class.java.simpleName) == true) {

                        val result = data.extras?.getParcelable<AddCityRS>(AddCityRS::class.java.simpleName)
                        selectedCity = result?.city_item

                        binding.etCity.setText(selectedCity?.cityTitle ?: "")
                    }
                }
            }
        }
    }

    /**
     * Opens the createAddWardCityIntent screen in "ward_city" mode with the state and LGA ids as
     * text. Its answer comes back under REQUEST_CREATE_NEW_WARD_CITY rather than REQUEST_WARD.
     */
    private fun openWardPicker() {

        if (selectedState == null) {
            activity?.showCustomToast(getString(R.string.select_state))
            return
        }

        if (selectedLga == null) {
            activity?.showCustomToast(getString(R.string.select_lga))
            return
        }


        val intent = ScreenNavigator.createAddWardCityIntent(activity!!,
                "ward_city",
                selectedState?.stateId.toString(),
                selectedLga?.lgaId.toString())

        startFragmentOptionally(intent, REQUEST_CREATE_NEW_WARD_CITY)
    }

    /**
     * Repeats the state and LGA checks made by onWardClick, so it stays guarded when called on its
     * own. Opens the shared selection screen under REQUEST_WARD with the state and LGA ids.
     */
    private fun launchWardPicker(isParamsValid: Boolean? = false) {

        if (selectedState == null) {
            activity?.showCustomToast(getString(R.string.select_state))
            return
        }

        if (selectedLga == null) {
            activity?.showCustomToast(getString(R.string.select_lga))
            return
        }


        // downloading takes isParamsValid, which is false unless a caller passes otherwise.
        val intent = ScreenNavigator.createEnrollmentCommonSelectionIntent(activity!!,
                REQUEST_WARD,
                selectedState?.stateId.toString(),
                lga = selectedLga?.lgaId.toString(),
                downloading = isParamsValid)

        startFragmentOptionally(intent, REQUEST_WARD)
    }

    /**
     * Needs only a ward, not state or LGA. It passes "city" mode, two empty strings and the ward
     * id, and its answer also returns under REQUEST_CREATE_NEW_WARD_CITY.
     */
    private fun openCityPicker() {
        if (selectedWard == null) {
            activity?.showCustomToast(getString(R.string.select_ward))
            return
        }

        val intent = ScreenNavigator.createAddWardCityIntent(activity!!,
                "city",
                "",
                "",
                selectedWard?.wardId.toString())

        startFragmentOptionally(intent, REQUEST_CREATE_NEW_WARD_CITY)

    }

    /**
     * The city list needs the full chain: the state, LGA and ward ids are all passed, and each
     * missing one stops with its own toast.
     */
    private fun launchCityPicker(isParamsValid: Boolean? = false) {

        if (selectedState == null) {
            activity?.showCustomToast(getString(R.string.select_state))
            return
        }

        if (selectedLga == null) {
            activity?.showCustomToast(getString(R.string.select_lga))
            return
        }

        if (selectedWard == null) {
            activity?.showCustomToast(getString(R.string.select_ward))
            return
        }

        val intent = ScreenNavigator.createEnrollmentCommonSelectionIntent(activity!!,
                REQUEST_CITY,
                selectedState?.stateId.toString(),
                lga = selectedLga?.lgaId.toString(),
                ward = selectedWard?.wardId.toString(),
                downloading = isParamsValid)

        startFragmentOptionally(intent, REQUEST_CITY)
    }

    /**
     * isOfflineMode is passed on as downloading; the only caller here leaves it false.
     */
    private fun openLgaPicker(isOfflineMode: Boolean = false) {
        if (selectedState == null) {
            activity?.showCustomToast(getString(R.string.select_state))
            return
        }

        val intent = ScreenNavigator.createEnrollmentCommonSelectionIntent(activity!!,
                REQUEST_LGA,
                selectedState?.stateId.toString(),
                downloading = isOfflineMode)

        startFragmentOptionally(intent, REQUEST_LGA)
    }

    /**
     * State is the root level, so it opens without checks and with no parent ids.
     */
    private fun launchStatePicker() {

        val intent = ScreenNavigator.createEnrollmentCommonSelectionIntent(activity!!,
                REQUEST_STATE)

        startFragmentOptionally(intent, REQUEST_STATE)
    }

    /**
     * Takes the first fix and stops updates at once, so only one reading is applied per start.
     * Coordinates are stored with Double.toString, not the six-decimal format used for the log
     * line, and written to etLocation as "lat,lon", for example "6.45,3.39".
     */
    private val locationListener = object : LocationCallback {
        override fun onLocation(location: Location) {

            val loc = String.format("%f,%f", location.latitude, location.longitude)
            Logger.logDebug("Location received : $loc")

            locationHelper?.stopUpdates()

            latitude = location.latitude.toString()
            longitude = location.longitude.toString()

            binding.etLocation.setText("$latitude,$longitude")
        }
    }

    /**
     * Hands the base class the same Koin-provided instance held by viewModel.
     */
    override fun getViewModel(): EnrollmentViewModel {
        return viewModel
    }

    private fun onSchoolClassListChanged(scl: SchoolClassListRS?) {

    }

    /**
     * Closes the progress dialog only while the host activity is not finishing. A non-null empty
     * list opens the no-data dialog; a null list, or one with schools, does nothing more.
     */
    private fun onSchoolListLoaded(schools: List<*>?) {
        if (activity != null) {
            if (activity?.isFinishing == false) {
                (activity as BaseActivity).dismissProgressDialog()
            }
        }
        if (schools != null && schools.isEmpty()) {
            showNoDataDialog()
        }
    }

    /**
     * Download now saves what has been entered so far, sets MyApplication.launchCount and opens
     * the home screen with the flag true; Cancel just closes the dialog.
     */
    private fun showNoDataDialog() {
        activity?.apply {
            this.showDialog(getString(R.string.app_name),
                    getString(R.string.no_data_found_for_state_warning),
                    getString(R.string.download_now),
                    DialogInterface.OnClickListener { dialogInterface, i ->
                        dialogInterface.dismiss()

                        saveDraft()

                        MyApplication.launchCount = 4
                        startActivityFromFragment(ScreenNavigator.createHomeIntent(activity!!, true))
                    },
                    getString(R.string.cancel),
                    DialogInterface.OnClickListener { dialogInterface, i -> dialogInterface.dismiss() }
            )
        }
    }

    /**
     * Checks run in this order and stop at the first failure with a matching toast: photo,
     * address, reference code, state, LGA, ward, city, the three classes, location, form id,
     * document. Only after all of them pass is the draft written, saved through the view model,
     * and the screen popped with needsReload set.
     */
    private fun submitForm() {
        if (imagePath.isEmpty()) {
            activity?.showCustomToast(getString(R.string.click_to_upload_school_photo))
            return
        }

        val address = binding.schoolAddress.text.toString()
        if (address.isEmpty()) {
            activity?.showCustomToast(getString(R.string.school_address_error))
            return
        }

        val code = binding.ubebCode.text.toString()
        if (code.isEmpty()) {
            activity?.showCustomToast(getString(R.string.ubeb_ref_code_error))
            return
        }

        if (selectedState == null) {
            activity?.showCustomToast(getString(R.string.select_state))
            return
        }

        if (selectedLga == null) {
            activity?.showCustomToast(getString(R.string.select_lga))
            return
        }

        if (selectedWard == null) {
            activity?.showCustomToast(getString(R.string.select_ward))
            return
        }

        if (selectedCity == null) {
            activity?.showCustomToast(getString(R.string.select_city))
            return
        }

        val class1 = binding.class1.text.toString()
        val class2 = binding.class2.text.toString()
        val class3 = binding.class3.text.toString()

        if (class1.isEmpty()) {
            activity?.showCustomToast(getString(R.string.school_class_1))
            return
        }

        if (class2.isEmpty()) {
            activity?.showCustomToast(getString(R.string.school_class_2))
            return
        }

        if (class3.isEmpty()) {
            activity?.showCustomToast(getString(R.string.school_class_3))
            return
        }

        val loc = binding.etLocation.text.toString()
        if (loc.isEmpty()) {
            activity?.showCustomToast(getString(R.string.location_empty))
            return
        } else {
            try {
                // The text is split on commas, and the first two parts must parse as numbers and
                // pass isValidLatLng. For example, "6.5,3.4" is accepted and replaces latitude and
                // longitude, while "6.5" alone has one part and is refused. Parts beyond the
                // second are ignored.
                val lat = loc.split(",")
                if (lat.count() > 1) {
                    if (isValidLatLng(lat[0].toDouble(), lat[1].toDouble()).not()) {
                        activity?.showCustomToast(getString(R.string.location_validation))
                        return
                    }

                    latitude = lat[0]
                    longitude = lat[1]
                } else {
                    activity?.showCustomToast(getString(R.string.location_validation))
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()

                // Reached when either part is not a number, e.g. "6.5,abc". Submission stops.
                activity?.showCustomToast(getString(R.string.location_validation))
                return
            }
        }

        val formId = binding.formId.text.toString()
        if (formId.isEmpty()) {
            activity?.showCustomToast(getString(R.string.validation_formid))
            return
        }

        if (docPath.isEmpty()) {
            activity?.showCustomToast(getString(R.string.click_to_scan_doc))
            return
        }

        // When a draft exists, the list is built fresh on each submit, so it holds exactly the
        // three current entries.
        val classList = arrayListOf<String>()

        // Without a draft in the view model nothing is written, though saveDraft and navigation
        // still run.
        val draftSchool = viewModel.draftSchool
        if (draftSchool != null) {
            draftSchool.school_state = selectedState?.stateId.toString()
            draftSchool.school_state_title = selectedState?.stateTitle.toString()
            draftSchool.school_lga = selectedLga?.lgaId.toString()
            draftSchool.school_lga_title = selectedLga?.lgaTitle.toString()
            draftSchool.school_ward = selectedWard?.wardId.toString()
            draftSchool.school_ward_title = selectedWard?.wardTitle.toString()
            draftSchool.school_city = selectedCity?.cityId.toString()
            draftSchool.school_city_title = selectedCity?.cityTitle.toString()
            draftSchool.school_address = address
            draftSchool.school_ubebref = code
            draftSchool.school_lat = latitude
            draftSchool.school_lon = longitude
            draftSchool.school_image = this.imagePath
            draftSchool.school_doc = this.docPath
            draftSchool.st_formid = formId

            classList.add(class1)
            classList.add(class2)
            classList.add(class3)

            draftSchool.school_classList = classList
        }

        viewModel.saveDraft()

        needsReload = true
        navigateBack()
    }

    /**
     * Stores a partial snapshot without validation. Only the state is written from the hierarchy,
     * so LGA, ward and city keep their older draft values. Location and paths are written even
     * when empty, and the class list is replaced only when all three class fields are filled;
     * otherwise the earlier list stays.
     */
    private fun saveDraft() {
        val draft = viewModel.draftSchool

        val address = binding.schoolAddress.text.toString()
        val code = binding.ubebCode.text.toString()

        val class1 = binding.class1.text.toString()
        val class2 = binding.class2.text.toString()
        val class3 = binding.class3.text.toString()

        val formId = binding.formId.text.toString()

        if (draft != null) {
            if (selectedState != null) {
                draft.school_state = selectedState?.stateId.toString()
                draft.school_state_title = selectedState?.stateTitle.toString()
            }
            draft.school_address = address
            draft.school_ubebref = code
            draft.school_lat = latitude
            draft.school_lon = longitude
            draft.school_image = imagePath
            draft.school_doc = docPath
            draft.st_formid = formId

            val classList = arrayListOf<String>()
            if (class1.isEmpty().not() && class2.isEmpty().not() && class3.isEmpty().not()) {
                classList.add(class1)
                classList.add(class2)
                classList.add(class3)

                draft.school_classList = classList
            }
        }

        viewModel.saveDraft()
    }


    /**
     * Asks for coarse and fine location together. A rationale goes through
     * permissionRationaleMultiLocation and the final answer through permissionResultMultiLocation.
     */
    private fun requestLocationPermission() {
        Mayi.withActivity(activity!!)
                .withPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .onRationale { permissions, permissionToken -> permissionRationaleMultiLocation(permissions, permissionToken) }
                .onResult { permissions -> permissionResultMultiLocation(permissions) }
                .onErrorListener { e -> inCaseOfErrorLocation(e) }
                .check()
    }

    /**
     * Passes only a positive button; pressing it resumes the pending request through the token.
     */
    private fun permissionRationaleMultiLocation(permissions: Array<PermissionBean>, token: PermissionToken) {
        activity?.apply {
            this.showDialog(getString(R.string.app_name),
                    getString(R.string.permission_location),
                    getString(R.string.ok),
                    DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()

                        token.continuePermissionRequest()
                    })
        }
    }

    /**
     * Puts the raw exception message into the dialog text.
     */
    private fun inCaseOfErrorLocation(e: Exception) {
        activity?.apply {
            this.showDialog(getString(R.string.app_name),
                    "Error for permission : ${e.message}",
                    getString(R.string.ok),
                    DialogInterface.OnClickListener { dialogInterface, i -> dialogInterface.dismiss() })
        }
    }

    /**
     * The settings dialog appears only when every location permission is permanently denied, and
     * its Cancel leaves the screen through onBackPressed. Location starts only when all are
     * granted; a mixed answer leaves location untouched with no further prompt.
     */
    private fun permissionResultMultiLocation(permissions: Array<PermissionBean>) {
        if (permissions.all { it.isPermanentlyDenied }) {
            activity?.apply {
                this.showDialog(getString(R.string.app_name),
                        getString(R.string.permission_always_denied),
                        getString(R.string.settings),
                        DialogInterface.OnClickListener { dialogInterface, i ->
                            dialogInterface.dismiss()

                            this.openAppDetailsSettings()
                        },
                        getString(R.string.cancel),
                        DialogInterface.OnClickListener { dialogInterface, i ->
                            dialogInterface.dismiss()

                            activity?.onBackPressed()
                        })
            }
        } else if (permissions.all { it.isGranted }) {
            initLocationHelper()
        }
    }

    /**
     * Shared error dialog for the camera, scan and storage requests.
     */
    private fun inCaseOfError(e: Exception) {
        activity?.apply {
            this.showDialog(getString(R.string.app_name),
                    "Error for permission : ${e.message}",
                    getString(R.string.ok),
                    DialogInterface.OnClickListener { dialogInterface, i -> dialogInterface.dismiss() })
        }
    }

    /**
     * The camera rationale shows the storage permission text and resumes the request on OK.
     */
    private fun permissionRationaleMultiCamera(permissions: Array<PermissionBean>, token: PermissionToken) {
        activity?.apply {
            this.showDialog(getString(R.string.app_name),
                    getString(R.string.permission_storage),
                    getString(R.string.ok),
                    DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()

                        token.continuePermissionRequest()
                    })
        }
    }

    /**
     * Builds a new helper each time permission is granted and starts updates; the listener stops
     * them after the first fix.
     */
    private fun initLocationHelper() {
        locationHelper = LocationHelper(activity!!)
        locationHelper?.setLocationCallback(locationListener)
        locationHelper?.startUpdates()
    }

    /**
     * Stops updates before the view goes away, since the location callback writes into binding.
     */
    override fun onDestroyView() {
        locationHelper?.stopUpdates()
        super.onDestroyView()
    }

    /**
     * Camera permission only; success leads to the QR form-id scanner, not the photo camera.
     */
    private fun requestCameraPermission() {
        Mayi.withActivity(activity!!)
                .withPermissions(Manifest.permission.CAMERA)
                .onRationale { permissions, permissionToken -> permissionRationaleMultiCamera(permissions, permissionToken) }
                .onResult { permissions -> permissionResultMultiCamera(permissions) }
                .onErrorListener { e -> inCaseOfError(e) }
                .check()
    }

    /**
     * Asks for the same three permissions as requestStoragePermission, but routes the answers to
     * the document scanner handlers.
     */
    private fun requestScanPermission() {
        Mayi.withActivity(activity!!)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .onRationale { permissions, permissionToken -> permissionRationaleMultiScan(permissions, permissionToken) }
                .onResult { permissions -> permissionResultMultiScan(permissions) }
                .onErrorListener { e -> inCaseOfError(e) }
                .check()
    }

    private fun requestStoragePermission() {
        Mayi.withActivity(activity!!)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .onRationale { permissions, permissionToken -> permissionRationaleMulti(permissions, permissionToken) }
                .onResult { permissions -> permissionResultMulti(permissions) }
                .onErrorListener { e -> inCaseOfError(e) }
                .check()
    }

    private fun permissionRationaleMulti(permissions: Array<PermissionBean>, token: PermissionToken) {
        activity?.apply {
            this.showDialog(getString(R.string.app_name),
                    getString(R.string.permission_storage),
                    getString(R.string.ok),
                    DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()

                        token.continuePermissionRequest()
                    })
        }
    }

    /**
     * With one permission, all and any give the same result. Granted opens QrScannerActivity under
     * REQUEST_SCAN_FORM, and a plain denial asks again at once through requestCameraPermission.
     */
    private fun permissionResultMultiCamera(permissions: Array<PermissionBean>) {
        if (permissions.all { it.isPermanentlyDenied }) {
            activity?.apply {
                this.showDialog(getString(R.string.app_name),
                        getString(R.string.permission_always_denied),
                        getString(R.string.settings),
                        DialogInterface.OnClickListener { dialogInterface, i ->
                            dialogInterface.dismiss()

                            this.openAppDetailsSettings()
                        },
                        getString(R.string.cancel),
                        DialogInterface.OnClickListener { dialogInterface, i ->
                            dialogInterface.dismiss()

                            activity?.onBackPressed()
                        })
            }
        } else if (permissions.all { it.isGranted }) {
            startActivityForResult(Intent(activity!!, QrScannerActivity::class.java), REQUEST_SCAN_FORM)
        } else {
            requestCameraPermission()
        }
    }

    /**
     * Here one permanently denied permission out of the three is enough to show the settings
     * dialog. All granted starts the photo capture, and any other mix asks again.
     */
    private fun permissionResultMulti(permissions: Array<PermissionBean>) {
        if (permissions.any { it.isPermanentlyDenied }) {
            activity?.apply {
                this.showDialog(getString(R.string.app_name),
                        getString(R.string.permission_always_denied),
                        getString(R.string.settings),
                        DialogInterface.OnClickListener { dialogInterface, i ->
                            dialogInterface.dismiss()

                            this.openAppDetailsSettings()
                        },
                        getString(R.string.cancel),
                        DialogInterface.OnClickListener { dialogInterface, i ->
                            dialogInterface.dismiss()

                            activity?.onBackPressed()
                        })
            }
        } else if (permissions.all { it.isGranted }) {
            launchCamera()
        } else {
            requestStoragePermission()
        }
    }

    /**
     * Same rules as permissionResultMulti, but success opens ScanActivity under
     * REQUEST_SCAN_DOC_IMAGE with the "selectContent" extra.
     */
    private fun permissionResultMultiScan(permissions: Array<PermissionBean>) {
        if (permissions.any { it.isPermanentlyDenied }) {
            activity?.apply {
                this.showDialog(getString(R.string.app_name),
                        getString(R.string.permission_always_denied),
                        getString(R.string.settings),
                        DialogInterface.OnClickListener { dialogInterface, i ->
                            dialogInterface.dismiss()

                            this.openAppDetailsSettings()
                        },
                        getString(R.string.cancel),
                        DialogInterface.OnClickListener { dialogInterface, i ->
                            dialogInterface.dismiss()

                            activity?.onBackPressed()
                        })
            }
        } else if (permissions.all { it.isGranted }) {
            val intent = Intent(activity!!, ScanActivity::class.java)
            intent.putExtra("selectContent", 4)
            startActivityForResult(intent, REQUEST_SCAN_DOC_IMAGE)
        } else {
            requestScanPermission()
        }
    }

    private fun permissionRationaleMultiScan(permissions: Array<PermissionBean>, token: PermissionToken) {
        activity?.apply {
            this.showDialog(getString(R.string.app_name),
                    getString(R.string.permission_storage),
                    getString(R.string.ok),
                    DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()

                        token.continuePermissionRequest()
                    })
        }
    }

    /**
     * Shown when the GPS provider is off. Yes opens the system location settings from this
     * fragment; Cancel only closes the dialog.
     */
    private fun showGpsPermissionRationale() {
        activity?.apply {
            this.showDialog(getString(R.string.app_name),
                    getString(R.string.gps_permission_msg),
                    getString(R.string.yes),
                    DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()

                        this@SchoolFinalizeFragment2.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    },
                    getString(R.string.cancel),
                    DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                    })
        }
    }

    /**
     * Checks only the GPS provider. With it on, the permission flow starts; with it off, only the
     * settings prompt is shown and no permission is requested.
     */
    private fun checkGpsAndLocate() {
        val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val isGpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (isGpsProviderEnabled) {
            requestLocationPermission()
        } else {
            showGpsPermissionRationale()
        }
    }

    /**
     * Request codes that onActivityResult switches on; each value is distinct, so every returning
     * screen lands in exactly one branch.
     */
    companion object {
        private const val REQUEST_CREATE_NEW_WARD_CITY = 1001

        private const val REQUEST_IMAGE_CAPTURE = 1000
        private const val REQUEST_IMAGE_RESULT = 203

        private const val REQUEST_STATE = 5002
        private const val REQUEST_LGA = 5003
        private const val REQUEST_WARD = 5004
        private const val REQUEST_CITY = 5005

        private const val REQUEST_SCAN_FORM = 1003
        private const val REQUEST_SCAN_DOC_IMAGE = 1004
    }
}
