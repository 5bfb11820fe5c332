/*
 * Edits the bio fields of the view model's current student. It fills text fields and spinners from
 * the stored values and lets the user pick states and LGAs on selection screens started for a
 * result. On submit it copies everything back and asks the view model to insert the student. The
 * view model comes from the parent EditStudentBaseFragment during initialize, so every other step
 * depends on that running first. Picker results come back through onActivityResult, keyed by
 * request code, and choosing a different state clears its dependent LGA and reloads the local
 * school list. When that list arrives, the progress dialog is dismissed, and an empty list offers
 * a download. Occupation and marital-status lists arrive as LiveData and are bound to spinners
 * sorted by title.
 */
package com.telvenor.android.presentation.students.addstudent

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.telvenor.android.MyApplication
import com.telvenor.android.binding.StudentBioBinding
import com.telvenor.android.model.LgaItem
import com.telvenor.android.model.MaritalStatus
import com.telvenor.android.model.Occupation
import com.telvenor.android.model.StateItem
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.students.StudentViewModel
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.launchActivity
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.showDialog
import com.telvenor.android.presentation.utility.startFragmentOptionally
import com.telvenor.myeoapp.R
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Holds no student of its own; it reads from and writes into the shared view model's
 * currentStudent, so its edits land on the same object the parent fragment uses.
 */
class StudentBioFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: StudentBioBinding

    /**
     * Returns null until initialize has copied the parent's view model in onActivityCreated.
     */
    override fun getViewModel(): StudentViewModel? {
        return studentViewModel
    }

    private var studentViewModel: StudentViewModel? = null

    /**
     * Set either from stored student data in populateFields or from a picker result, and written
     * back in saveStudent only when non-null, so a state never chosen leaves the stored values
     * untouched.
     */
    private var stateOfOrigin: StateItem? = null

    /**
     * Depends on stateOfOrigin: it is cleared whenever a different state is returned, and its
     * picker refuses to open while no state is set.
     */
    private var lgaOfOrigin: LgaItem? = null

    /**
     * The residence pair follows the same rules as the origin pair, with its own request codes.
     */
    private var stateOfResidence: StateItem? = null
    private var lgaOfResidence: LgaItem? = null
    /**
     * Holds the MaritalStatus chosen in spinnerStudentProgram, set by bindProgramSpinner from
     * stored ids and by that spinner's listener.
     */
    private var program: MaritalStatus? = null
    /**
     * Holds the Occupation chosen in spinnerStudentCertificate, set the same way by
     * bindCertificateSpinner.
     */
    private var certificate: Occupation? = null

    /**
     * Called once from initialize after populateFields, so restored values are already on screen
     * when the listeners are attached.
     */
    private fun setClickListeners() {
        binding.buttonSubmitStudent.setOnClickListener {
            saveStudent()
        }
        binding.editTextStudentDob.setOnClickListener {
            showDatePicker()
        }
        // Passes the same selection argument 5002 as the residence picker; only the request code
        // differs, and that is what onActivityResult uses to route the result.
        binding.textViewStudentStateOfOrigin.setOnClickListener {
            startFragmentOptionally(
                this,
                ScreenNavigator.createCommonSelectionIntent(
                    activity!!,
                    5002
                ), 5002)
        }
        binding.textViewStudentLGAOfOrigin.setOnClickListener {
            launchLgaOfOriginPicker()
        }
        // Same picker as state of origin, but request code 50021 sends the result to the residence
        // branch.
        binding.textViewStateOfResidence.setOnClickListener {
            startFragmentOptionally(
                this,
                ScreenNavigator.createCommonSelectionIntent(
                    activity!!,
                    5002
                ), 50021)
        }
        binding.textViewLgaOfResidence.setOnClickListener {
            launchLgaResidencePicker()
        }

        binding.spinnerStudentRelationship.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 7 of the relationship spinner shows the extra relation field; any other
                // position hides it again.
                if (position == 7) {
                    makeVisible(binding.tilRelationOther)
                } else {
                    makeGone(binding.tilRelationOther)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Confirming dismisses the dialog, sets MyApplication.launchCount to 4 and opens the home
     * screen with the flag true. Cancelling only closes the dialog and leaves the form as it is.
     */
    private fun showNoDataDialog() {
        activity?.run {
            showDialog(
                getString(R.string.app_name),
                getString(R.string.no_data_found_for_state_warning),
                getString(R.string.download_now),
                { dialog, _ ->
                    dialog.dismiss()
                    resetStudentState()
                    MyApplication.launchCount = 4
                    this@StudentBioFragment.launchActivity(
                        ScreenNavigator.createHomeIntent(this@StudentBioFragment.activity!!, true)
                    )
                },
                getString(R.string.cancel),
                { dialog, _ ->
                    dialog.dismiss()
                }
            )
        }
    }

    private fun resetStudentState() {
    }

    /**
     * Does nothing when either the view model or its currentStudent is null, leaving the form
     * blank.
     */
    private fun populateFields() {
        studentViewModel?.let { it->
            it.currentStudent?.let {
                with(binding) {
                    editTextStudentMiddleName.setText(it.secondPcgiverMname)
                    editTextStudentLastName.setText(it.secondPcgiverLname)
                    editTextStudentOtherName.setText(it.secondPcgiverRelationOther)

                    editTextStudentDob.setText(it.secondPcgiverDob)
                    editTextStudentEmail.setText(it.email)
                    editTextStudentNin.setText(it.secondPcgiverNin)

                    editTextStudentFirstName.setText(it.secondPcgiverFname)
                    editTextStudentPhone.setText(it.secondPcgiverTelephone)
                    editTextStudentAddress.setText(it.secondPcgiverAddress)
                    // The relationship is matched by its text against the
                    // primary_care_one_relation array, so the stored value has to equal an entry
                    // exactly to be restored.
                    context?.resources?.getStringArray(R.array.primary_care_one_relation)?.toList()?.run {
                        if(isNotEmpty()){
                            spinnerStudentRelationship.setSelection(this.indexOf(it.secondPcgiverRelation))
                        }
                    }
                    // Only the exact strings "Yes" and "No" select positions 1 and 2; any other
                    // value, including null, leaves the spinner where it is.
                    if (it.secondPcgiverNsipBenefit == "Yes") {
                        spinnerHasDisability.setSelection(1)
                    } else if (it.secondPcgiverNsipBenefit == "No") {
                        spinnerHasDisability.setSelection(2)
                    }
                    // The NSIP program is restored the same way, by text against
                    // primary_care_one_nsip_program, and is skipped when the stored value is null
                    // or empty.
                    val nsipProgram = it.secondPcgiverNsipType
                    if (!nsipProgram.isNullOrEmpty()) {
                        context?.resources?.getStringArray(R.array.primary_care_one_nsip_program)
                            ?.toList()?.let { nsips ->
                                if (nsips.isNotEmpty()) {
                                    spinnerNSIPProgram.setSelection(nsips.indexOf(nsipProgram))
                                }
                            }
                    }
                }
                // Ids are stored as strings, and both empty and the literal text "null" count as
                // unset, leaving the label blank. For example, "12" with title T becomes
                // StateItem(12, T).
                it.secondPcgiverOriginState?.let { id ->
                    if (!(id.isNullOrEmpty() || id == "null")) {
                        stateOfOrigin =
                            StateItem(id.toInt(), it.secondPcgiverOriginStateTitle)
                        binding.textViewStudentStateOfOrigin.setText(it.secondPcgiverOriginStateTitle)
                    }
                }
                it.secondPcgiverOriginLga?.let { id ->
                    if (!(id.isNullOrEmpty() || id == "null")) {
                    lgaOfOrigin =
                        LgaItem(id.toInt(), it.secondPcgiverOriginLgaTitle)
                    binding.textViewStudentLGAOfOrigin.setText(it.secondPcgiverOriginLgaTitle)

                    }
                }
                it.secondPcgiverResidenceState?.let { id ->
                    if (!(id.isNullOrEmpty() || id == "null")) {
                    stateOfResidence =
                        StateItem(id.toInt(), it.secondPcgiverResidenceStateTitle)
                    binding.textViewStateOfResidence
                        .setText(it.secondPcgiverResidenceStateTitle)
                    }
                }
                it.secondPcgiverResidenceLga?.let { id ->
                    if (!(id.isNullOrEmpty() || id == "null")) {
                        lgaOfResidence =
                            LgaItem(id.toInt(), it.secondPcgiverResidenceLgaTitle)
                        binding.textViewLgaOfResidence
                            .setText(it.secondPcgiverResidenceLgaTitle)
                    }
                }
            }
        }
    }

    /**
     * Binds occupations sorted by title but looks up the stored id in the unsorted list. Example:
     * "Tailor"(id 3) and "Farmer"(id 7) sort to [Farmer, Tailor], so a stored "3" finds Tailor and
     * indexOf gives position 1. An id that matches nothing leaves position 0.
     */
    private fun bindCertificateSpinner(occupationList: List<Occupation>) {
        val sortedOccupation = occupationList.sortedWith(CertificateNameComparator())
        binding.spinnerStudentCertificate.adapter =
            ArrayAdapter<Occupation>(
                activity!!,
                R.layout.cell_title_item_only, R.id.tvTitle, sortedOccupation.toTypedArray()
            )

        binding.spinnerStudentCertificate.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Positions refer to the sorted list because the adapter was built from
                    // sortedOccupation's array.
                    certificate = sortedOccupation[position]
                }
            }
        studentViewModel?.let { studentVml ->
            studentVml.currentStudent?.let {
                if (!it.secondPcgiverOccupation.isNullOrEmpty()) {
                    // The sorted list holds the same objects as the original, so the match found
                    // here can be located by indexOf below.
                    val currentOccu = occupationList.firstOrNull { occu ->
                        it.secondPcgiverOccupation == occu.occupationId.toString()
                    }
                   var pos = 0
                   if(currentOccu!=null){
                    pos = sortedOccupation.indexOf(currentOccu)
                    }
                    // Built from the stored id and title rather than the matched item, so the
                    // stored title is kept even when no list entry matches.
                    certificate = Occupation(it.secondPcgiverOccupation!!.toInt(), it.secondPcgiverOccupationTitle)
                    binding.spinnerStudentCertificate.setSelection(pos)
                }
            }
        }
    }

    /**
     * Mirrors bindCertificateSpinner for marital statuses: sorts by title, binds the adapter and
     * selects the entry whose id equals the stored value, or position 0 when none does.
     */
    private fun bindProgramSpinner(maritalStatusList: List<MaritalStatus>) {
        val sortedMarital = maritalStatusList.sortedWith(ProgramNameComparator())
        binding.spinnerStudentProgram.adapter =
            ArrayAdapter<MaritalStatus>(
                activity!!,
                R.layout.cell_title_item_only, R.id.tvTitle, sortedMarital.toTypedArray()
            )

        binding.spinnerStudentProgram
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Index into sortedMarital, since the adapter shows that order.
                program = sortedMarital[position]
            }
        }

        studentViewModel?.let { studentVml ->
            studentVml.currentStudent?.let { student ->
                if (!student.secondPcgiverMaritalStatus.isNullOrEmpty()) {
                    val pm = maritalStatusList.firstOrNull {
                        student.secondPcgiverMaritalStatus == it.maritalId.toString()
                    }
                    var pos = 0
                    if(pm!=null){
                       pos = sortedMarital.indexOf(pm)
                    }
                    // Taken from the stored id and title, not from the list entry found above.
                    program = MaritalStatus(student.secondPcgiverMaritalStatus!!.toInt(), student.secondPcgiverMaritalStatusTitle)

                    binding.spinnerStudentProgram.setSelection(pos)
                }
            }
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the view. They are registered
     * before the load calls in initialize, so the first results are not missed.
     */
    private fun observeViewModel() {
        studentViewModel?.apply {
            schoolListLocal.observe(viewLifecycleOwner, Observer {
                // Every school-list emission, empty or not, dismisses the dialog opened by
                // showPendingDialog in onActivityResult; the host must be a BaseActivity for the
                // cast.
                if (activity != null) {
                    if (activity?.isFinishing == false) {
                        (activity as BaseActivity).dismissProgressDialog()
                    }
                }
                if (it != null) {
                    // A null list only dismisses the dialog; an empty one also offers the download
                    // dialog.
                    if (it.isEmpty()) {
                        showNoDataDialog()
                    }
                }
            })

            // Each new occupation object rebinds the spinner with a fresh adapter and listener; a
            // null object is ignored, and a null inner list binds an empty spinner.
            occupationListSecond.observe(viewLifecycleOwner, Observer {
                it?.let { occupation ->
                    bindCertificateSpinner(occupation.list.orEmpty())
                }
            })

            maritalStatusListSecond.observe(viewLifecycleOwner, Observer {
                it?.let { MaritalStatusListObj ->

                    bindProgramSpinner(MaritalStatusListObj.list.orEmpty())
                }
            })
        }
    }

    /**
     * Order matters: the view model is fetched first because every later step reaches it through a
     * safe call. Observers are registered before the two loads so their results get bound.
     * populateFields runs before the listeners are attached.
     */
    private fun initialize() {
        if (parentFragment != null) {
            // The cast requires the parent to be an EditStudentBaseFragment; sharing its view
            // model lets this form edit the same currentStudent. Without a parent fragment the
            // view model stays null and nothing loads.
            studentViewModel = (parentFragment as EditStudentBaseFragment).studentViewModel
        }
        observeViewModel()
        populateFields()
        setClickListeners()
        studentViewModel?.loadOccupationListSecond()
        studentViewModel?.loadMaritalStatusListSecond()
    }

    /**
     * Text fields always overwrite the stored values, even with empty strings, whereas picker and
     * list selections overwrite them only when set. The student is then logged as JSON, progress
     * is shown and the student is passed to insertStudent.
     */
    private fun saveStudent() {
        studentViewModel?.let { it ->
            it.currentStudent?.let { currentStudent ->
                val spinnerRelationshipPos =
                    binding.spinnerStudentRelationship.selectedItemPosition
                val firstName = binding.editTextStudentFirstName.text.toString()
                val middleName = binding.editTextStudentMiddleName.text.toString()
                val lastName = binding.editTextStudentLastName.text.toString()
                val otherName = binding.editTextStudentOtherName.text.toString()
                val dob = binding.editTextStudentDob.text.toString()
                val phone = binding.editTextStudentPhone.text.toString()
                val address = binding.editTextStudentAddress.text.toString()
                val email = binding.editTextStudentEmail.text.toString()
                val nin = binding.editTextStudentNin.text.toString()

                // selectedItem is null when nothing is selected, and the safe call then stores
                // null.
                currentStudent.secondPcgiverRelation = binding.spinnerStudentRelationship.selectedItem?.toString()

                currentStudent.secondPcgiverFname = firstName.orEmpty()
                currentStudent.secondPcgiverMname = middleName
                currentStudent.secondPcgiverLname = lastName
                currentStudent.secondPcgiverRelationOther = otherName

                currentStudent.secondPcgiverDob = dob

                stateOfOrigin?.let {
                    currentStudent.secondPcgiverOriginState = it.stateId.toString()
                    currentStudent.secondPcgiverOriginStateTitle = it.stateTitle.toString()
                }
                lgaOfOrigin?.let {
                    currentStudent.secondPcgiverOriginLga = it.lgaId.toString()
                    currentStudent.secondPcgiverOriginLgaTitle = it.lgaTitle.toString()
                }
                stateOfResidence?.let {
                    currentStudent.secondPcgiverResidenceState = it.stateId.toString()
                    currentStudent.secondPcgiverResidenceStateTitle = it.stateTitle.toString()
                }
                lgaOfResidence?.let {
                    currentStudent.secondPcgiverResidenceLga = it.lgaId.toString()
                    currentStudent.secondPcgiverResidenceLgaTitle = it.lgaTitle.toString()
                }
                certificate?.let {
                    currentStudent.secondPcgiverOccupation = it.occupationId.toString()
                    currentStudent.secondPcgiverOccupationTitle = it.occupationTitle.orEmpty()
                }
                program?.let {
                    currentStudent.secondPcgiverMaritalStatus = it.maritalId.toString()
                    currentStudent.secondPcgiverMaritalStatusTitle = it.maritalTitle.orEmpty()
                }

                currentStudent.secondPcgiverTelephone = phone
                currentStudent.secondPcgiverAddress = address.orEmpty()
                currentStudent.email = email
                currentStudent.secondPcgiverNin = nin
                currentStudent.secondPcgiverNsipBenefit = binding.spinnerHasDisability.selectedItem.toString()
                currentStudent.secondPcgiverNsipType = binding.spinnerNSIPProgram.selectedItem.toString()
            }
        }
        // The JSON is only for the debug log; insertStudent receives the object itself.
        val gson = Gson()
        val studentString: String = gson.toJson(studentViewModel?.currentStudent)
        Logger.logDebug("StudentItem Save from BIO : $studentString")
        showProgress()
        studentViewModel?.let { viewModel ->
            viewModel.insertStudent(viewModel.currentStudent!!)
        }
    }

    /**
     * The dialog opens on today's date and writes the choice as dd-MM-yyyy; picking 9 March 2018
     * gives "09-03-2018".
     */
    private fun showDatePicker() {
        val calender = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            context!!, { _, year, month, dayOfMonth ->
                calender.set(Calendar.YEAR, year)
                // DatePicker months are zero-based, as Calendar.MONTH is, so the value is passed
                // unchanged.
                calender.set(Calendar.MONTH, month)
                calender.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val format = SimpleDateFormat("dd-MM-yyyy")
                val date = calender.time
                binding.editTextStudentDob.setText(format.format(date).toString())
            },
            calender.get(Calendar.YEAR),
            calender.get(Calendar.MONTH),
            calender.get(Calendar.DAY_OF_MONTH)
        )
        // The upper bound is now minus three years in milliseconds; every earlier date stays
        // selectable.
        val d = DateTime()
        //All students must be at least 3 years.
        datePickerDialog.datePicker.maxDate = d.minusYears(3).millis
        datePickerDialog.show()
    }

    /**
     * initialize runs here rather than in onCreateView so that the binding already exists,
     * viewLifecycleOwner can be observed and the parent fragment is attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialize()
    }

    /**
     * Called only when a different state of origin comes back, so an LGA from another state never
     * stays selected.
     */
    private fun clearLgaOfOrigin() {
        lgaOfOrigin = null
        binding.textViewStudentLGAOfOrigin.setText("")
    }

    /**
     * Shows a toast while no state is chosen; otherwise it passes the state id as a string and the
     * downloading flag, with request code 5003.
     */
    private fun launchLgaOfOriginPicker(isFromSearch: Boolean = false) {
        if (stateOfOrigin == null) {
            activity?.showCustomToast(getString(R.string.select_state))
        } else {
            startFragmentOptionally(this,
                ScreenNavigator.createCommonSelectionIntent(
                    activity!!,
                    5003,
                    stateOfOrigin?.stateId.toString(),
                    downloading = isFromSearch
                ), 5003)
        }
    }

    private fun clearLgaResidence() {
        lgaOfResidence = null
        binding.textViewLgaOfResidence.setText("")
    }

    /**
     * Residence counterpart: the same selection argument 5003, but request code 50031.
     */
    private fun launchLgaResidencePicker(isFromSearch: Boolean = false) {
        if (stateOfResidence == null) {
            activity?.showCustomToast(getString(R.string.select_state_residence))
        } else {
            startFragmentOptionally(this,
                ScreenNavigator.createCommonSelectionIntent(
                    activity!!,
                    5003,
                    stateOfResidence?.stateId.toString(),
                    downloading = isFromSearch
                ), 50031)
        }
    }

    // Request codes: 5002 state of origin, 5003 LGA of origin,
    // 50021 state of residence, 50031 LGA of residence.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker keeps the previous selection and label; any other result code is
        // handled as a selection.
        if (resultCode == Activity.RESULT_CANCELED) return
        when (requestCode) {
            5002 -> {
                val resultItem =
                    data?.extras?.getParcelable<StateItem>(StateItem::class.java.simpleName)
                // Ids are compared rather than objects: picking the same state again keeps its
                // LGA, while a different one replaces the state and clears the LGA.
                if (resultItem?.stateId != stateOfOrigin?.stateId) {
                    stateOfOrigin = resultItem
                    clearLgaOfOrigin()
                }
                binding.textViewStudentStateOfOrigin
                    .setText(stateOfOrigin?.stateTitle ?: "")

                (activity as BaseActivity).showPendingDialog()
                // Reloads the local school list for the state; its observer dismisses the dialog
                // shown above and warns when the list is empty.
                studentViewModel?.loadSchoolListLocalForState(stateOfOrigin?.stateId.toString())
            }
            5003 -> {
                val resultItem =
                    data?.extras?.getParcelable<LgaItem>(LgaItem::class.java.simpleName)
                // An LGA is replaced only when its id differs, and picking one does not reload the
                // school list.
                if (resultItem?.lgaId != lgaOfOrigin?.lgaId) {
                    lgaOfOrigin = resultItem
                }
                binding.textViewStudentLGAOfOrigin
                    .setText(lgaOfOrigin?.lgaTitle ?: "")
            }

            50021 -> {
                val resultItem =
                    data?.extras?.getParcelable<StateItem>(StateItem::class.java.simpleName)
                if (resultItem?.stateId != stateOfResidence?.stateId) {
                    stateOfResidence = resultItem
                    clearLgaResidence()
                }
                binding.textViewStateOfResidence
                    .setText(stateOfResidence?.stateTitle ?: "")

                (activity as BaseActivity).showPendingDialog()
                // The residence state reloads the same school list, so an empty result shows the
                // same download dialog as for origin.
                studentViewModel?.loadSchoolListLocalForState(stateOfResidence?.stateId.toString())
            }
            50031 -> {
                val resultItem =
                    data?.extras?.getParcelable<LgaItem>(LgaItem::class.java.simpleName)
                if (resultItem?.lgaId != lgaOfResidence?.lgaId) {
                    lgaOfResidence = resultItem
                }
                binding.textViewLgaOfResidence
                    .setText(lgaOfResidence?.lgaTitle ?: "")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = StudentBioBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Null items and null titles are treated as the empty string, so they sort first; for example,
     * null, "Married", "Divorced" orders as null, "Divorced", "Married". String order is
     * case-sensitive, so "apple" sorts after "Zebra".
     */
    class ProgramNameComparator : Comparator<MaritalStatus> {
        override fun compare(first: MaritalStatus?, second: MaritalStatus?): Int {
            return compareValues(first?.maritalTitle.orEmpty(), second?.maritalTitle.orEmpty())
        }
    }

    /**
     * Same ordering as ProgramNameComparator, applied to occupationTitle.
     */
    class CertificateNameComparator : Comparator<Occupation> {
        override fun compare(first: Occupation?, second: Occupation?): Int {
            return compareValues(first?.occupationTitle.orEmpty(), second?.occupationTitle.orEmpty())
        }
    }
}
