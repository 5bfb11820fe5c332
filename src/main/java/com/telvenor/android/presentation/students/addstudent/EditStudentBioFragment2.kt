/*
 * Edits the first primary caregiver's details on the student held by a shared StudentViewModel and
 * then saves that student. initialize runs once the activity exists: it takes the view model from
 * the parent EditStudentBaseFragment, registers observers, fills the form from currentStudent,
 * wires listeners and requests the occupation and marital status lists, which come back through
 * the observers and fill two spinners. State and LGA picks return through onActivityResult into
 * four selected fields. validateAndSave checks those fields and every required input, copies ids
 * and titles into currentStudent and calls insertStudent. Choosing a state also loads the local
 * school list for it, and an empty list opens a dialog that offers a download from the home
 * screen.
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
import com.google.gson.Gson
import com.telvenor.android.MyApplication
import com.telvenor.android.binding.EditStudentBioBinding2
import com.telvenor.android.model.LgaItem
import com.telvenor.android.model.MaritalStatus
import com.telvenor.android.model.Occupation
import com.telvenor.android.model.StateItem
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.students.StudentViewModel
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.hideKeyboard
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

class EditStudentBioFragment2 : BaseFragment() {

    /**
     * Set in onCreateView; being lateinit, any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: EditStudentBioBinding2
    /**
     * Stays null unless the fragment has a parent, and every viewModel?. call below then does
     * nothing, so the form stays blank and save writes nothing.
     */
    private var viewModel: StudentViewModel? = null

    // State
    private var selectedStateOrigin: StateItem? = null
    /**
     * Each state/LGA pair is filled either from saved ids in populateForm or from picker results
     * in onActivityResult, and validateAndSave refuses to save while any of the four is null.
     */
    private var selectedLgaOrigin: LgaItem? = null
    private var selectedStateResidence: StateItem? = null
    private var selectedLgaResidence: LgaItem? = null
    /**
     * Set by the spinner listeners or restored in populateMaritalStatuses and populateOccupations,
     * never by populateForm.
     */
    private var maritalStatus: MaritalStatus? = null
    private var occupation: Occupation? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment host attaches the returned root view itself.
        val binding = EditStudentBioBinding2.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so binding and viewLifecycleOwner are ready for the form and
        // the observers.
        initialize()
    }

    private fun initialize() {
        // The view model is shared with the parent fragment
        if (parentFragment != null) {
            // The cast throws ClassCastException if the parent is any other fragment type; sharing
            // the instance lets the parent see the same currentStudent this fragment edits.
            viewModel = (parentFragment as EditStudentBaseFragment).studentViewModel
        }

        // The list loads are started last, once the form and listeners are in place, and their
        // results arrive through these observers.
        observeViewModel()
        populateForm()
        setupListeners()

        viewModel?.loadOccupationList()
        viewModel?.loadMaritalStatusList()
    }

    override fun getViewModel(): StudentViewModel? {
        return viewModel
    }

    private fun observeViewModel() {
        // Emits after loadSchoolListLocalForState is called from onActivityResult; the progress
        // dialog is dismissed only while the activity exists and is not finishing.
        viewModel?.schoolListLocal?.observe(viewLifecycleOwner) { states ->
            if (activity != null) {
                if (activity?.isFinishing == false) {
                    (activity as BaseActivity).dismissProgressDialog()
                }
            }

            // An empty result means no data is stored for the state yet
            if (states != null && states.isEmpty()) {
                // A null list does nothing; only a non-null, empty list prompts the download.
                showSchoolDownloadDialog()
            }
        }

        // Occupations
        viewModel?.occupationList?.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                // A response whose list is null still rebuilds the spinner, with an empty adapter.
                populateOccupations(response.list ?: emptyList())
            }
        }

        // Marital Statuses
        viewModel?.maritalStatusList?.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                populateMaritalStatuses(response.list ?: emptyList())
            }
        }
    }

    private fun populateForm() {
        // With no current student the form stays empty and all six selections stay null.
        val student = viewModel?.currentStudent ?: return

        binding.firstNameEdit.setText(student.firstPcgiverFname)
        binding.middleNameEdit.setText(student.firstPcgiverMname)
        binding.surNameEdit.setText(student.firstPcgiverLname)
        binding.dobEdit.setText(student.firstPcgiverDob)
        binding.addressEdit.setText(student.firstPcgiverAddress)
        binding.mealCountEdit.setText(student.firstPcgiverChildrenRmeal)
        binding.relationOtherEdit.setText(student.firstPcgiverRelationOther)
        binding.mobileEdit.setText(student.firstPcgiverTelephone)
        binding.ninEdit.setText(student.firstPcgiverNin)

        // Relation
        val relationList = context?.resources?.getStringArray(R.array.primary_care_one_relation)?.toList()
        if (!relationList.isNullOrEmpty()) {
            // The saved relation text is looked up in the same string array that feeds the
            // spinner, e.g. a text equal to the fourth entry selects position 3.
            val relationPosition = relationList.indexOf(student.firstPcgiverRelation)
            binding.relationSpinner.setSelection(relationPosition)
        }

        // NSIP
        when (student.firstPcgiverNsipBenefit) {
            "Yes" -> binding.nsipBenefitSpinner.setSelection(1)
            "No" -> binding.nsipBenefitSpinner.setSelection(2)
        }
        
        // Above, "Yes" maps to position 1 and "No" to position 2, and any other value leaves that
        // spinner unchanged; the program spinner is set only when a type was saved, using the same
        // array lookup as relation.
        if (!student.firstPcgiverNsipType.isNullOrEmpty()) {
             val nsipProgramList = context?.resources?.getStringArray(R.array.primary_care_one_nsip_program)?.toList()
             if (!nsipProgramList.isNullOrEmpty()) {
                 val position = nsipProgramList.indexOf(student.firstPcgiverNsipType)
                 binding.nsipProgramSpinner.setSelection(position)
             }
        }

        // Dropdowns (Text display)
        student.firstPcgiverOriginState?.let {
            // Ids are stored as strings; a non-empty one is parsed with toInt and paired with its
            // saved title, so the field counts as chosen without opening the picker. A non-numeric
            // id makes toInt throw NumberFormatException.
            if (it.isNotEmpty()) {
                selectedStateOrigin = StateItem(it.toInt(), student.firstPcgiverOriginStateTitle)
                binding.originStateEdit.setText(student.firstPcgiverOriginStateTitle)
            }
        }
        // Same pattern for the origin LGA and both residence fields; an empty or null id leaves
        // the field null, so validation will ask for a pick.
        student.firstPcgiverOriginLga?.let {
            if (it.isNotEmpty()) {
                selectedLgaOrigin = LgaItem(it.toInt(), student.firstPcgiverOriginLgaTitle)
                binding.originLgaEdit.setText(student.firstPcgiverOriginLgaTitle)
            }
        }
        student.firstPcgiverResidenceState?.let {
            if (it.isNotEmpty()) {
                selectedStateResidence = StateItem(it.toInt(), student.firstPcgiverResidenceStateTitle)
                binding.stateResidenceEdit.setText(student.firstPcgiverResidenceStateTitle)
            }
        }
        student.firstPcgiverResidenceLga?.let {
            if (it.isNotEmpty()) {
                selectedLgaResidence = LgaItem(it.toInt(), student.firstPcgiverResidenceLgaTitle)
                binding.lgaResidenceEdit.setText(student.firstPcgiverResidenceLgaTitle)
            }
        }
    }

    private fun setupListeners() {
        binding.saveButton.setOnClickListener {
            validateAndSave()
        }

        binding.dobEdit.setOnClickListener {
            showDatePicker()
        }

        binding.originStateEdit.setOnClickListener {
            // 5002 is both the selection screen's mode and the request code that onActivityResult
            // reads as the origin state.
            startFragmentOptionally(
                ScreenNavigator.createEnrollmentCommonSelectionIntent(requireActivity(), 5002),
                5002
            )
        }

        binding.originLgaEdit.setOnClickListener {
            openLgaOriginPicker()
        }

        binding.stateResidenceEdit.setOnClickListener {
            // Same screen and mode as the origin state, but request code 50021 makes
            // onActivityResult store the pick as the residence state.
            startFragmentOptionally(
                ScreenNavigator.createEnrollmentCommonSelectionIntent(requireActivity(), 5002),
                50021
            )
        }

        binding.lgaResidenceEdit.setOnClickListener {
            openLgaResidencePicker()
        }

        // Spinner Listener for Relation
        binding.relationSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                 // Position 7 asks for a relation typed in by hand
                 if (position == 7) {
                     // The extra text field is shown only for position 7, the same index
                     // validateAndSave treats as needing typed text.
                     makeVisible(binding.relationOtherLayout)
                 } else {
                     makeGone(binding.relationOtherLayout)
                 }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    // --- Validation & Save ---

    private fun validateAndSave() {
        // Position 0 counts as no relation chosen.
        val relationPos = binding.relationSpinner.selectedItemPosition
        if (relationPos == 0) {
            activity?.let { showCustomToast(it, getString(R.string.validation_relation)) }
            return
        }
        
        val isOther = relationPos == 7
        val otherValue = binding.relationOtherEdit.text.toString()
        if (isOther && otherValue.isEmpty()) {
             activity?.let { showCustomToast(it, getString(R.string.validation_relation_other)) }
             return
        }

        // Values are taken as raw text without trimming, so a field holding only spaces passes the
        // isEmpty checks below.
        val firstName = binding.firstNameEdit.text.toString()
        val mid = binding.middleNameEdit.text.toString()
        val surname = binding.surNameEdit.text.toString()
        val mobile = binding.mobileEdit.text.toString()
        val dob = binding.dobEdit.text.toString()
        val address = binding.addressEdit.text.toString()
        val mealCount = binding.mealCountEdit.text.toString()

        // Checks run in a fixed order and stop at the first failure, so only one toast shows per
        // tap; middle name and NIN are not checked.
        if (firstName.isEmpty()) {
            activity?.let { showCustomToast(it, getString(R.string.validation_firstname)) }
            return
        }
        if (surname.isEmpty()) {
            activity?.let { showCustomToast(it, getString(R.string.validation_surname)) }
            return
        }
        if (mobile.isEmpty()) {
             activity?.let { showCustomToast(it, getString(R.string.validation_mobile)) }
             return
        }
        if (dob.isEmpty()) {
             activity?.let { showCustomToast(it, getString(R.string.validation_dob)) }
             return
        }
        if (address.isEmpty()) {
             activity?.let { showCustomToast(it, getString(R.string.validation_address)) }
             return
        }
        if (mealCount.isEmpty()) {
             activity?.let { showCustomToast(it, getString(R.string.how_many_children_meal)) }
             return
        }
        if (selectedStateOrigin == null) {
            activity?.let { showCustomToast(it, getString(R.string.select_state_origin)) }
            return
        }
        if (selectedLgaOrigin == null) {
            activity?.let { showCustomToast(it, getString(R.string.select_lga_origin)) }
            return
        }
        if (maritalStatus == null) {
             activity?.let { showCustomToast(it, getString(R.string.validation_marital_status)) }
             return
        }
        if (occupation == null) {
             activity?.let { showCustomToast(it, getString(R.string.validation_occupation)) }
             return
        }
        if (selectedStateResidence == null) {
            activity?.let { showCustomToast(it, getString(R.string.select_state_residence)) }
            return
        }
        if (selectedLgaResidence == null) {
            activity?.let { showCustomToast(it, getString(R.string.select_lga_residence)) }
            return
        }
        // Position 0 of the benefit spinner counts as no answer.
        if (binding.nsipBenefitSpinner.selectedItemPosition == 0) {
             activity?.let { showCustomToast(it, getString(R.string.validation_nsip_benefit)) }
             return
        }
        // spinner index 1 is Yes
        if (binding.nsipBenefitSpinner.selectedItemPosition == 1 && binding.nsipProgramSpinner.selectedItemPosition == 0) {
             // A program is required only when the answer is Yes; for any other answer the program
             // spinner's current item is still copied into firstPcgiverNsipType below.
             activity?.let { showCustomToast(it, getString(R.string.validation_nsip_benefit_program)) }
             return
        }

        // Update Model
        viewModel?.currentStudent?.apply {
            // Writes into the shared currentStudent in place, and writes nothing if it is null;
            // the checks above have ensured all six selections are non-null here.
            firstPcgiverRelation = binding.relationSpinner.selectedItem?.toString()
            // The typed text is saved whatever relation is chosen, even when its field is hidden.
            firstPcgiverRelationOther = otherValue
            firstPcgiverFname = firstName
            firstPcgiverMname = mid
            firstPcgiverLname = surname
            firstPcgiverDob = dob
            // Each id is kept beside its title, the same pairing populateForm reads back to
            // rebuild the selections.
            firstPcgiverOriginState = selectedStateOrigin?.stateId.toString()
            firstPcgiverOriginLga = selectedLgaOrigin?.lgaId.toString()
            firstPcgiverOriginStateTitle = selectedStateOrigin?.stateTitle.toString()
            firstPcgiverOriginLgaTitle = selectedLgaOrigin?.lgaTitle.toString()
            firstPcgiverTelephone = mobile
            firstPcgiverMaritalStatus = maritalStatus?.maritalId.toString()
            // Null marital and occupation titles are stored as empty strings.
            firstPcgiverMaritalStatusTitle = maritalStatus?.maritalTitle ?: ""
            firstPcgiverOccupation = occupation?.occupationId.toString()
            firstPcgiverOccupationTitle = occupation?.occupationTitle ?: ""
            firstPcgiverNin = binding.ninEdit.text.toString()
            firstPcgiverResidenceState = selectedStateResidence?.stateId.toString()
            firstPcgiverResidenceLga = selectedLgaResidence?.lgaId.toString()
            firstPcgiverResidenceStateTitle = selectedStateResidence?.stateTitle.toString()
            firstPcgiverResidenceLgaTitle = selectedLgaResidence?.lgaTitle.toString()
            firstPcgiverAddress = address
            firstPcgiverChildrenRmeal = mealCount
            // The spinner's item text is saved, not its position, and populateForm later matches
            // this text against "Yes" and "No".
            firstPcgiverNsipBenefit = binding.nsipBenefitSpinner.selectedItem.toString()
            firstPcgiverNsipType = binding.nsipProgramSpinner.selectedItem.toString()
        }

        val gson = Gson()
        // Serializes the updated student to JSON for the debug log only; it does not affect what
        // is saved.
        Logger.logDebug("StudentItem Save from BIO : ${gson.toJson(viewModel?.currentStudent)}")

        // Progress is shown and the keyboard hidden before insertStudent starts.
        showProgress()
        activity?.hideKeyboard()
        // Passes the same currentStudent object that was just updated above.
        viewModel?.insertStudent(viewModel!!.currentStudent!!)
    }

    // --- Dialogs & Downloads ---

    private fun showSchoolDownloadDialog() {
        // Shown only while the fragment is attached to an activity.
        activity?.let {
            it.showDialog(
                getString(R.string.app_name),
                getString(R.string.no_data_found_for_state_warning),
                getString(R.string.download_now),
                { dialog, _ ->
                    dialog.dismiss()
                    // The positive button closes the dialog, calls resetDownloadState, sets
                    // MyApplication.launchCount and opens the home screen through ScreenNavigator
                    // with true as the second argument; cancel only closes the dialog.
                    resetDownloadState()
                    MyApplication.launchCount = 4
                    launchActivity(ScreenNavigator.createHomeIntent(requireActivity(), true))
                },
                getString(R.string.cancel),
                { dialog, _ ->
                    dialog.dismiss()
                }
            )
        }
    }

    private fun resetDownloadState() {}

    // --- Date Picker ---

    private fun showDatePicker() {
        // The calendar starts at today, which becomes the picker's initial date; the same instance
        // is reused in the callback, so the chosen date overwrites it.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, y, m, d ->
                calendar.set(Calendar.YEAR, y)
                // DatePicker and Calendar both count months from zero, so m is passed through
                // unchanged.
                calendar.set(Calendar.MONTH, m)
                calendar.set(Calendar.DAY_OF_MONTH, d)
                // Uses the default locale, e.g. 5 March 2010 becomes "05-03-2010", the text
                // validateAndSave saves as the birth date.
                val sdf = SimpleDateFormat("dd-MM-yyyy")
                binding.dobEdit.setText(sdf.format(calendar.time).toString())
            }, year, month, day
        )
        // Dates later than three years before the current moment cannot be picked; the limit is
        // computed with Joda-Time.
        datePickerDialog.datePicker.maxDate = DateTime().minusYears(3).millis
        datePickerDialog.show()
    }

    // --- Helpers ---

    private fun openLgaOriginPicker(showAllState: Boolean = false) {
        // An origin state must be chosen first, because its id is sent to the LGA screen.
        if (selectedStateOrigin == null) {
            activity?.let { showCustomToast(it, getString(R.string.select_state)) }
            return
        }
        // Every call in this file uses the default false for showAllState, which is passed on as
        // downloading along with the state id as a string.
        startFragmentOptionally(
            ScreenNavigator.createEnrollmentCommonSelectionIntent(
                requireActivity(),
                5003,
                selectedStateOrigin?.stateId.toString(),
                downloading = showAllState
            ),
            5003
        )
    }

    /**
     * Same as the origin picker, but request code 50031 makes onActivityResult store the pick as
     * the residence LGA.
     */
    private fun openLgaResidencePicker(showAllState: Boolean = false) {
        if (selectedStateResidence == null) {
             activity?.let { showCustomToast(it, getString(R.string.select_state_residence)) }
            return
        }
        startFragmentOptionally(
            ScreenNavigator.createEnrollmentCommonSelectionIntent(
                requireActivity(),
                5003,
                selectedStateResidence?.stateId.toString(),
                downloading = showAllState
            ),
            50031
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code alone tells origin from residence. 5002/50021 open the same state
        // screen and 5003/50031 the same LGA screen. A cancelled pick keeps the selection.
        if (resultCode == Activity.RESULT_CANCELED) return
        when (requestCode) {
            5002 -> {
                 // Origin State
                 val s = data?.extras?.getParcelable<StateItem>(StateItem::class.java.simpleName)
                 // A result with no StateItem extra gives s == null, which differs from any chosen
                 // id, so the selection and its LGA are cleared; picking the same state again
                 // keeps the LGA.
                 if (s?.stateId != selectedStateOrigin?.stateId) {
                     selectedStateOrigin = s
                     clearLgaOrigin()
                 }
                 // The text always follows the field and is empty when the field is null.
                 binding.originStateEdit.setText(selectedStateOrigin?.stateTitle ?: "")
                 (activity as BaseActivity).showPendingDialog()
                 // Starts the school list load that the schoolListLocal observer reacts to.
                 viewModel?.loadSchoolListLocalForState(selectedStateOrigin?.stateId.toString())
            }
            50021 -> {
                 // Residence State
                 val s = data?.extras?.getParcelable<StateItem>(StateItem::class.java.simpleName)
                 if (s?.stateId != selectedStateResidence?.stateId) {
                     selectedStateResidence = s
                     clearLgaResidence()
                 }
                 binding.stateResidenceEdit.setText(selectedStateResidence?.stateTitle ?: "")
                 (activity as BaseActivity).showPendingDialog()
                 // Same load as for the origin state, so either state pick can lead to the
                 // download dialog.
                 viewModel?.loadSchoolListLocalForState(selectedStateResidence?.stateId.toString())
            }
            5003 -> {
                 val l = data?.extras?.getParcelable<LgaItem>(LgaItem::class.java.simpleName)
                 // The LGA is replaced only when its id differs, and nothing that depends on it is
                 // cleared.
                 if (l?.lgaId != selectedLgaOrigin?.lgaId) {
                     selectedLgaOrigin = l
                 }
                 binding.originLgaEdit.setText(selectedLgaOrigin?.lgaTitle ?: "")
            }
            50031 -> {
                 val l = data?.extras?.getParcelable<LgaItem>(LgaItem::class.java.simpleName)
                 if (l?.lgaId != selectedLgaResidence?.lgaId) {
                     selectedLgaResidence = l
                 }
                 binding.lgaResidenceEdit.setText(selectedLgaResidence?.lgaTitle ?: "")
            }
        }
    }
    
    /**
     * Clears the field and its text together so the form shows that a new LGA is required.
     */
    private fun clearLgaOrigin() {
        selectedLgaOrigin = null
        binding.originLgaEdit.setText("")
    }
    
    private fun clearLgaResidence() {
        selectedLgaResidence = null
        binding.lgaResidenceEdit.setText("")
    }

    private fun populateMaritalStatuses(types: List<MaritalStatus>) {
        // Sorting by title gives one list for both the adapter and the listener, so a spinner
        // position indexes the same item in each; ArrayAdapter shows each item's toString in
        // tvTitle.
        val sortedMaritalStatusType = types.sortedWith(MaritalStatusComparator())
        val spinnerAdapter = ArrayAdapter(
            requireActivity(),
            R.layout.cell_title_item_only,
            R.id.tvTitle,
            sortedMaritalStatusType.toTypedArray()
        )
        binding.maritalStatusSpinner.adapter = spinnerAdapter
        
        binding.maritalStatusSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, id: Long) {
                // Tracks the user's choice by position in the sorted list.
                maritalStatus = sortedMaritalStatusType[position]
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }

        viewModel?.currentStudent?.let {
            val maritalId = it.firstPcgiverMaritalStatus
            if (!maritalId.isNullOrEmpty()) {
                // The match is found in the unsorted list and then located in the sorted one with
                // indexOf, which uses equals; no match selects position 0.
                val savedStatus = types.find { m -> 
                    it.firstPcgiverMaritalStatus == m.maritalId.toString()
                }
                val position = if (savedStatus != null) sortedMaritalStatusType.indexOf(savedStatus) else 0
                // The selection is rebuilt from the saved id and title, not from the matched item,
                // so a saved status counts as chosen even when it is absent from the list.
                maritalStatus = MaritalStatus(maritalId.toInt(), it.firstPcgiverMaritalStatusTitle)
                binding.maritalStatusSpinner.setSelection(position)
            }
        }
    }

     private fun populateOccupations(types: List<Occupation>) {
        // Same flow as the marital statuses: sorted list, listener by position, then the saved
        // occupation is restored.
        val sortedOccupationTypes = types.sortedWith(OccupationComparator())
        val spinnerAdapter = ArrayAdapter(
            requireActivity(),
            R.layout.cell_title_item_only,
            R.id.tvTitle,
            sortedOccupationTypes.toTypedArray()
        )
        binding.occupationSpinner.adapter = spinnerAdapter

        binding.occupationSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, id: Long) {
                occupation = sortedOccupationTypes[position]
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }

        viewModel?.currentStudent?.let {
            val occId = it.firstPcgiverOccupation
            if (!occId.isNullOrEmpty()) {
                val savedOcc = types.find { o -> 
                    it.firstPcgiverOccupation == o.occupationId.toString()
                }
                val position = if (savedOcc != null) sortedOccupationTypes.indexOf(savedOcc) else 0
                // Restores the selection from the saved id and title, so a saved occupation counts
                // as chosen even if the list lacks it.
                occupation = Occupation(occId.toInt(), it.firstPcgiverOccupationTitle)
                binding.occupationSpinner.setSelection(position)
            }
        }
    }

    /**
     * Generic in T but casts both values to MaritalStatus, so any other type throws
     * ClassCastException. Null titles compare as "" and sort first, and string order is
     * case-sensitive, e.g. "Widowed" sorts before "divorced".
     */
    class MaritalStatusComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            val maritalA = (a as MaritalStatus).maritalTitle ?: ""
            val maritalB = (b as MaritalStatus).maritalTitle ?: ""
            return compareValues(maritalA, maritalB)
        }
    }

    /**
     * Same rules as the marital status comparator, applied to occupation titles.
     */
    class OccupationComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            val occA = (a as Occupation).occupationTitle ?: ""
            val occB = (b as Occupation).occupationTitle ?: ""
            return compareValues(occA, occB)
        }
    }
}
