/*
 * Asks for a mobile number and hands it to onDismiss. Submit reports the typed text once it is
 * non-empty, while cancel reports an empty string and closes the dialog. Buttons are wired in
 * onActivityCreated, which runs after onCreateView has set the binding.
 */
package com.telvenor.android.presentation.home.schooldownload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telvenor.android.binding.MobileNumberDialogBinding
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.myeoapp.R

class MobileNumberDialog(val onDismiss: (String) -> Unit = {}) : DialogFragment() {

    private lateinit var binding: MobileNumberDialogBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MyDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MobileNumberDialogBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    private fun bindListeners() {
        binding.btnSubmit.setOnClickListener {
            submit()
        }
        binding.btnCancel.setOnClickListener {
            onDismiss.invoke("")
            dismiss()
        }
    }

    // An empty field shows the validation toast and reports nothing. Any other text, including
    // spaces only, goes to onDismiss exactly as typed, and the dialog stays open.
    private fun submit() {
        val mobileNumber = binding.edtMobile.text.toString()
        if (mobileNumber.isEmpty()) {
            context?.showCustomToast(getString(R.string.validation_mobile))
            return
        } else {
            onDismiss.invoke(mobileNumber)
        }
    }
}
