/*
 * Edits one school cook's details within the enrollment draft that is shared through
 * EnrollmentViewModel. On start it reads an optional cook passed in the arguments, asks the view
 * model for the bank list, and fills the form from that cook. The bank list arrives through an
 * observer and backs the bank picker dialog. On submit the form is checked field by field, then
 * copied into the cook. The cook is then placed in the draft's school_cooks, the draft is saved,
 * and the hosting activity is asked to return to its cook list.
 */
package com.telvenor.android.presentation.schoolfinalize.cook

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.telvenor.android.binding.SchoolFinalizeBinding
import com.telvenor.android.model.Bank
import com.telvenor.android.model.BankListRS
import com.telvenor.android.model.CookInfo
import com.telvenor.android.model.UploadSchoolInfoItem
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.schoolfinalize.EnrollmentSchoolDetailActivity
import com.telvenor.android.presentation.schoolfinalize.EnrollmentViewModel
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.showDialog
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SchoolFinalizeFragment : BaseFragment() {

    /**
     * Obtained with sharedViewModel, so it is the host activity's EnrollmentViewModel; draftSchool
     * and bankList are shared with the other enrollment screens.
     */
    private val schoolViewModel: EnrollmentViewModel by sharedViewModel()

    private lateinit var binding: SchoolFinalizeBinding

    /**
     * Cook being edited; null when no argument was passed, in which case submitForm creates a new
     * UploadSchoolInfoItem.
     */
    private var cook: UploadSchoolInfoItem? = null

    /**
     * Flag read by the host through isDataChanged; set true after a successful save or a confirmed
     * leave, false when a leave is cancelled.
     */
    private var dataChanged = false

    /**
     * Filled only by onBanksLoaded; its indexes must match the item positions shown by
     * showBankDialog, because onBankSelected looks a bank up by position.
     */
    private val banks: MutableList<Bank> = mutableListOf()
    /**
     * Chosen bank, either rebuilt from the cook's bankId in populateForm or picked in the dialog;
     * submitForm refuses to save while it is null.
     */
    private var selectedBank: Bank? = null

    override fun getViewModel(): EnrollmentViewModel {
        return schoolViewModel
    }

    /**
     * Runs after onCreateView, so binding is already inflated when initialize touches views.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initialize()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SchoolFinalizeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Initialize variables and UI
     */
    private fun initialize() {
        // Toolbar
        setupToolbar()

        // Retrieve bundle
        if (arguments?.containsKey(UploadSchoolInfoItem::class.java.simpleName) == true) {
            // Read under the same simple-class-name key that was checked just above.
            cook = arguments?.getParcelable(UploadSchoolInfoItem::class.java.simpleName)
            Logger.logDebug("Cook Received : $cook")
        }

        // Observe banks
        observeBanks()

        // Bind listeners
        bindListeners()

        // Load bank list
        (activity as BaseActivity).showPendingDialog()
        // The result is delivered to the observer registered just before, which then dismisses the
        // progress dialog.
        schoolViewModel.loadBankList()

        // Populate form
        populateForm()
    }

    /**
     * Bind listeners
     */
    private fun bindListeners() {
        binding.submitButton.setOnClickListener { submitForm() }

        binding.bankSelectedInput.setOnClickListener { showBankDialog() }
    }

    /**
     * Populate values from cook to views
     */
    private fun populateForm() {
        // Without a cook, every field keeps its layout default, so a new cook starts blank.
        if (cook == null)
            return

        // Every spinner below uses the same mapping: position 1 for the matching text, 2 for any
        // other non-empty text, and 0 is left untouched when the value is empty. For example,
        // gender "Female" selects 2, and an empty gender stays at 0, which submitForm rejects.
        if (cook?.cookInfo?.gender.isNullOrEmpty().not()) {
            // The stored value comes from selectedItem.toString() in submitForm, so it matches
            // only if the spinner's item text at position 1 is exactly this string.
            if (cook?.cookInfo?.gender == "Male") {
                binding.genderSpinner.setSelection(1)
            } else {
                binding.genderSpinner.setSelection(2)
            }
        }

        if (cook?.cookInfo?.childMealsPlateBowl.isNullOrEmpty()
                .not()
        ) {
            if (cook?.cookInfo?.childMealsPlateBowl == "Yes") {
                binding.childMealSpinner.setSelection(1)
            } else {
                binding.childMealSpinner.setSelection(2)
            }
        }

        if (cook?.cookInfo?.incomeOtherSource.isNullOrEmpty()
                .not()
        ) {
            if (cook?.cookInfo?.incomeOtherSource == "Yes") {
                binding.incomeOtherSpinner.setSelection(1)
            } else {
                binding.incomeOtherSpinner.setSelection(2)
            }
        }

        if (cook?.cookInfo?.otherIncomeActivities.isNullOrEmpty()
                .not()
        ) {
            if (cook?.cookInfo?.otherIncomeActivities == "Yes") {
                binding.activitiesSpinner.setSelection(1)
            } else {
                binding.activitiesSpinner.setSelection(2)
            }
        }

        if (cook?.cookInfo?.childReceiveNhgsfp.isNullOrEmpty()
                .not()
        ) {
            if (cook?.cookInfo?.childReceiveNhgsfp == "Yes") {
                binding.freeMealSpinner.setSelection(1)
            } else {
                binding.freeMealSpinner.setSelection(2)
            }
        }

        if (cook?.cookInfo?.whereDoCookMeal.isNullOrEmpty().not()) {
            if (cook?.cookInfo?.whereDoCookMeal == "Yes") {
                binding.cookMealSpinner.setSelection(1)
            } else {
                binding.cookMealSpinner.setSelection(2)
            }
        }

        if (cook?.cookInfo?.receivedTrainingMealNhgsfp.isNullOrEmpty().not()) {
            if (cook?.cookInfo?.receivedTrainingMealNhgsfp == "Yes") {
                binding.trainingSpinner.setSelection(1)
            } else {
                binding.trainingSpinner.setSelection(2)
            }
        }

        if (cook?.cookInfo?.doHaveContractFoodChildren.isNullOrEmpty()
                .not()
        ) {
            if (cook?.cookInfo?.doHaveContractFoodChildren == "Yes") {
                binding.contractSpinner.setSelection(1)
            } else {
                binding.contractSpinner.setSelection(2)
            }
        }

        if (cook?.cookInfo?.howFarLiveFromSchool.isNullOrEmpty()
                .not()
        ) {
            if (cook?.cookInfo?.howFarLiveFromSchool == "Yes") {
                binding.liveFromSchoolSpinner.setSelection(1)
            } else {
                binding.liveFromSchoolSpinner.setSelection(2)
            }
        }

        // Missing values become empty text, so the empty checks in submitForm flag them.
        binding.bankAccountNameInput.setText(cook?.cookInfo?.bankAccountName ?: "")
        binding.accountNumberInput.setText(cook?.accountNumber ?: "")
        binding.bvnInput.setText(cook?.cookInfo?.bvn ?: "")

        binding.howLongCookingInput.setText(cook?.cookInfo?.howLongCooking ?: "")
        binding.howOftenFeedInput.setText(cook?.cookInfo?.howOftenFeedChildMonth ?: "")
        binding.howManyFeedInput.setText(cook?.cookInfo?.howManyDoFeed ?: "")
        binding.incomeFromSchoolInput.setText(cook?.cookInfo?.incomeFromSchoolFeed ?: "")
        binding.monthlyIncomeInput.setText(cook?.cookInfo?.monthlyIncome ?: "")

        // Bank
        if (cook?.bankId.isNullOrEmpty().not()) {
            // bankId must hold a decimal integer; toInt() throws NumberFormatException on any
            // other text. The non-null assertion is safe only because of the empty check above.
            selectedBank = Bank(cook?.bankId!!.toInt(), "", cook?.bank ?: "")
            binding.bankSelectedInput.setText(selectedBank?.manageBankingTitle ?: "")
        }
    }

    /**
     * Validates the inputs in a fixed order, so only the first failing field gets a toast. Nothing
     * is written to the cook, the draft or dataChanged until every check passes.
     */
    private fun submitForm() {
        // bvn is never validated, so an empty value is stored as is.
        val bvn = binding.bvnInput.text.toString()
        val bankAccountName = binding.bankAccountNameInput.text.toString()
        val accountNumber = binding.accountNumberInput.text.toString()
        val howLongCooking = binding.howLongCookingInput.text.toString()
        val howOftenFeed = binding.howOftenFeedInput.text.toString()
        val howManyFeed = binding.howManyFeedInput.text.toString()
        val incomeFromSchool = binding.incomeFromSchoolInput.text.toString()
        val monthlyIncome = binding.monthlyIncomeInput.text.toString()

        // Checks
        if (binding.genderSpinner.selectedItemPosition == 0) {
            activity?.showCustomToast(getString(R.string.validation_gender))
            return
        }

        if (binding.childMealSpinner.selectedItemPosition == 0) {
            activity?.showCustomToast(getString(R.string.children_meal_info))
            return
        }

        if (bankAccountName.isEmpty()) {
            activity?.showCustomToast(getString(R.string.validation_bank_full_name))
            return
        }

        if (selectedBank == null) {
            activity?.showCustomToast(getString(R.string.bank_select))
            return
        }

        if (accountNumber.isEmpty()) {
            activity?.showCustomToast(getString(R.string.validation_account_number))
            return
        }

        if (binding.incomeOtherSpinner.selectedItemPosition == 0) {
            activity?.showCustomToast(getString(R.string.other_income_source))
            return
        }

        if (binding.activitiesSpinner.selectedItemPosition == 0) {
            activity?.showCustomToast(getString(R.string.income_generation_activities))
            return
        }

        if (howLongCooking.isEmpty()) {
            activity?.showCustomToast(getString(R.string.cooking_in_program))
            return
        }

        if (howOftenFeed.isEmpty()) {
            activity?.showCustomToast(getString(R.string.feed_children_in_month))
            return
        }

        if (binding.freeMealSpinner.selectedItemPosition == 0) {
            activity?.showCustomToast(getString(R.string.do_you_have_child_who_get_free_meal))
            return
        }

        if (howManyFeed.isEmpty()) {
            activity?.showCustomToast(getString(R.string.how_many_children_do_you_feed))
            return
        }

        if (incomeFromSchool.isEmpty()) {
            activity?.showCustomToast(getString(R.string.validation_income_from_school_feed))
            return
        }

        if (monthlyIncome.isEmpty()) {
            activity?.showCustomToast(getString(R.string.validation_monthly_income))
            return
        }

        if (binding.cookMealSpinner.selectedItemPosition == 0) {
            activity?.showCustomToast(getString(R.string.cook_meal_info))
            return
        }

        if (binding.trainingSpinner.selectedItemPosition == 0) {
            activity?.showCustomToast(getString(R.string.meal_training))
            return
        }

        if (binding.contractSpinner.selectedItemPosition == 0) {
            activity?.showCustomToast(getString(R.string.food_contract))
            return
        }

        if (binding.liveFromSchoolSpinner.selectedItemPosition == 0) {
            activity?.showCustomToast(getString(R.string.live_from_school))
            return
        }

        // Populate values into object
        if (cook == null) {
            // Created only here, so a new cook has no formId set by this code, and the draft
            // lookup below cannot match it.
            cook = UploadSchoolInfoItem()
        }

        cook?.accountNumber = accountNumber
        // selectedBank is non-null here because the check above returned early when it was null.
        cook?.bankId = selectedBank?.manageBankingId.toString()
        cook?.bank = selectedBank?.manageBankingTitle ?: ""

        if (cook?.cookInfo == null) {
            cook?.cookInfo = CookInfo()
        }

        cook?.cookInfo?.bankAccountName = bankAccountName
        cook?.cookInfo?.bvn = bvn
        // The spinner's display text is stored directly, and populateForm later compares that text
        // with "Male" or "Yes".
        cook?.cookInfo?.gender = binding.genderSpinner.selectedItem?.toString()
        cook?.cookInfo?.childMealsPlateBowl = binding.childMealSpinner.selectedItem?.toString()
        cook?.cookInfo?.incomeOtherSource = binding.incomeOtherSpinner.selectedItem?.toString()
        cook?.cookInfo?.otherIncomeActivities =
            binding.activitiesSpinner.selectedItem?.toString()

        cook?.cookInfo?.howLongCooking = howLongCooking
        cook?.cookInfo?.howOftenFeedChildMonth = howOftenFeed
        cook?.cookInfo?.howManyDoFeed = howManyFeed
        cook?.cookInfo?.incomeFromSchoolFeed = incomeFromSchool
        cook?.cookInfo?.monthlyIncome = monthlyIncome

        cook?.cookInfo?.childReceiveNhgsfp = binding.freeMealSpinner.selectedItem?.toString()
        cook?.cookInfo?.whereDoCookMeal = binding.cookMealSpinner.selectedItem?.toString()
        cook?.cookInfo?.receivedTrainingMealNhgsfp = binding.trainingSpinner.selectedItem?.toString()
        cook?.cookInfo?.doHaveContractFoodChildren =
            binding.contractSpinner.selectedItem?.toString()
        cook?.cookInfo?.howFarLiveFromSchool =
            binding.liveFromSchoolSpinner.selectedItem?.toString()

        // Set into draft
        val draftSchool = schoolViewModel.draftSchool
        // Matches by formId. A cook whose formId is null never matches, because the comparison
        // yields null, not true. Such a cook is always appended as a new entry.
        val existingCook = draftSchool?.school_cooks?.firstOrNull {
            it.formId?.contentEquals(cook?.formId ?: "") == true
        }

        // An update removes the old entry and appends the edited one, so the updated cook moves to
        // the end of school_cooks. When draftSchool or school_cooks is null, nothing is stored,
        // yet saveDraft still runs.
        if (existingCook != null) {
            // Update existing cook
            draftSchool?.school_cooks?.indexOf(existingCook)?.let { draftSchool.school_cooks?.removeAt(it) }
            draftSchool?.school_cooks?.add(cook!!)
        } else {
            // Add new cook
            draftSchool?.school_cooks?.add(cook!!)
        }

        // Save draft
        schoolViewModel.saveDraft()
        // Marks the form as changed only after the draft is saved. Any activity other than the two
        // matched below gets no navigation.
        setDataChanged(true)

        // Go back
        when (activity) {
            is HomeActivity -> (activity as HomeActivity).popCookListFragment()
            is EnrollmentSchoolDetailActivity -> (activity as EnrollmentSchoolDetailActivity).popCookListFragment()
        }
    }

    /**
     * Show bank dialog
     */
    private fun showBankDialog() {
        // Built in the same order as banks, so a dialog position maps straight back to
        // banks[position]. Before the list loads, both lists are empty and the dialog shows no
        // items.
        val bankNames: MutableList<String> = mutableListOf()
        for (bank in banks) {
            bankNames.add(bank.manageBankingTitle ?: "")
        }

        // context!! throws if the fragment is not attached when the field is clicked.
        AlertDialog.Builder(context!!, R.style.MyDialogTheme)
            .setTitle(getString(R.string.school_bank))
            .setItems(bankNames.toTypedArray()) { _, position: Int ->
                onBankSelected(position)
            }
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * On bank selected
     * @param position
     */
    private fun onBankSelected(position: Int) {
        // position comes from the dialog item built from the same banks list, so it is within
        // range while banks is unchanged.
        selectedBank = banks[position]
        binding.bankSelectedInput.setText(selectedBank?.manageBankingTitle ?: "")
    }

    /**
     * Observe banks
     */
    private fun observeBanks() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; it must be
        // registered before loadBankList for the result to arrive here.
        schoolViewModel.bankList.observe(viewLifecycleOwner) {
            onBanksLoaded(it)
        }
    }

    /**
     * Banks received
     * @param bankListRS
     */
    private fun onBanksLoaded(bankListRS: BankListRS?) {
        // A null result returns before the progress dialog is dismissed, so that dialog stays
        // open.
        if (bankListRS == null) {
            return
        }

        (activity as BaseActivity).dismissProgressDialog()

        // Clearing first means each new result replaces the list instead of appending duplicates.
        // A null list inside the response leaves banks empty.
        banks.clear()
        banks.addAll(bankListRS.list ?: mutableListOf())
    }

    /**
     * Setup toolbar
     */
    private fun setupToolbar() {
        // Back navigation goes through the activity's onBackPressed, which the host can route to
        // confirmLeave.
        binding.toolbarLayout.tvTitle.text = getString(R.string.school_cook_info)
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Confirm leave
     */
    fun confirmLeave() {
        // Asks the user whether to leave. OK sets dataChanged to true before calling onBackPressed
        // again, and Cancel dismisses the dialog and sets it to false. The host can read this
        // through isDataChanged.
        activity?.showDialog(
            getString(R.string.app_name),
            getString(R.string.back_press_validation),
            getString(R.string.ok),
            { _: DialogInterface?, _: Int ->
                setDataChanged(true)
                // The flag is set first so that this second back press reads the updated value.
                activity?.onBackPressed()
            },
            getString(R.string.cancel),
            { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                setDataChanged(false)
            }
        )
    }

    /**
     * Returns the flag maintained by submitForm and confirmLeave.
     */
    fun isDataChanged(): Boolean {
        return dataChanged
    }

    /**
     * Public so the host can also reset the flag.
     */
    fun setDataChanged(dataChanged: Boolean) {
        this.dataChanged = dataChanged
    }
}
