/*
 * Edits a student's biographical details inside a parent fragment, reading from and writing back
 * to the shared StudentViewModel's currentStudent. On start it takes the view model from the
 * parent, registers observers, fills the form from the stored student, wires the clicks and loads
 * the class list. Document scanning and the state and LGA pickers run on other screens, and their
 * results come back in onActivityResult keyed by request code, where they update docPath and the
 * private selection fields. Save checks every field in a fixed order, copies the values into
 * currentStudent and asks the view model to insert it. Picking a state shows a pending dialog and
 * loads that state's school list; the schoolListLocal observer then dismisses the activity's
 * progress dialog and offers a download when the list is empty.
 */
package com.telvenor.android.presentation.students.addstudent

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.FileProvider
import com.thanosfisherman.mayi.Mayi
import com.thanosfisherman.mayi.PermissionBean
import com.thanosfisherman.mayi.PermissionToken
import com.google.gson.Gson
import com.telvenor.android.MyApplication
import com.telvenor.android.binding.EditStudentBioBinding
import com.telvenor.android.model.LgaItem
import com.telvenor.android.model.SchoolClass
import com.telvenor.android.model.StateItem
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.students.StudentViewModel
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.hideKeyboard
import com.telvenor.android.presentation.utility.loadImage
import com.telvenor.android.presentation.utility.loadImageNoPlaceholder
import com.telvenor.android.presentation.utility.openAppDetailsSettings
import com.telvenor.android.presentation.utility.showAlertDialog
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.startFragmentOptionally
import com.telvenor.android.presentation.utility.startIntentOptionally
import com.telvenor.myeoapp.R
import com.scanlibrary.ScanActivity
import org.joda.time.DateTime
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

class EditStudentBioFragment: BaseFragment() {

    /**
     * Null until setupView finds a parent fragment. While it is null, every call made through it
     * is skipped by the safe calls, so the form neither loads classes nor saves.
     */
    private var studentViewModel: StudentViewModel? = null
    private lateinit var binding: EditStudentBioBinding

    /**
     * Holds either the path of a freshly scanned file or the stored document value restored in
     * populateFields. saveStudent refuses to save while it is empty.
     */
    private var docPath = ""
    /**
     * Each of the four location fields stays null until the user picks a value or populateFields
     * restores it from the stored student, and saveStudent requires all four. A change of state
     * clears the matching LGA through clearOriginLga or clearResidenceLga.
     */
    private var originState: StateItem? = null
    private var originLga: LgaItem? = null
    private var residenceState: StateItem? = null
    private var residenceLga: LgaItem? = null
    /**
     * Holds the class last chosen in the spinner or restored in setSchoolClasses. saveStudent
     * copies its id and title into the student.
     */
    private var schoolClass: SchoolClass? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditStudentBioBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The view has already been inflated by this point, so setupView can use binding and
     * viewLifecycleOwner.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupView()
    }

    /**
     * Exposes the shared view model to BaseFragment. It is null before setupView runs, and also
     * when there is no parent fragment.
     */
    override fun getViewModel(): StudentViewModel? = studentViewModel

    private fun setupView() {

        // The cast throws ClassCastException if the parent is any other fragment type. The view
        // model must be set first, because every later step reads it through safe calls.
        if(parentFragment != null) {
            studentViewModel = (parentFragment as EditStudentBaseFragment).studentViewModel
        }

        // Observers are registered before loadSchoolClassList is called. The class spinner is not
        // set in populateFields; it is selected in setSchoolClasses once the list arrives.
        observeViewModel()
        populateFields()
        bindClickListeners()
        studentViewModel?.loadSchoolClassList()
    }

    private fun observeViewModel() {

        // Receives the school list loaded by the state branches of onActivityResult. It dismisses
        // the activity's progress dialog unless the activity is finishing. An empty list opens the
        // download dialog, while a null list only dismisses the progress dialog.
        studentViewModel?.schoolListLocal?.observe(
            viewLifecycleOwner
        ) {
            activity?.let { if(!it.isFinishing) (it as BaseActivity).dismissProgressDialog() }
            if(it?.isEmpty() == true) {showNoDataDialog()}
        }

        // A null class result is ignored, and the spinner keeps its previous adapter.
        studentViewModel?.schoolClassList?.observe(
            viewLifecycleOwner
        ) { classData ->
            classData?.let {
                val list: MutableList<SchoolClass> = ArrayList()
                // placeholder entry shown at position 0 of the spinner
                list.add(SchoolClass(123456789, getString(R.string.school_class), ""))
                // If the result holds a null list, only the placeholder row remains, so the
                // spinner offers just that entry and save stays blocked at the class check.
                list.addAll(classData.list ?: emptyList())
                setSchoolClasses(list)
            }
        }
    }

    /**
     * A new adapter and listener are set each time the class list is emitted. The stored class is
     * matched against manageClassId as text. For example, a stored "7" selects the row whose id is
     * 7, and an id that is not in the list falls back to index 0, the placeholder.
     */
    private fun setSchoolClasses(list: List<SchoolClass>) {

        val adapter = ArrayAdapter(
            activity!!,
            R.layout.cell_title_item_only,
            R.id.tvTitle,
            list.toTypedArray()
        )

        binding.classSpinner.adapter = adapter
        binding.classSpinner.onItemSelectedListener = SchoolClassSelectedListener(list, this)
        studentViewModel?.currentStudent?.let { student ->
            if (!student.studentClass.isNullOrEmpty()) {
                var index = list.indexOfFirst { it.manageClassId.toString() == student.studentClass }
                if (index < 0) index = 0
                // The stored id and title become the chosen class even when the lookup falls back
                // to index 0. toInt throws if the stored class is not numeric.
                setSchoolClass(SchoolClass(student.studentClass!!.toInt(), student.classTitle))
                binding.classSpinner.setSelection(index)
            }
        }
    }

    /**
     * Maps a spinner position back to the same list the adapter was built from, so positions line
     * up with rows, including the placeholder at 0.
     */
    private class SchoolClassSelectedListener(
        private val list: List<SchoolClass>,
        private val fragment: EditStudentBioFragment
    ): AdapterView.OnItemSelectedListener {

        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            val schoolClass = list[position]
            // Rows with a null or empty manageClassTitle leave the current schoolClass unchanged.
            if (!schoolClass.manageClassTitle.isNullOrEmpty()) {
                fragment.setSchoolClass(schoolClass)
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // Do nothing!
        }
    }

    private fun setSchoolClass(schoolClass: SchoolClass) {
        this.schoolClass = schoolClass
    }

    /**
     * Both state fields open the shared selection screen with type 5002 but with different request
     * codes, 5002 and 50021, which is how onActivityResult tells origin from residence. The two
     * LGA fields first check that a state has been chosen.
     */
    private fun bindClickListeners() {
        binding.scanDocumentLayout.setOnClickListener {
            requestMultiScan()
        }

        binding.saveButton.setOnClickListener {
            saveStudent()
        }

        binding.dobEdit.setOnClickListener {
            showDatePicker()
        }

        binding.originStateEdit.setOnClickListener {
            startFragmentOptionally(
                this,
                ScreenNavigator.createCommonSelectionIntent(activity!!, 5002),
                5002
            )
        }

        binding.originLgaEdit.setOnClickListener {
            pickOriginState()
        }

        binding.stateResidenceEdit.setOnClickListener {
            startFragmentOptionally(
                this,
                ScreenNavigator.createCommonSelectionIntent(activity!!, 5002),
                50021
            )
        }

        binding.lgaResidenceEdit.setOnClickListener {
            pickResidenceState()
        }
    }

    /**
     * The text fields are read first and then checked in a fixed order. The first failed check
     * shows its toast and returns, so the user sees one message at a time and nothing is written
     * to the student. Position 0 counts as no choice for the class, gender, family position and
     * meal spinners.
     */
    private fun saveStudent() {

        val firstName = binding.firstNameEdit.text.toString()
        val middleName = binding.middleNameEdit.text.toString()
        val surname = binding.surNameEdit.text.toString()
        val dob = binding.dobEdit.text.toString()
        val fatherName = binding.fatherNameEdit.text.toString()
        val motherName = binding.motherNameEdit.text.toString()
        val address = binding.studentAddressEdit.text.toString()

        // docPath becomes non-empty either through a scan result in onActivityResult or through a
        // stored document in populateFields.
        if(docPath.isNullOrEmpty()) {
            activity?.let { it.showCustomToast(getString(R.string.click_to_scan_doc))}
            return
        }

        if(firstName.isEmpty()) {
            activity?.let { it.showCustomToast(getString(R.string.validation_firstname))}
            return
        }

        if(surname.isEmpty()) {
            activity?.let { it.showCustomToast(getString(R.string.validation_surname))}
            return
        }

        if(dob.isEmpty()) {
            activity?.let { it.showCustomToast(getString(R.string.validation_dob))}
            return
        }

        if(fatherName.isEmpty()) {
            activity?.let { it.showCustomToast(getString(R.string.validation_father_name))}
            return
        }

        if(motherName.isEmpty()) {
            activity?.let { it.showCustomToast(getString(R.string.validation_mother_name))}
            return
        }

        if(address.isEmpty()) {
            activity?.let { it.showCustomToast(getString(R.string.validation_address))}
            return
        }

        // Position 0 of the class spinner is the placeholder row added in observeViewModel.
        if(binding.classSpinner.selectedItemPosition == 0) {
            activity?.let { it.showCustomToast(getString(R.string.validation_class))}
            return
        }

        if(binding.genderSpinner.selectedItemPosition == 0) {
            activity?.let { it.showCustomToast(getString(R.string.validation_gender))}
            return
        }

        if(binding.studentPositionSpinner.selectedItemPosition == 0) {
            activity?.let { it.showCustomToast(getString(R.string.validation_student_position))}
            return
        }

        if(binding.mealSpinner.selectedItemPosition == 0) {
            activity?.let { it.showCustomToast(getString(R.string.validation_student_meal))}
            return
        }

        if(originState == null) {
            activity?.let { it.showCustomToast(getString(R.string.select_state_origin))}
            return
        }

        if(originLga == null) {
            activity?.let { it.showCustomToast(getString(R.string.select_lga_origin))}
            return
        }

        if(residenceState == null) {
            activity?.let { it.showCustomToast(getString(R.string.select_state_residence))}
            return
        }

        if(residenceLga == null) {
            activity?.let { it.showCustomToast(getString(R.string.select_lga_residence))}
            return
        }

        // The values are written into the view model's current student in place, so that object
        // carries them to insertStudent below. If currentStudent is null, this block is skipped.
        studentViewModel?.currentStudent?.let { student ->
            student.firstName = firstName
            student.middleName = middleName
            student.surname = surname
            student.dob = dob
            student.fatherName = fatherName
            student.motherName = motherName
            // Ids from the picked objects are stored as strings, and populateFields turns them
            // back into numbers with toInt.
            student.studentClass = schoolClass?.manageClassId.toString()
            student.classTitle = schoolClass?.manageClassTitle.toString()
            // Gender, family position and meal are stored as the spinner's item text, not as its
            // position.
            student.gender = binding.genderSpinner.selectedItem?.toString()
            student.positionFamily = binding.studentPositionSpinner.selectedItem?.toString()
            student.freeMeal = binding.mealSpinner.selectedItem?.toString()
            student.originState = originState?.stateId.toString()
            student.originLga = originLga?.lgaId.toString()
            student.originStateTitle = originState?.stateTitle.toString()
            student.originLgaTitle = originLga?.lgaTitle.toString()
            student.residenceState = residenceState?.stateId.toString()
            student.residenceLga = residenceLga?.lgaId.toString()
            student.residenceStateTitle = residenceState?.stateTitle.toString()
            student.residenceLgaTitle = residenceLga?.lgaTitle.toString()
            student.residenceAddress = address
            student.document = docPath
        }

        Logger.logDebug("StudentItem Save from BIO : " + Gson().toJson(studentViewModel?.currentStudent))
        showProgress()
        activity?.let { it.hideKeyboard() }
        // insertStudent receives the same object that was filled above.
        studentViewModel?.let { it.insertStudent(it.currentStudent!!) }
    }

    /**
     * The dialog opens on today's date. The chosen date is written into dobEdit rather than kept
     * in a field, so saveStudent reads it back as text.
     */
    private fun showDatePicker() {

        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(context!!, { _, y, m, d ->
            calendar[Calendar.YEAR] = y
            calendar[Calendar.MONTH] = m
            calendar[Calendar.DAY_OF_MONTH] = d
            // Calendar months and the picker's months are both zero-based, so m is stored
            // directly. With m = 2 and d = 5, the dd and MM patterns give "05-03-" followed by the
            // four-digit year.
            val sdf = SimpleDateFormat("dd-MM-yyyy")
            binding.dobEdit.setText(sdf.format(calendar.time).toString())

        },
            year,
            month,
            day);
        val currentDate =DateTime()
        // No date later than three years before the current moment can be picked.
        datePickerDialog.datePicker.maxDate = currentDate.minusYears(3).millis
        datePickerDialog.show()
    }

    /**
     * Shown when the school list for the chosen state comes back empty. The download button
     * dismisses the dialog, calls onSaveComplete, sets MyApplication.launchCount to 4 and opens
     * the home screen with true passed to createHomeIntent. Cancel only dismisses the dialog and
     * keeps the form.
     */
    private fun showNoDataDialog() {
        activity?.let {
            it.showAlertDialog(
                getString(R.string.app_name),
                getString(R.string.no_data_found_for_state_warning),
                getString(R.string.download_now),
                { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    onSaveComplete()
                    MyApplication.launchCount = 4

                    startIntentOptionally(
                        ScreenNavigator.createHomeIntent(activity!!, true)
                    )
                },
                getString(R.string.cancel),
                { dialogInterface, _ -> dialogInterface.dismiss() }
            )
        }
    }

    /**
     * Requests storage read, storage write and camera through the Mayi builder. The callbacks must
     * be set before check(), which starts the request. A rationale goes to
     * permissionRationaleMultiScan, the outcome to permissionResultMultiScan and a failure to
     * inCaseOfError.
     */
    private fun requestMultiScan() {
        val builder = Mayi.withActivity(activity!!)
        builder.withPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        builder.onRationale { permissionBeans, permissionToken ->
            permissionRationaleMultiScan(permissionBeans, permissionToken)
        }
        builder.onResult { permissionBeans -> permissionResultMultiScan(permissionBeans) }
        builder.onErrorListener { e -> inCaseOfError(e) }
        builder.check()
    }

    private fun permissionRationaleMultiScan(
        permissionBeans: Array<PermissionBean>,
        token: PermissionToken
    ) {
        // If the fragment has no activity, no dialog is shown and the token is never continued.
        activity?.let {
            it.showAlertDialog(
                getString(R.string.app_name),
                getString(R.string.permission_storage),
                getString(R.string.ok),
                { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // token.continuePermissionRequest() is reached only through the OK button of this dialog.
                    token.continuePermissionRequest()
                }
            )
        }
    }

    private fun permissionResultMultiScan(permissionBeans: Array<PermissionBean>) {

        // This check runs before the isGranted branch. When no bean is permanently denied and not
        // every bean is granted, the request starts again through requestMultiScan.
        if(permissionBeans.any { it.isPermanentlyDenied }) {
            activity?.let {
                it.showAlertDialog(
                    getString(R.string.app_name),
                    getString(R.string.permission_always_denied),
                    getString(R.string.settings),
                    { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        // Settings opens the app details page, where the permissions can be
                        // granted by hand. Cancel runs the activity's back handling, and the scan
                        // is not started.
                        activity?.openAppDetailsSettings()
                    },
                    getString(R.string.cancel),
                    { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        activity?.onBackPressed()
                    }
                )
            }
        } else if (permissionBeans.all { it.isGranted }) {
            // The scan result returns under request code 1004 in onActivityResult, and the
            // selectContent extra goes to ScanActivity unchanged.
            val scanIntent = Intent(activity!!, ScanActivity::class.java)
            scanIntent.putExtra("selectContent", 4)
            startActivityForResult(scanIntent, 1004)
        } else {
            requestMultiScan()
        }
    }

    /**
     * Shows the exception message from the permission library in a dialog, and no retry is made.
     */
    private fun inCaseOfError(e: Exception) {
        activity?.let {
            it.showAlertDialog(
                getString(R.string.app_name),
                "Error for permission : "+ e.message,
                getString(R.string.ok),
                { dialogInterface, _ -> dialogInterface.dismiss() }
            )
        }
    }

    /**
     * Restores the form and the selection fields from currentStudent, so saving without changes
     * writes the same values back. The class spinner is handled in setSchoolClasses instead.
     */
    private fun populateFields() {
        studentViewModel?.currentStudent?.let {
            if(!it.document.isNullOrEmpty()) {
                binding.scanDocumentImage.loadImage(it.document ?: "")
                docPath = it.document.toString()
            }
            binding.firstNameEdit.setText(it.firstName)
            binding.middleNameEdit.setText(it.middleName)
            binding.surNameEdit.setText(it.surname)
            binding.dobEdit.setText(it.dob)
            binding.fatherNameEdit.setText(it.fatherName)
            binding.motherNameEdit.setText(it.motherName)
            binding.studentAddressEdit.setText(it.residenceAddress)
            // Gender and meal text map to fixed positions. "Male" gives 1 and any other non-empty
            // value gives 2; likewise "Yes" gives 1 and anything else gives 2.
            if(!it.gender.isNullOrEmpty()) if(it.gender == "Male") binding.genderSpinner.setSelection(1) else binding.genderSpinner.setSelection(2)
            // positionFamily is parsed as a number and used directly as the spinner position, and
            // a non-numeric value makes toInt throw.
            if(!it.positionFamily.isNullOrEmpty()) binding.studentPositionSpinner.setSelection(it.positionFamily?.toInt() ?: 1)
            if(!it.freeMeal.isNullOrEmpty()) if(it.freeMeal == "Yes") binding.mealSpinner.setSelection(1) else binding.mealSpinner.setSelection(2)
            if(!it.originState.isNullOrEmpty()) {
                // Rebuilding the selection objects from the stored id and title lets saveStudent
                // pass its null checks without a new pick. A non-numeric stored id makes toInt
                // throw.
                originState = StateItem(it.originState!!.toInt(), it.originStateTitle)
                binding.originStateEdit.setText(it.originStateTitle)
            }
            if(!it.originLga.isNullOrEmpty()) {
                originLga = LgaItem(it.originLga!!.toInt(), it.originLgaTitle)
                binding.originLgaEdit.setText(it.originLgaTitle)
            }
            if(!it.residenceState.isNullOrEmpty()) {
                residenceState = StateItem(it.residenceState!!.toInt(), it.residenceStateTitle)
                binding.stateResidenceEdit.setText(it.residenceStateTitle)
            }
            if(!it.residenceLga.isNullOrEmpty()) {
                residenceLga = LgaItem(it.residenceLga!!.toInt(), it.residenceLgaTitle)
                binding.lgaResidenceEdit.setText(it.residenceLgaTitle)
            }
        }
    }

    /**
     * The state and LGA branches ignore resultCode and act only on whether a parcelable came back
     * in the extras.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode) {
            // document scan
            1004 -> {
                if (resultCode == Activity.RESULT_OK) {

                    // The scan result arrives as a URI under the scannedResult extra. Its content
                    // is copied into app storage so that the form keeps a file path.
                    val uri: Uri? = data?.extras!!.getParcelable("scannedResult")
                    try {
                        val main = File(activity?.filesDir, "schooldoc")
                        main.mkdirs()
                        // The millisecond timestamp gives each scan its own file name, so earlier
                        // scan files stay on disk.
                        val f = File(main, "school_doc_" + System.currentTimeMillis() + ".png")
                        if(f.exists()) f.delete()
                        f.createNewFile()
                        // docPath is assigned only after the copy, so if the copy below throws,
                        // docPath keeps its earlier value.
                        val fos = FileOutputStream(f)

                        try {
                            fos.use {
                                // openInputStream may return null, and the elvis then throws so
                                // the inner catch handles it like a failed copy. fos.use closes
                                // the output stream in both cases.
                                activity?.contentResolver?.openInputStream(uri!!)?.use { inputStream ->
                                    inputStream.copyTo(it)
                                    it.flush()
                                } ?: throw IOException("No input stream for scanned result")
                            }
                            docPath = f.absolutePath

                            FileProvider.getUriForFile(
                                activity!!,
                                activity?.packageName + ".fileprovider",
                                f
                            )
                            docPath = f.absolutePath
                            loadImageNoPlaceholder(
                                binding.scanDocumentImage, docPath, R.drawable.icn_placeholder_square
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // These run after a successful copy and after a copy failure caught by the
                        // inner catch, but not after an IOException from creating the file or
                        // stream.
                        onSaveComplete()
                        forceGarbageCollect()
                    } catch (e1: IOException) {
                        e1.printStackTrace()
                    }
                }
            }
            // state of origin selection
            5002 -> {
                val newState = data?.extras?.getParcelable<StateItem>(StateItem::class.java.simpleName)

                // A different state clears the origin LGA, so an LGA from another state is never
                // kept. If the picker returns no StateItem, the current state and LGA are kept and
                // nothing is loaded.
                if (newState == null) return
                // Ids are compared, so picking the same state again keeps the chosen origin LGA.
                if (newState?.stateId != originState?.stateId) {
                    originState = newState
                    clearOriginLga()
                }
                originState?.let {
                    binding.originStateEdit.setText(it.stateTitle)
                } ?: run {
                    binding.originStateEdit.setText("")
                }
                (activity as BaseActivity).showPendingDialog()
                // The pending dialog is shown just before this load. The schoolListLocal observer
                // dismisses the progress dialog when the load emits, and offers the download
                // dialog if the list is empty.
                studentViewModel?.loadSchoolListLocalForState(originState?.stateId.toString())
            }
            // state of residence selection
            50021 -> {
                val newState = data?.extras?.getParcelable<StateItem>(StateItem::class.java.simpleName)

                if (newState == null) return
                // An unchanged id keeps the residence LGA, while a new id clears it through
                // clearResidenceLga.
                if (newState?.stateId != residenceState?.stateId) {
                    residenceState = newState
                    clearResidenceLga()
                }
                residenceState?.let {
                    binding.stateResidenceEdit.setText(it.stateTitle)
                } ?: run {
                    binding.stateResidenceEdit.setText("")
                }
                (activity as BaseActivity).showPendingDialog()
                // The residence state also loads the school list, in the same way as the origin
                // state above.
                studentViewModel?.loadSchoolListLocalForState(residenceState?.stateId.toString())
            }
            // LGA of residence selection
            50031 -> {
                val newLga = data?.extras?.getParcelable<LgaItem>(LgaItem::class.java.simpleName)

                // Returning without a choice keeps the LGA.
                if (newLga == null) return
                // When the id is unchanged the existing object is kept, and only its title text is
                // set again.
                if (newLga?.lgaId != residenceLga?.lgaId) {
                    residenceLga = newLga
                }
                residenceLga?.let {
                    binding.lgaResidenceEdit.setText(it.lgaTitle)
                } ?: run {
                    binding.lgaResidenceEdit.setText("")
                }
            }
            // LGA of origin selection
            5003 -> {
                val newLga = data?.extras?.getParcelable<LgaItem>(LgaItem::class.java.simpleName)

                if (newLga == null) return
                if (newLga?.lgaId != originLga?.lgaId) {
                    originLga = newLga
                }
                originLga?.let {
                    binding.originLgaEdit.setText(it.lgaTitle)
                } ?: run {
                    binding.originLgaEdit.setText("")
                }
            }
        }
    }

    private fun onSaveComplete() {}

    /**
     * Clears both the field and its text, so saveStudent's LGA check fails until an LGA is picked
     * for the new state.
     */
    private fun clearOriginLga() {
        originLga = null
        binding.originLgaEdit.setText("")
    }

    private fun clearResidenceLga() {
        residenceLga = null
        binding.lgaResidenceEdit.setText("")
    }

    /**
     * The LGA picker needs a state, so without one only a toast is shown. The state id goes to the
     * selection intent with type 5003, and isFullScreen, passed as downloading, is false for every
     * call in this class.
     */
    private fun pickOriginState(isFullScreen: Boolean = false) {
        if (originState == null) {
            activity?.let {
                it.showCustomToast(getString(R.string.select_state))
            }
        } else {
            startFragmentOptionally(
                this,
                ScreenNavigator.createCommonSelectionIntent(
                    activity!!,
                    5003,
                    originState?.stateId.toString(),
                    downloading = isFullScreen
                ),
                5003
            )
        }
    }

    /**
     * Works like pickOriginState but uses the residence state and request code 50031, so the
     * result lands in the residence LGA branch of onActivityResult.
     */
    private fun pickResidenceState(isFullScreen: Boolean = false) {
        if (residenceState == null) {
            activity?.let {
                it.showCustomToast(getString(R.string.select_state_residence))
            }
        } else {
            startFragmentOptionally(
                this,
                ScreenNavigator.createCommonSelectionIntent(
                    activity!!,
                    5003,
                    residenceState?.stateId.toString(),
                    downloading = isFullScreen
                ),
                50031
            )
        }
    }
}
