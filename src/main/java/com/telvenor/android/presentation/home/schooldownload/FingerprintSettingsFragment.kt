/*
 * Lets the user pick a fingerprint option from a spinner and stores the choice as the
 * "fingerprint_option" preference. On start, getSavedData maps the stored text to a position:
 * "older" gives 0 and anything else gives 1. Save maps the position back, where 1 gives "new" and
 * any other gives "older". It then shows a confirmation dialog whose OK button opens the home
 * screen through ScreenNavigator.
 */
package com.telvenor.android.presentation.home.schooldownload

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.binding.FragmentFingerprintSettingsBinding
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.openScreen
import com.telvenor.android.presentation.utility.showAlertDialog
import com.telvenor.myeoapp.R

class FingerprintSettingsFragment : BaseFragment() {

    private lateinit var binding: FragmentFingerprintSettingsBinding

    /**
     * getSavedData runs last, so the spinner shows the stored value before the user can save.
     */
    private fun initViews() {
        setupToolbar()
        binding.btnSave.setOnClickListener { onSaveClicked(it) }
        getSavedData()
    }

    private fun onSaveClicked(view: View) {
        onSaveAction()
    }

    /**
     * this will save the fingerprint option and shows success message on the screen
     */
    private fun onSaveAction() {
        // The preference is written before the dialog appears, so it stays saved however the
        // dialog is closed.
        saveFingerprintOption()
        this.context?.showAlertDialog(getString(R.string.app_name),
                getString(R.string.fingerprint_save_successfully),
                getString(R.string.ok),
                DialogInterface.OnClickListener { di, i -> onDialogOkClicked(di, i) })
    }

    /**
     * this will dismiss the dialog and redirect back to home screen
     */
    private fun onDialogOkClicked(di: DialogInterface, i: Int) {
        di.dismiss()
        // context!! throws if the fragment has been detached by the time OK is tapped.
        openScreen(this, ScreenNavigator.createHomeIntent(this.context!!, true))
    }

    /**
     * this will save the finger print option in preference store
     */
    private fun saveFingerprintOption() {
        // Any position other than 1, such as 0 or a third entry at 2, saves "older".
        Prefs.putString("fingerprint_option", if (binding.spinnerOption.selectedItemPosition == 1) "new" else "older")
    }

    private fun getSavedData() {
        // A missing preference defaults to "older", so the first visit selects position 0.
        val savedOption = Prefs.getString("fingerprint_option", "older")
        // Only the exact text "older" selects 0. "new" or any other stored text selects 1, so
        // positions 0 and 1 round-trip through save and load.
        if (savedOption.contentEquals("older")) {
            binding.spinnerOption.setSelection(0)
        } else {
            binding.spinnerOption.setSelection(1)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.fingerprint_option)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbar.toolbar.setNavigationOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(view: View) {
        this.activity?.onBackPressed()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFingerprintSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This override method provides view model to the base fragment
     */
    override fun getViewModel(): Nothing? {
        return null
    }
}
