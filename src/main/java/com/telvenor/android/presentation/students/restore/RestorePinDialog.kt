/*
 * Shows a dialog that asks for a school code and a restore PIN and checks the code against the
 * school saved as a draft in preferences. If the code matches, it asks FaqViewModel for the
 * restore PIN and compares that with the typed PIN. setup wires the LiveData observer and click
 * listeners before loading the draft; verifyPin sends the request and handleResult finishes the
 * check when restorePin emits. A match calls onVerify(true) and closes the dialog, while every
 * failure only shows a toast and leaves the dialog open.
 */
package com.telvenor.android.presentation.students.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.telvenor.android.binding.RestorePinDialogBinding
import com.telvenor.android.model.RestorePinRS
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.home.faq2.FaqViewModel
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.myeoapp.R
import com.pixplicity.easyprefs.library.Prefs
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * onVerify is only ever called with true, after a PIN match; the default lambda does nothing.
 */
class RestorePinDialog(private val onVerify: (success: Boolean) -> Unit = {}) : DialogFragment() {

    private lateinit var binding: RestorePinDialogBinding
    private val viewModel: FaqViewModel by viewModel(FaqViewModel::class)
    // Filled by loadDraft, and stays null when no draft JSON is stored, which makes verifyPin
    // reject every school code.
    private var school: SchoolItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MyDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RestorePinDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setup()
    }

    private fun setup() {
        observeResult()
        setupClickListeners()
        loadDraft()
    }

    private fun loadDraft() {
        val json = Prefs.getString("draft_finalize_student", "")
        Logger.logDebug("draftFinalizeStudent : $json")
        if (json.isNotEmpty()) {
            school = Gson().fromJson(json, SchoolItem::class.java)
        }
    }

    private fun observeResult() {
        // Observed with the view lifecycle, so updates stop once the dialog's view is destroyed.
        viewModel.restorePin.observe(viewLifecycleOwner, {
            handleResult(it)
        })
    }

    private fun handleResult(data: RestorePinRS?) {
        // A null emission is ignored entirely, so the progress dialog is only dismissed when a
        // non-null result arrives.
        data?.apply {
            (activity as BaseActivity).dismissProgressDialog()
            if (isStatus()) {
                handlePinChecked(this)
            } else {
                context?.showCustomToast(message ?: "")
            }
        }
    }

    private fun handlePinChecked(data: RestorePinRS) {
        val schoolPin = binding.etSchoolPin.text.toString()
        // A missing PIN in the response becomes empty, and because verifyPin rejects an empty
        // typed PIN, that case does not match.
        val onlinePin = data.restorePin ?: ""

        if (schoolPin.contentEquals(onlinePin)) {
            context?.showAlertToast(getString(R.string.restore_pin_code_match_success))
            onVerify(true)
            dismiss()
        }else {
            context?.showCustomToast(getString(R.string.restore_pin_match_error))
        }


    }

    private fun setupClickListeners() {
        binding.apply {
            ivBack.setOnClickListener { onCancelClicked(it) }
            btnVerify.setOnClickListener { onVerifyClicked(it) }
        }
    }

    private fun onVerifyClicked(view: View?) {
        verifyPin()
    }

    private fun onCancelClicked(view: View?) {
        dismiss()
    }

    private fun verifyPin() {
        val schoolCode = binding.etSchoolCode.text.toString()
        val pin = binding.etSchoolPin.text.toString()

        if (schoolCode.isEmpty()) {
            context?.showCustomToast(getString(R.string.enter_school_code))
            return
        }
        if (pin.isEmpty()) {
            context?.showCustomToast(getString(R.string.restore_pin))
            return
        }

        // With no draft, school?.schoolCode ?: "" is empty, and the typed code is already known to
        // be non-empty, so it cannot match and no request is sent.
        if (!schoolCode.contentEquals(school?.schoolCode ?: "")) {
            context?.showCustomToast(getString(R.string.restore_pin_code_match_error))
            return
        }

        (activity as BaseActivity).showPendingDialog()

        // The request carries the school id and code, not the PIN; the typed PIN is compared
        // locally in handlePinChecked once restorePin emits.
        viewModel.checkRestorePin(school?.schoolId.toString(), schoolCode)
    }
}
