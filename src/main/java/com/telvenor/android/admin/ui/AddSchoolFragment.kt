/*
 * Collects the details of a new school (name, type, location, category, level, ownership and a
 * state, LGA, ward and city place chain) and submits them through AdminFeatureViewModel. Place
 * values come back from selection or add-ward/city screens started for a result, and
 * onActivityResult matches each result by its request code and stores the picked item. Picking a
 * different state, LGA or ward clears the places below it, so lower picks have to be made again
 * under the new parent. Three LiveData observers drive the rest: utility data fills the spinners,
 * the school list for a chosen state may offer a download, and the add result hands control back
 * to the home screen. Each network request shows the activity's pending dialog, and the observer
 * that receives its answer dismisses it.
 */
package com.telvenor.android.admin.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.telvenor.android.MyApplication
import com.telvenor.android.admin.AdminFeatureViewModel
import com.telvenor.android.binding.AddSchoolBinding
import com.telvenor.android.model.AddCityRS
import com.telvenor.android.model.AddSchoolRequest
import com.telvenor.android.model.AddSchoolResponse
import com.telvenor.android.model.AddWardCityRS
import com.telvenor.android.model.CategoryItem
import com.telvenor.android.model.CityItem
import com.telvenor.android.model.LgaItem
import com.telvenor.android.model.Level
import com.telvenor.android.model.SchoolOwner
import com.telvenor.android.model.SchoolUtilityApiRS
import com.telvenor.android.model.StateItem
import com.telvenor.android.model.WardItem
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.isNetworkConnected
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.showNoInternetDialog
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.android.presentation.utility.startFragmentOptionally
import com.telvenor.android.presentation.utility.showConfirmDialog
import com.telvenor.android.presentation.utility.startFragmentWithIntent
import com.telvenor.myeoapp.R

import org.koin.androidx.viewmodel.ext.android.viewModel

class AddSchoolFragment : BaseFragment() {

    private lateinit var binding: AddSchoolBinding
    private val featureViewModel: AdminFeatureViewModel by viewModel()
    /**
     * The place chain stays null until a picker returns. The pickers and submitSchool check it
     * top-down (state, lga, ward, city), and the first missing level decides the toast.
     */
    private var state: StateItem? = null
    private var lga: LgaItem? = null
    private var ward: WardItem? = null
    private var city: CityItem? = null
    /**
     * Set only by the spinner listeners, and only for an item whose title is non-empty. They
     * supply the ids sent for category, level and ownership.
     */
    private var schoolLevel: Level? = null
    private var schoolCategory: CategoryItem? = null
    private var schoolOwnership: SchoolOwner? = null
    /**
     * Backing lists for the three spinners. An index in a list equals the spinner position, which
     * is how the listeners find the chosen item.
     */
    private val schoolLevels: MutableList<Level> = ArrayList()
    private val schoolCategories: MutableList<CategoryItem> = ArrayList()
    private val schoolOwnerships: MutableList<SchoolOwner> = ArrayList()

    override fun getViewModel(): AdminFeatureViewModel = featureViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = AddSchoolBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each request code here is the one passed to startFragmentOptionally by the method that
     * opened the screen. Any result other than RESULT_OK is ignored, so the current picks stay
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Code 1001 is shared by searchWard and searchCity. Extras are keyed by the simple
            // class name: an AddWardCityRS sets both ward and city, and an AddCityRS sets only
            // city. Neither path clears anything, and state and LGA are kept.
            1001 -> if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.extras != null && data.extras!!.containsKey(AddWardCityRS::class.java.simpleName)) {
                    val wardCityRS = data.extras?.getParcelable<AddWardCityRS>(AddWardCityRS::class.java.simpleName)
                    ward = wardCityRS?.ward_item
                    city = wardCityRS?.city_item
                    binding.edtWard.setText(ward?.wardTitle ?: "")
                    binding.edtCity.setText(city?.cityTitle ?: "")
                }
                if (data != null && data.extras != null && data.extras!!.containsKey(AddCityRS::class.java.simpleName)) {
                    val cityRS = data.extras?.getParcelable<AddCityRS>(AddCityRS::class.java.simpleName)
                    city = cityRS?.city_item
                    binding.edtCity.setText(city?.cityTitle ?: "")
                }
            }
            5002 -> if (resultCode == Activity.RESULT_OK) {
                // With no extras, stateItem stays null. A null id differs from any current id, so
                // the state and every level below it are cleared. Choosing the same state again
                // (for example id 7, then 7) keeps the LGA, ward and city.
                var stateItem: StateItem? = null
                if (data != null && data.extras != null) {
                    stateItem = data.extras!!.getParcelable(StateItem::class.java.simpleName)
                }
                if (stateItem?.stateId != state?.stateId) {
                    state = stateItem
                    clearLga()
                    clearWard()
                    clearCity()
                }
                binding.edtState.setText(state?.stateTitle ?: "")
                (activity as BaseActivity).showPendingDialog()
                // The school list is reloaded on every OK result, even when the state did not
                // change. The dialog shown just above is dismissed in onListLoaded.
                featureViewModel.loadSchoolListForState(state?.stateId.toString())
            }
            5003 -> if (resultCode == Activity.RESULT_OK) {
                var lgaItem: LgaItem? = null
                if (data != null && data.extras != null) {
                    lgaItem = data.extras!!.getParcelable(LgaItem::class.java.simpleName)
                }
                // A new LGA clears ward and city but keeps the state. Picking the same LGA keeps
                // everything.
                if (lgaItem?.lgaId != lga?.lgaId) {
                    lga = lgaItem
                    clearWard()
                    clearCity()
                }
                binding.edtLga.setText(lga?.lgaTitle ?: "")
            }
            5004 -> if (resultCode == Activity.RESULT_OK) {
                var wardItem: WardItem? = null
                if (data != null && data.extras != null) {
                    wardItem = data.extras!!.getParcelable(WardItem::class.java.simpleName)
                }
                if (wardItem?.wardId != ward?.wardId) {
                    ward = wardItem
                    clearCity()
                }
                // Despite its name, oldWardTitle holds the title of the ward now stored. A ward
                // with an empty title shows the unknown label, while a cleared (null) ward leaves
                // the field blank.
                val oldWardTitle = ward?.wardTitle
                binding.edtWard.setText(oldWardTitle ?: "")
                if (ward != null && oldWardTitle != null && oldWardTitle.isEmpty()) binding.edtWard.setText(getString(R.string.unknown))
            }
            5005 -> if (resultCode == Activity.RESULT_OK) {
                var cityItem: CityItem? = null
                if (data != null && data.extras != null) {
                    cityItem = data.extras!!.getParcelable(CityItem::class.java.simpleName)
                }
                // City is stored with no id comparison, because nothing below it needs clearing.
                // The same empty-title rule as for ward applies to the label.
                city = cityItem
                val oldWardTitle = city?.cityTitle
                binding.edtCity.setText(oldWardTitle ?: "")
                if (city != null && oldWardTitle != null && oldWardTitle.isEmpty()) binding.edtCity.setText(getString(R.string.unknown))
            }
        }
    }

    /**
     * setUp runs here, after onCreateView has returned, because observeViewModel needs
     * viewLifecycleOwner and the listeners need the binding.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUp()
    }

    private fun setUp() {
        // Observers are registered before loadStates sends its request and before any click
        // listener can start another one.
        setUpToolbar()
        observeViewModel()
        loadStates()
        setClickListeners()
    }

    /**
     * Each clear helper resets both the field and the shown text, so validation and display agree
     * after a parent place changes.
     */
    private fun clearCity() {
        city = null
        binding.edtCity.setText("")
    }

    private fun clearLga() {
        lga = null
        binding.edtLga.setText("")
    }

    private fun clearWard() {
        ward = null
        binding.edtWard.setText("")
    }

    /**
     * Requests the add-school utility data. The answer reaches onSchoolTypesLoaded, which
     * dismisses this dialog and fills the spinners.
     */
    private fun loadStates() {
        (activity as BaseActivity).showPendingDialog()
        featureViewModel.loadAddSchoolUtilityData()
    }

    private fun reset() {
        // Nothing is kept that needs resetting before leaving for the download.
    }

    private fun populateSpinners(addSchoolUtilityRS: SchoolUtilityApiRS) {
        // Each list gets a prompt at index 0 with an empty id. submitSchool rejects position 0 in
        // every spinner, so the prompt never reaches the request. Each call clears the lists
        // before filling them.
        schoolLevels.clear()
        schoolCategories.clear()
        schoolOwnerships.clear()
        schoolLevels.add(0, Level("", getString(R.string.select_school_level)))
        schoolCategories.add(0, CategoryItem("", getString(R.string.select_school_category)))
        schoolOwnerships.add(0, SchoolOwner("", getString(R.string.select_school_ownership)))
        // A null list from the response becomes empty, leaving only the prompt row. For example,
        // three levels give four rows, and the real levels sit at positions 1 to 3.
        schoolLevels.addAll(if (addSchoolUtilityRS.schoolLevelList != null) addSchoolUtilityRS.schoolLevelList!! else emptyList())
        schoolCategories.addAll(if (addSchoolUtilityRS.schoolCategoryList != null) addSchoolUtilityRS.schoolCategoryList!! else emptyList())
        schoolOwnerships.addAll(if (addSchoolUtilityRS.schoolOwnerList != null) addSchoolUtilityRS.schoolOwnerList!! else emptyList())
        // The adapter gets an array copy of the list, so later changes to the list do not show
        // until populateSpinners runs again. Each row shows the item's toString in tvTitle.
        var adapter: ArrayAdapter<*> = ArrayAdapter(
                activity!!,
                R.layout.cell_title_item_only, R.id.tvTitle,
                schoolLevels.toTypedArray<Level>()
        )
        binding.spinnerSchoolLevel.adapter = adapter
        // The listener stores whichever item sits at the selected position when its title is
        // non-empty. submitSchool guards on spinner position, not on this field.
        binding.spinnerSchoolLevel.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val level = schoolLevels[position]
                if (level.levelTitle != null && level.levelTitle!!.isNotEmpty()) {
                    setSchoolLevel(level)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        adapter = ArrayAdapter(
                activity!!,
                R.layout.cell_title_item_only, R.id.tvTitle,
                schoolCategories.toTypedArray<CategoryItem>()
        )
        binding.spinnerSchoolCategory.adapter = adapter
        binding.spinnerSchoolCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val categoryItem = schoolCategories[position]
                if (categoryItem.catTitle != null && categoryItem.catTitle!!.isNotEmpty()) {
                    setSchoolCategory(categoryItem)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        adapter = ArrayAdapter(
                activity!!,
                R.layout.cell_title_item_only, R.id.tvTitle,
                schoolOwnerships.toTypedArray<SchoolOwner>()
        )
        binding.spinnerSchoolOwnership.adapter = adapter
        binding.spinnerSchoolOwnership.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val schoolOwner = schoolOwnerships[position]
                // A null ownerTitle counts the same as an empty one, so such an item is never
                // stored.
                if (schoolOwner.ownerTitle?.isNotEmpty() == true) {
                    setSchoolOwnership(schoolOwner)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * The place fields act as buttons: tapping one opens a picker instead of letting the user
     * type.
     */
    private fun setClickListeners() {
        binding.edtState.setOnClickListener { onStateClick() }
        binding.edtLga.setOnClickListener { onLgaClick() }
        binding.edtWard.setOnClickListener { onWardClick() }
        binding.edtCity.setOnClickListener { onCityClick() }
        binding.edtAddCity.setOnClickListener { onCitySearchClick() }
        binding.edtAddWardCity.setOnClickListener { onWardSearchClick() }
        binding.btnSave.setOnClickListener { onSubmitClick() }
    }

    private fun onCitySearchClick() {
        searchCity()
    }

    private fun onWardSearchClick() {
        searchWard()
    }

    private fun onSubmitClick() {
        submitSchool()
    }

    private fun onCityClick() {
        pickCity(false)
    }

    private fun onWardClick() {
        pickWard(false)
    }

    private fun onLgaClick() {
        pickLga(false)
    }

    private fun onStateClick() {
        // The state picker is the only place picker with no prerequisite, so it is where the chain
        // starts.
        val intent: Intent = ScreenNavigator.createEnrollmentCommonSelectionIntent(activity!!, 5002)
        startFragmentOptionally(this, intent, 5002)
    }

    /**
     * Needs both state and LGA. When both are missing, only the state toast shows. Click handlers
     * pass fromSearch as false.
     */
    private fun pickWard(fromSearch: Boolean?) {
        if (state == null) {
            if (activity != null) showCustomToast(requireActivity(), getString(R.string.select_state))
            return
        }
        if (lga == null) {
            if (activity != null) showCustomToast(requireActivity(), getString(R.string.select_lga))
            return
        }
        val stateId = state?.stateId.toString()
        val lgaId = lga?.lgaId.toString()
        // Only state and LGA ids are filled in. The ward and extra slots are null because the ward
        // is what is being chosen.
        val intent: Intent = ScreenNavigator.createEnrollmentCommonSelectionIntent(activity!!, 5004, stateId, lgaId, null, null, fromSearch)
        startFragmentOptionally(this@AddSchoolFragment, intent, 5004)
    }

    /**
     * Needs only the state. The LGA list is scoped by the state id passed in the intent.
     */
    private fun pickLga(fromSearch: Boolean) {
        if (state == null) {
            if (activity != null) showCustomToast(requireActivity(), getString(R.string.select_state))
            return
        }
        val stateId = state?.stateId.toString()
        val intent: Intent = ScreenNavigator.createEnrollmentCommonSelectionIntent(activity!!, 5003, stateId, null, null, null, fromSearch)
        startFragmentOptionally(this@AddSchoolFragment, intent, 5003)
    }

    /**
     * Needs state, LGA and ward, in that order. All three ids scope the city list.
     */
    private fun pickCity(fromSearch: Boolean?) {
        if (state == null) {
            if (activity != null) showCustomToast(requireActivity(), getString(R.string.select_state))
            return
        }
        if (lga == null) {
            if (activity != null) showCustomToast(requireActivity(), getString(R.string.select_lga))
            return
        }
        if (ward == null) {
            if (activity != null) showCustomToast(requireActivity(), getString(R.string.select_ward))
            return
        }
        val stateId = state?.stateId.toString()
        val lgaId = lga?.lgaId.toString()
        val wardId = ward?.wardId.toString()
        val intent: Intent = ScreenNavigator.createEnrollmentCommonSelectionIntent(activity!!, 5005, stateId, lgaId, wardId, null, fromSearch)
        startFragmentOptionally(this@AddSchoolFragment, intent, 5005)
    }

    private fun setSchoolLevel(level: Level?) {
        schoolLevel = level
    }

    private fun setSchoolCategory(category: CategoryItem?) {
        schoolCategory = category
    }

    private fun setSchoolOwnership(owner: SchoolOwner?) {
        schoolOwnership = owner
    }

    /**
     * Checks run in a fixed order (five spinners, where position 0 is the prompt, then the name,
     * then the place chain), and the first failure toasts and returns. So each tap shows one
     * message: with no name and no state, only the name message appears.
     */
    private fun submitSchool() {
        val schoolName = binding.edtSchoolName.text.toString()
        if (binding.spinnerSchoolType.selectedItemPosition == 0) {
            if (activity != null) showCustomToast(requireActivity(), getString(R.string.select_school_type))
            return
        }
        if (binding.spinnerSchoolLocation.selectedItemPosition == 0) {
            if (activity != null) showCustomToast(requireActivity(), getString(R.string.select_school_location))
            return
        }
        if (binding.spinnerSchoolCategory.selectedItemPosition == 0) {
            if (activity != null) showCustomToast(requireActivity(), getString(R.string.select_school_category))
            return
        }
        if (binding.spinnerSchoolLevel.selectedItemPosition == 0) {
            if (activity != null) showCustomToast(requireActivity(), getString(R.string.select_school_level))
            return
        }
        if (binding.spinnerSchoolOwnership.selectedItemPosition == 0) {
            if (activity != null) showCustomToast(requireActivity(), getString(R.string.select_school_ownership))
            return
        }
        if (schoolName.isEmpty()) {
            if (activity != null) showCustomToast(requireActivity(), getString(R.string.school_name_error))
            return
        }
        if (state == null) {
            if (activity != null) showCustomToast(requireActivity(), getString(R.string.select_state))
            return
        }
        if (lga == null) {
            if (activity != null) showCustomToast(requireActivity(), getString(R.string.select_lga))
            return
        }
        if (ward == null) {
            if (activity != null) showCustomToast(requireActivity(), getString(R.string.select_ward))
            return
        }
        if (city == null) {
            if (activity != null) showCustomToast(requireActivity(), getString(R.string.select_city))
            return
        }
        // Type and location are sent as the text of the selected item. Category, level and
        // ownership are sent as ids from the stored fields, with an empty string if a field is
        // null.
        val schoolType = binding.spinnerSchoolType.selectedItem.toString()
        val schoolCategoryId = schoolCategory?.catId ?: ""
        val schoolLocation = binding.spinnerSchoolLocation.selectedItem.toString()
        val schoolLevelId = schoolLevel?.levelId ?: ""
        val schoolOwnershipId = schoolOwnership?.ownerId ?: ""
        val stateId = state?.stateId.toString()
        val lgaId = lga?.lgaId.toString()
        val wardId = ward?.wardId.toString()
        val cityId = city?.cityId.toString()
        // Arguments are positional: an action string and two fixed strings come first, then the
        // form values in the order the request expects.
        val request = AddSchoolRequest(
                "add_school", "YOUR_API_USERNAME", "YOUR_API_PASSWORD",
                schoolType, schoolCategoryId, schoolLocation, schoolLevelId, schoolOwnershipId, schoolName,
                stateId, lgaId, wardId, cityId
        )
        (activity as BaseActivity).showPendingDialog()
        // The reply arrives through addSchoolResult and is handled in onSubmitResult, which also
        // dismisses this dialog.
        featureViewModel.addSchool(request)
    }

    /**
     * Casts the host to HomeActivity, so this fragment must run inside HomeActivity. It is skipped
     * while the activity is finishing.
     */
    private fun openHome(response: AddSchoolResponse) {
        if (activity != null && !requireActivity().isFinishing) (activity as HomeActivity).onSchoolAdded(response)
    }

    /**
     * Offered when the chosen state has an empty school list. The confirm button leads to
     * onDownloadConfirmed, and cancel only closes the dialog and keeps the form.
     */
    private fun showNoDataDialog() {

        if (activity != null) {
            showConfirmDialog(
                    requireActivity(),
                    getString(R.string.app_name),
                    getString(R.string.no_data_found_for_state_warning),
                    getString(R.string.download_now),
                    { dialog: DialogInterface?, which: Int -> onDownloadConfirmed(dialog, which) }, getString(R.string.cancel),
                    { dialog: DialogInterface?, which: Int -> onCancelClick(dialog, which) }
            )
        }
    }

    /**
     * Dismisses the dialog and sets MyApplication.launchCount before starting the home intent,
     * which is created with its flag set to true.
     */
    private fun onDownloadConfirmed(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
        reset()
        MyApplication.launchCount = 4
        startFragmentWithIntent(
                this@AddSchoolFragment,
                ScreenNavigator.createHomeIntent(activity!!, true)
        )
    }

    private fun onCancelClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }

    /**
     * The toolbar back arrow passes to the activity's back handling, so leaving this way behaves
     * like the system back button.
     */
    private fun setUpToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.add_new_school)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbar.toolbar.setNavigationOnClickListener { onNavBackClick() }
    }

    private fun onNavBackClick() {
        if (activity != null) requireActivity().onBackPressed()
    }

    /**
     * The network check comes first, so when offline the no-internet dialog shows even if no ward
     * is chosen. Unlike pickCity, only the ward is required, and empty strings fill the state and
     * LGA slots.
     */
    private fun searchCity() {
        if (activity != null && isNetworkConnected(requireActivity())) {
            if (ward == null) {
                if (activity != null) showCustomToast(requireActivity(), getString(R.string.select_ward))
                return
            }
            val wardId = ward?.wardId.toString()
            val intent: Intent = ScreenNavigator.createAddWardCityIntent(activity!!, "city", "", "", wardId)
            startFragmentOptionally(this, intent, 1001)
        } else {
            if (activity != null) showNoInternetDialog(requireActivity())
        }
    }

    /**
     * Needs state and LGA when online. Its result under code 1001 can set ward and city together.
     */
    private fun searchWard() {
        if (activity != null && isNetworkConnected(requireActivity())) {
            if (state == null) {
                if (activity != null) showCustomToast(requireActivity(), getString(R.string.select_state))
                return
            }
            if (lga == null) {
                if (activity != null) showCustomToast(requireActivity(), getString(R.string.select_lga))
                return
            }
            val stateId = state?.stateId.toString()
            val lgaId = lga?.lgaId.toString()
            val intent: Intent = ScreenNavigator.createAddWardCityIntent(activity!!, "ward_city", stateId, lgaId)
            startFragmentOptionally(this, intent, 1001)
        } else {
            if (activity != null) showNoInternetDialog(requireActivity())
        }
    }

    /**
     * All three observers are tied to the view lifecycle, so they stop when the view is destroyed.
     * Null utility data and null add results are dropped, while the school list is passed on as it
     * is.
     */
    private fun observeViewModel() {
        featureViewModel.addSchoolUtilityData.observe(viewLifecycleOwner) { addSchoolUtilityRS: SchoolUtilityApiRS? -> if (addSchoolUtilityRS != null) onSchoolTypesLoaded(addSchoolUtilityRS) }
        featureViewModel.schoolList.observe(viewLifecycleOwner) { schoolItems -> onListLoaded(schoolItems) }
        featureViewModel.addSchoolResult.observe(viewLifecycleOwner) { addSchoolResponse: AddSchoolResponse? -> if (addSchoolResponse != null) onSubmitResult(addSchoolResponse) }
    }

    /**
     * Dismisses the dialog opened by loadStates before refilling the spinners. populateSpinners
     * clears the lists first, so a repeat delivery does not duplicate rows.
     */
    private fun onSchoolTypesLoaded(addSchoolUtilityRS: SchoolUtilityApiRS) {
        if (activity != null && !requireActivity().isFinishing) (activity as BaseActivity).dismissProgressDialog()
        populateSpinners(addSchoolUtilityRS)
    }

    private fun onListLoaded(schoolItems: List<*>?) {
        // Closes the dialog opened when a state was picked.
        if (activity != null && !requireActivity().isFinishing) (activity as BaseActivity).dismissProgressDialog()
        // Only an empty (not a missing) list means the state has no downloaded data.
        if (schoolItems != null && schoolItems.isEmpty()) showNoDataDialog()
    }

    /**
     * On success, shows an alert toast and hands the response to HomeActivity. On failure, shows
     * the server message and leaves the form filled so the user can correct it and submit again.
     */
    private fun onSubmitResult(addSchoolResponse: AddSchoolResponse) {
        if (activity != null && !requireActivity().isFinishing) (activity as BaseActivity).dismissProgressDialog()
        if (addSchoolResponse.isStatus()) {
            if (activity != null) showAlertToast(requireActivity(), addSchoolResponse.message ?: "")
            openHome(addSchoolResponse)
        } else {
            if (activity != null) showCustomToast(requireActivity(), addSchoolResponse.message ?: "")
        }
    }
}
