/*
 * Shows a dialog with subject and body fields. The send button passes both texts and the current
 * context to sendEmail and then closes, while the close icon only closes; both paths call
 * onDismiss before dismiss.
 */
package com.telvenor.android.presentation.home.schooldownload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telvenor.android.binding.DialogContactUsBinding
import com.telvenor.android.presentation.utility.sendEmail
import com.telvenor.myeoapp.R

class InfoDialogFragment(
    val onDismiss: () -> Unit = {}
) : DialogFragment() {

    private lateinit var binding: DialogContactUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogContactUsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Listeners are attached here, after onCreateView has assigned the lateinit binding;
        // touching binding before that would throw.
        setupListeners()
    }

    private fun setupListeners() {
        binding.btnSend.setOnClickListener { saveAndDismiss() }
        binding.ivClose.setOnClickListener {
            onDismiss.invoke()
            dismiss()
        }
    }

    private fun saveAndDismiss() {
        val subject = binding.edtSubject.text.toString()
        val body = binding.edtBody.text.toString()

        // If the fragment is detached, context is null and no email is sent, but the callback
        // still runs and the dialog still closes.
        context?.let { sendEmail(it, subject, body) }

        onDismiss.invoke()
        dismiss()
    }
}
