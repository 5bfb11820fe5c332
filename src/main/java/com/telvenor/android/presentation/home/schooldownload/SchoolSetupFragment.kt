/*
 * Lets the user pick a school, either by narrowing state, LGA, ward and polling unit in separate
 * selection screens or by typing into an autocomplete list of locally stored schools, and then
 * opens the school detail screen for it. The LGA, ward, polling unit and school pickers are
 * launched with request codes 5003 to 5006. The picked item comes back through onActivityResult,
 * which stores it and fills the matching input. State is picked through the host activity's
 * fragment 5001 instead. The autocomplete options start from the host's schools and are rebuilt
 * whenever the view model's local list emits, and proceeding needs a non-null school from either
 * path.
 */
package com.telvenor.android.presentation.home.schooldownload

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.telvenor.android.binding.SchoolSetupBinding
import com.telvenor.android.model.CityItem
import com.telvenor.android.model.LgaItem
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.model.StateItem
import com.telvenor.android.model.WardItem
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.common.CommonSelectionViewModel
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.startFragment
import com.telvenor.android.presentation.utility.startFragmentOptionally
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SchoolSetupFragment : BaseFragment() {

    private lateinit var binding: SchoolSetupBinding
    @get:JvmName("viewModelInstance")
    private val viewModel: CommonSelectionViewModel by viewModel()

    /**
     * These selections become the id arguments of the later pickers, and the LGA, ward and polling
     * unit pickers refuse to open until their parent levels are set.
     */
    private var state: StateItem? = null
    private var lga: LgaItem? = null
    private var ward: WardItem? = null
    private var pollingUnit: CityItem? = null
    private var school: SchoolItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SchoolSetupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialize()
    }

    override fun getViewModel(): CommonSelectionViewModel? = schoolViewModel()

    // Request codes: 5002 state, 5003 LGA, 5004 ward, 5005 polling unit, 5006 school
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for these codes are applied without checking resultCode, and missing extras
        // yield null, which clears that field and its input text.
        when (requestCode) {
            5002 -> {
                val data = data?.extras?.getParcelable<StateItem>(StateItem::class.java.simpleName)
                // A different state id, including null, clears LGA, ward and polling unit, since
                // they were chosen under the old state, while re-picking the same state keeps
                // them.
                if (data?.stateId != state?.stateId) {
                    lga = null
                    ward = null
                    pollingUnit = null
                    binding.lgaInput.setText("")
                    binding.wardInput.setText("")
                    binding.pollingUnitInput.setText("")
                }
                state = data
                binding.stateInput.setText(data?.stateTitle ?: "")
            }
            5003 -> {
                val data = data?.extras?.getParcelable<LgaItem>(LgaItem::class.java.simpleName)
                // Picking an LGA or ward here does not clear the levels below it.
                lga = data
                binding.lgaInput.setText(data?.lgaTitle ?: "")
            }
            5004 -> {
                val data = data?.extras?.getParcelable<WardItem>(WardItem::class.java.simpleName)
                ward = data
                binding.wardInput.setText(data?.wardTitle ?: "")
            }
            5005 -> {
                val data = data?.extras?.getParcelable<CityItem>(CityItem::class.java.simpleName)
                pollingUnit = data
                binding.pollingUnitInput.setText(data?.cityTitle ?: "")
            }
            5006 -> {
                // SchoolItem::class.simpleName gives the same key string as the
                // ::class.java.simpleName used above, and proceedWithSchool writes under this key.
                val data = data?.extras?.getParcelable<SchoolItem>(SchoolItem::class.simpleName)
                school = data
                binding.schoolInput.setText(data?.schoolTitle ?: "")
                // Proceed is enabled on any 5006 result, and onProceedClick still rejects a null
                // school.
                binding.proceedButton.isEnabled = true
            }
        }
    }

    private fun initialize() {
        observeSchools()
        setupToolbar()
        bindClickListeners()
        schoolViewModel().fetchSchoolListLocal()

        // Options appear at once from the host's schools and are replaced each time
        // schoolListLocal emits a non-null list.
        if (activity is HomeActivity) {
            showSchoolOptions((activity as HomeActivity).schools)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.setup_school)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbar.toolbar.setNavigationOnClickListener { onToolbarBackClick(it) }
    }

    private fun observeSchools() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        schoolViewModel().schoolListLocal.observe(viewLifecycleOwner) { schools ->  onSchoolsChanged(schools)}
    }

    private fun bindClickListeners() {
        binding.stateInput.setOnClickListener { onStateClick(it) }
        binding.lgaInput.setOnClickListener { onLgaClick(it) }
        binding.wardInput.setOnClickListener { onWardClick(it) }
        binding.pollingUnitInput.setOnClickListener { onPollingUnitClick(it) }
        binding.schoolInput.setOnClickListener { onSchoolClick(it) }
        binding.proceedButton.setOnClickListener { onProceedClick(it) }
    }

    private fun onProceedClick(view: View) {
        if (school == null) {
            activity?.showCustomToast(getString(R.string.validation_school))
            return
        }

        proceedWithSchool(school!!)
    }

    private fun onToolbarBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onPollingUnitClick(view: View) {
        launchPollingUnitPicker()
    }

    private fun onWardClick(view: View) {
        launchWardPicker()
    }

    private fun onLgaClick(view: View) {
        launchLgaPicker()
    }

    private fun onSchoolsChanged(schools: List<SchoolItem>?) {
        if (schools != null) {
            showSchoolOptions(schools)
        }
    }

    // Options are shown as "<code> - <title>"; the code before the separator identifies the school
    private fun onSchoolOptionSelected(adapterView: AdapterView<*>, view: View, i: Int, l: Long) {
        // Options look like "A12 - Central Primary", so splitting gives "A12". A school with no
        // code is listed by title only, and its title then matches only a school whose code equals
        // it.
        val schedule = adapterView.getItemAtPosition(i).toString()
        val schoolCode = schedule.split(" - ")[0]
        val school = schoolViewModel().schoolListLocal.value?.firstOrNull { it.schoolCode?.contentEquals(schoolCode) == true }
        // With no match, the previous school and the button state are left unchanged.
        if (school != null) {
            this.school = school
            binding.proceedButton.isEnabled = true
        }
    }

    private fun onSchoolClick(view: View) {
        launchSchoolPicker()
    }

    private fun onStateClick(view: View) {
        val bundle = Bundle()
        // The cast throws if the host is not HomeActivity.
        bundle.putInt("screenType", 5002)
        (activity as HomeActivity).showFragmentById(5001, bundle)
    }

    private fun showSchoolOptions(schools: List<SchoolItem>) {
        val availableSchoolOptions = ArrayList<String>()
        for (school in schools) {
            availableSchoolOptions.add(
                ((if (school.schoolCode != null) school.schoolCode + " - " else "")
                        + school.schoolTitle))
        }

        // activity!! requires the fragment to be attached when options are built.
        val adapter = ArrayAdapter(
            activity!!, android.R.layout.simple_dropdown_item_1line,
            availableSchoolOptions.toTypedArray()
        )

        binding.schoolSearchInput.setAdapter(adapter)
        binding.schoolSearchInput.onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, i, l ->
            onSchoolOptionSelected(adapterView, view, i, l)
        }
    }

    private fun schoolViewModel() = viewModel

    private fun launchSchoolPicker(isForwardCriteria: Boolean? = false) {
        // Unset levels are passed as empty strings, so the school picker opens with any subset of
        // filters.
        val stateId = state?.stateId?.toString() ?: ""
        val lgaId = lga?.lgaId?.toString() ?: ""
        val wardId = ward?.wardId?.toString() ?: ""
        val cityId = pollingUnit?.cityId?.toString() ?: ""
        val screenType = 5006

        val intent = ScreenNavigator.createEnrollmentCommonSelectionIntent(
            activity!!,
            screenType,
            stateId,
            lgaId,
            wardId,
            cityId,
            downloading = isForwardCriteria
        )

        // Request code 5006 is the one onActivityResult matches to store the school.
        startFragmentOptionally(this, intent, screenType)
    }

    private fun proceedWithSchool(school: SchoolItem) {
        val bundle = Bundle()
        // Same key that the 5006 branch reads, so the detail screen receives the school under it.
        bundle.putParcelable(SchoolItem::class.simpleName, school)

        val intent = ScreenNavigator.createSchoolDetailIntent(activity!!)
        intent.putExtras(bundle)

        startFragment(this, intent)
    }

    private fun launchPollingUnitPicker(isForwardCriteria: Boolean? = false) {
        // Parents are checked from the top, so only the first missing level is reported.
        if (state == null) {
            activity?.showCustomToast(getString(R.string.select_state))
            return
        }
        if (lga == null) {
            activity?.showCustomToast(getString(R.string.select_lga))
            return
        }
        if (ward == null) {
            activity?.showCustomToast(getString(R.string.select_ward))
            return
        }

        val intent = ScreenNavigator.createCommonSelectionIntent(
            activity!!,
            5005,
            state?.stateId.toString(),
            lga?.lgaId.toString(),
            ward?.wardId.toString(),
            downloading = isForwardCriteria
        )

        startFragmentOptionally(this, intent, 5005)
    }

    private fun launchLgaPicker(isForwardCriteria: Boolean = false) {
        // An LGA list needs only a state id.
        if (state == null) {
            activity?.showCustomToast(getString(R.string.select_state))
            return
        }

        val intent = ScreenNavigator.createCommonSelectionIntent(
            activity!!,
            5003,
            state?.stateId.toString(),
            downloading = isForwardCriteria
        )

        startFragmentOptionally(this, intent, 5003)
    }

    private fun launchWardPicker(isForwardCriteria: Boolean? = false) {
        // A ward list needs state and LGA ids, checked in that order.
        if (state == null) {
            activity?.showCustomToast(getString(R.string.select_state))
            return
        }
        if (lga == null) {
            activity?.showCustomToast(getString(R.string.select_lga))
            return
        }

        val intent = ScreenNavigator.createCommonSelectionIntent(
            activity!!,
            5004,
            state?.stateId.toString(),
            lga?.lgaId.toString(),
            downloading = isForwardCriteria
        )

        startFragmentOptionally(this, intent, 5004)
    }

}
