/*
 * Runs a step-by-step location picker (state, LGA, city/ward, school) that opens a selection
 * screen for each level and stores what comes back. Each field and download button calls a pick
 * method, which checks that earlier levels are chosen before building an intent with the chosen
 * IDs. onActivityResult receives the result for that request code, stores it in one of the
 * selected fields and shows its title. Those stored selections are read by the next pick call. The
 * optional "screenType" argument, read in setupScreen before any click can happen, relaxes the
 * order checks when it is "downloaded" and decides whether the completion panel appears.
 */
package com.telvenor.android.presentation.home.schooldownload

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.FragmentDonwoadUptoSchoolBinding
import com.telvenor.android.model.CityItem
import com.telvenor.android.model.LgaItem
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.model.StateItem
import com.telvenor.android.model.WardItem
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.isNetworkConnected
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeInvisible
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.startFragmentOptionally
import com.telvenor.myeoapp.R

/**
 * Holds no view model; the user's picks live only in the five selected fields below.
 */
class SchoolDownloadFragment : BaseFragment() {
    private lateinit var binding: FragmentDonwoadUptoSchoolBinding
    private var selectedState: StateItem? = null
    private var selectedLga: LgaItem? = null
    private var selectedCity: CityItem? = null
    private var selectedWard: WardItem? = null
    private var selectedSchool: SchoolItem? = null
    /**
     * Starts as an empty string rather than null, so the school result shows the completion panel
     * unless an argument overrides it; Bundle.getString can still set it to null.
     */
    private var screenType: String? = ""

    /**
     * The base class asks for a view model; this screen has none, so it returns null.
     */
    override fun getViewModel(): Nothing? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is set here, before onActivityCreated runs setupScreen, so every later use
        // of the lateinit field finds it set.
        binding = FragmentDonwoadUptoSchoolBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the view exists, so setupScreen can read arguments and change the inflated
        // views.
        setupScreen()
    }

    private fun setupScreen() {
        // Must run before the "downloaded" check below, because setupToolbar sets the default
        // title that the check then replaces.
        setupToolbar()
        setupClickListeners()

        if (arguments != null && arguments!!.containsKey("screenType")) {
            screenType = arguments?.getString("screenType")
        }

        // hide all button and divider when offline or when a screen type is given
        val currentActivity = activity
        // When there is no activity, the network test is skipped, and only a non-empty screenType
        // hides the buttons.
        if ((currentActivity != null && isNetworkConnected(currentActivity).not()) || screenType.isNullOrEmpty().not()) {
            makeGone(binding.btnDownloadLga)
            makeGone(binding.btnDownloadWard)
            makeGone(binding.btnDownloadCity)
            makeGone(binding.btnDownloadSchool)

            makeInvisible(binding.dividerLga)
            makeInvisible(binding.dividerWard)
            makeInvisible(binding.dividerCity)
            makeInvisible(binding.dividerSchool)
        }

        // if downloaded screen type
        if (screenType == "downloaded") {
            binding.llToolbarMain.tvTitle.text = getString(R.string.downloaded)
        }
    }

    private fun setupClickListeners() {
        binding.edtState.setOnClickListener {
            val intent =
                ScreenNavigator.createCommonSelectionIntent(activity!!, STATE_REQUEST)
            startFragmentOptionally(this, intent, STATE_REQUEST)
        }

        // The field and button pairs are crossed: the ward field and ward button open the
        // CITY_REQUEST picker, and the city field and city button open the WARD_REQUEST picker;
        // onActivityResult writes each result back to the matching crossed field.
        binding.edtLga.setOnClickListener { pickLga(false) }
        binding.edtWard.setOnClickListener { pickCity(false) }
        binding.edtCity.setOnClickListener { pickWard(false) }
        binding.edtSchool.setOnClickListener { pickSchool(false) }

        binding.btnDownloadLga.setOnClickListener { pickLga(true) }
        binding.btnDownloadWard.setOnClickListener { pickCity(true) }
        binding.btnDownloadCity.setOnClickListener { pickWard(true) }
        binding.btnDownloadSchool.setOnClickListener { pickSchool(true) }
    }

    /**
     * downloadMode is true for the download buttons and false for the plain fields; only the
     * intent's downloading flag changes.
     */
    private fun pickLga(downloadMode: Boolean) {
        if (selectedState == null && screenType != "downloaded") {
            activity?.let { showCustomToast(it, getString(R.string.select_state)) }
        } else {
            // In "downloaded" mode the state may be unset, and then the nullable toString passes
            // the text "null" rather than an empty string.
            val intent = ScreenNavigator.createCommonSelectionIntent(
                activity!!,
                LGA_REQUEST,
                selectedState?.stateId.toString(),
                downloading = downloadMode
            )
            startFragmentOptionally(this, intent, LGA_REQUEST)
        }
    }

    /**
     * Each missing earlier level is checked in order, so the user is told about the first missing
     * one, and the picker opens only when none are missing.
     */
    private fun pickCity(downloadMode: Boolean) {
        if (selectedState == null && screenType != "downloaded") {
            activity?.let { showCustomToast(it, getString(R.string.select_state)) }
            return
        }
        if (selectedLga == null && screenType != "downloaded") {
            activity?.let { showCustomToast(it, getString(R.string.select_lga)) }
            return
        }

        val intent = ScreenNavigator.createCommonSelectionIntent(
            activity!!,
            CITY_REQUEST,
            selectedState?.stateId.toString(),
            selectedLga?.lgaId.toString(),
            downloading = downloadMode
        )

        startFragmentOptionally(this, intent, CITY_REQUEST)
    }

    private fun pickWard(downloadMode: Boolean) {
        if (selectedState == null && screenType != "downloaded") {
            activity?.let { showCustomToast(it, getString(R.string.select_state)) }
            return
        }
        if (selectedLga == null && screenType != "downloaded") {
            activity?.let { showCustomToast(it, getString(R.string.select_lga)) }
            return
        }

        // This is the check on the result of the CITY_REQUEST picker (selectedCity), and its
        // message uses the select_ward string.
        if (selectedCity == null && screenType != "downloaded") {
            activity?.let { showCustomToast(it, getString(R.string.select_ward)) }
            return
        }

        val intent = ScreenNavigator.createCommonSelectionIntent(
            activity!!, WARD_REQUEST,
            selectedState?.stateId.toString(),
            selectedLga?.lgaId.toString(),
            selectedCity?.wardId.toString(),
            downloading = downloadMode
        )
        startFragmentOptionally(this, intent, WARD_REQUEST)
    }

    private fun pickSchool(downloadMode: Boolean) {

        // Downloaded mode sends downloaded and never downloadMode, so both the field and
        // the button open the same list. No prior selection is needed.
        if (screenType == "downloaded") {
            val intent = ScreenNavigator.createCommonSelectionIntent(
                activity!!,
                SCHOOL_REQUEST,
                selectedState?.stateId?.toString() ?: "",
                selectedLga?.lgaId?.toString() ?: "",
                selectedCity?.wardId?.toString() ?: "",
                selectedWard?.wardId?.toString() ?: "",
                downloaded = true
            )
            startFragmentOptionally(this, intent, SCHOOL_REQUEST)

        } else {

            // Outside downloaded mode only the state is required; a missing LGA, city or ward is
            // sent as an empty string through the ?: fallbacks.
            if (selectedState == null) {
                activity?.let { showCustomToast(it, getString(R.string.select_state)) }
                return
            }

            val intent = ScreenNavigator.createCommonSelectionIntent(
                activity!!, SCHOOL_REQUEST,
                selectedState?.stateId?.toString() ?: "",
                selectedLga?.lgaId?.toString() ?: "",
                selectedCity?.wardId?.toString() ?: "",
                selectedWard?.wardId?.toString() ?: "",
                downloading = downloadMode
            )
            startFragmentOptionally(this, intent, SCHOOL_REQUEST)
        }
    }

    private fun setupToolbar() {
        binding.llToolbarMain.tvTitle.text = getString(R.string.school_download)
        binding.llToolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.llToolbarMain.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * resultCode is never checked, so a return without data still clears the selection for that
     * request and blanks its field, e.g. backing out of the LGA picker sets selectedLga to null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {

            STATE_REQUEST -> {
                selectedState =
                    data?.extras?.getParcelable(StateItem::class.java.simpleName)
                binding.edtState.setText(selectedState?.stateTitle ?: "")
            }

            LGA_REQUEST -> {
                selectedLga =
                    data?.extras?.getParcelable(LgaItem::class.java.simpleName)
                binding.edtLga.setText(selectedLga?.lgaTitle ?: "")
            }

            CITY_REQUEST -> {
                selectedCity =
                    data?.extras?.getParcelable(CityItem::class.java.simpleName)
                // The city result is shown in edtWard, matching the crossed listener that opened
                // this picker.
                binding.edtWard.setText(selectedCity?.cityTitle ?: "")
            }

            WARD_REQUEST -> {
                selectedWard =
                    data?.extras?.getParcelable(WardItem::class.java.simpleName)
                // The ward result is shown in edtCity, again matching the crossed listener.
                binding.edtCity.setText(selectedWard?.wardTitle ?: "")
            }

            SCHOOL_REQUEST -> {
                selectedSchool =
                    data?.extras?.getParcelable(SchoolItem::class.simpleName)

                binding.edtSchool.setText(selectedSchool?.schoolTitle ?: "")

                // Only an empty screenType shows the panel; a null value (argument present without
                // a string) or "downloaded" leaves it hidden.
                if (screenType?.isEmpty() == true) {
                    binding.tvStateName.text =
                        String.format(getString(R.string.all_schools_in), selectedState?.stateTitle ?: "")
                    makeVisible(binding.llDownloadCompleted)
                }
            }

        }
    }

    companion object {
        /**
         * These codes are both sent with each intent and matched in onActivityResult, so each must
         * stay unique.
         */
        const val STATE_REQUEST = 5002
        const val LGA_REQUEST = 5003
        const val CITY_REQUEST = 5004
        const val WARD_REQUEST = 5005
        const val SCHOOL_REQUEST = 5006
    }
}
