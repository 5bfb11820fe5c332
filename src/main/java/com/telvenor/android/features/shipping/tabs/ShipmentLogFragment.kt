package com.telvenor.android.features.shipping.tabs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.binding.FragmentShippingAddNewBinding
import com.telvenor.android.model.SchoolPupil
import com.telvenor.android.model.SchoolPupilListResponse
import com.telvenor.android.model.ShipmentSchool
import com.telvenor.android.model.StateItem
import com.telvenor.android.shipping.ShippingViewModel
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.isNetworkConnected
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.startFragmentOptionally
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Starts a shipment school (code 5034 with no arguments) or edits the current one (the
 * ShipmentSchool under its simple name, and "total", the forms already scanned). Save stores the
 * school as the "shipment_school" preference and hands it to the shared view model.
 */
class ShipmentLogFragment : BaseFragment() {

    private lateinit var binding: FragmentShippingAddNewBinding
    private val shippingViewModel: ShippingViewModel by sharedViewModel()
    private var shipmentSchool: ShipmentSchool? = null
    private var total = 0

    private var stateId: String = ""
    private var stateTitle: String = ""
    private var schoolId: String = ""
    private var schoolTitle: String = ""
    private var schoolCode: String = ""

    override fun getViewModel(): ShippingViewModel = shippingViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentShippingAddNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialize()
    }

    private fun initialize() {
        arguments?.let {
            if (it.containsKey(ShipmentSchool::class.java.simpleName)) {
                shipmentSchool = it.getParcelable(ShipmentSchool::class.java.simpleName)
            }
            total = it.getInt("total", 0)
        }
        setupToolbar()
        setupFormTypes()
        showShipmentSchool()
        observeViewModel()
        binding.edtState.setOnClickListener { selectState() }
        binding.edtSchool.setOnClickListener { selectSchool() }
        binding.btnSave.setOnClickListener { saveShipmentSchool() }
    }

    private fun setupToolbar() {
        val title = if (shipmentSchool != null) R.string.edit_shipment else R.string.add_shipment
        binding.llToolbarMain.tvTitle.text = "${getString(title)}$versionSuffix"
        binding.llToolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.llToolbarMain.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setupFormTypes() {
        val formTypes = resources.getStringArray(R.array.shipment_form_types)
        binding.spinnerFormType.adapter =
            ArrayAdapter(requireActivity(), R.layout.cell_title_item, R.id.tvTitle, formTypes)
    }

    /**
     * When editing, the fields start from the current shipment school.
     */
    private fun showShipmentSchool() {
        shipmentSchool?.let {
            stateId = it.schoolState
            stateTitle = it.schoolStateTitle
            schoolId = it.schoolId
            schoolTitle = it.schoolTitle
            schoolCode = it.schoolCode
            binding.edtState.setText(stateTitle)
            binding.edtSchool.setText(schoolTitle)
            binding.edtFormCount.setText(it.formCount.toString())
            val position = resources.getStringArray(R.array.shipment_form_types).indexOf(it.formType)
            if (position >= 0) {
                binding.spinnerFormType.setSelection(position)
            }
        }
    }

    private fun observeViewModel() {
        shippingViewModel.saveResult.observe(viewLifecycleOwner) {
            onSchoolListChecked(it)
        }
    }

    /**
     * Opens the state selection screen; the chosen state comes back with request code 5002.
     */
    private fun selectState() {
        startFragmentOptionally(this, ScreenNavigator.createStateSelectionIntent(requireActivity()), 5002)
    }

    /**
     * The school list needs a state, so nothing is requested until a state is picked.
     */
    private fun selectSchool() {
        if (stateId.isEmpty()) {
            context?.let { showCustomToast(it, getString(R.string.select_state)) }
            return
        }
        showProgress()
        shippingViewModel.getSchoolListForPupilForCheck(stateId)
    }

    /**
     * With no stored schools for the state, the selection screen downloads them while online.
     */
    private fun onSchoolListChecked(data: SchoolPupilListResponse?) {
        hideProgress()
        val stored = data?.list?.isNotEmpty() == true
        val isOnline = context?.isNetworkConnected() == true
        startFragmentOptionally(
            this, ScreenNavigator.createCommonSelectionIntent(
                context = requireActivity(),
                screenType = 50062,
                state = stateId,
                downloading = if (!stored) isOnline else false
            ), 50062
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            5002 -> {
                val state = data?.extras?.getParcelable<StateItem>(StateItem::class.java.simpleName)
                if (state != null && state.stateId.toString() != stateId) {
                    stateId = state.stateId.toString()
                    stateTitle = state.stateTitle ?: ""
                    // A school belongs to one state, so a new state clears it.
                    schoolId = ""
                    schoolTitle = ""
                    schoolCode = ""
                    binding.edtState.setText(stateTitle)
                    binding.edtSchool.setText("")
                }
            }
            50062 -> {
                val school = data?.extras?.getParcelable<SchoolPupil>(SchoolPupil::class.java.simpleName)
                if (school != null) {
                    schoolId = school.schoolId.toString()
                    schoolTitle = school.schoolTitle ?: ""
                    schoolCode = school.schoolCode ?: ""
                    binding.edtSchool.setText(schoolTitle)
                }
            }
        }
    }

    /**
     * Editing keeps the school's id and timestamp, so the forms already scanned stay with it.
     */
    private fun saveShipmentSchool() {
        val formCount = binding.edtFormCount.text?.toString()?.toIntOrNull() ?: 0
        when {
            stateId.isEmpty() -> context?.let { showCustomToast(it, getString(R.string.select_state)) }
            schoolId.isEmpty() -> context?.let { showCustomToast(it, getString(R.string.select_school)) }
            formCount <= 0 -> context?.let { showCustomToast(it, getString(R.string.validation_form_count)) }
            formCount < total -> context?.let {
                showCustomToast(it, getString(R.string.validation_form_count_scanned, total))
            }
            else -> {
                val school = ShipmentSchool(
                    shipmentSchool?.id ?: 0,
                    binding.spinnerFormType.selectedItem.toString(),
                    schoolId,
                    schoolTitle,
                    schoolCode,
                    stateId,
                    stateTitle,
                    formCount,
                    shipmentSchool?.timestamp ?: System.currentTimeMillis().toString(),
                    shipmentSchool?.awbRef ?: ""
                )
                val json = Gson().toJson(school)
                Logger.logDebug("Shipment > save shipment school : $json")
                Prefs.putString("shipment_school", json)
                shippingViewModel.addShipmentSchool(school)
                activity?.onBackPressed()
            }
        }
    }
}
