/*
 * Shows a confirm-or-cancel dialog that reports back through onDismiss: confirm passes the
 * difference it was built with, cancel passes an empty string, and either button then closes it.
 * Listeners are attached in onActivityCreated, which runs after onCreateView has set the binding
 * they use.
 */
package com.telvenor.android.presentation.home.schooldownload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telvenor.android.binding.DifferenceDialogBinding
import com.telvenor.myeoapp.R

/**
 * When the framework re-creates this dialog, the defaults apply, so confirming then reports an
 * empty string, just as cancelling does.
 */
class DifferenceDialog(val difference: String = "", val onDismiss: (String) -> Unit = {}) : DialogFragment() {

    private lateinit var binding: DifferenceDialogBinding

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
        binding = DifferenceDialogBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    private fun bindListeners() {
        binding.btnConfirm.setOnClickListener {
            onDismiss.invoke(difference)
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            onDismiss.invoke("")
            dismiss()
        }
    }
}
