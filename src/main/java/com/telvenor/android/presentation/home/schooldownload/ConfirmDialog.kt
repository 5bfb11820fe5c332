/*
 * Shows a title-less dialog styled with MyDialogTheme whose close view runs the caller's callback
 * and then dismisses it. onCreateView inflates the binding, and onActivityCreated attaches the
 * click listener once the binding exists.
 */
package com.telvenor.android.presentation.home.schooldownload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telvenor.android.binding.StudentsScreenInfoButtonBinding
import com.telvenor.myeoapp.R

/**
 * onDismiss defaults to a no-op, so the dialog can be created without passing a callback.
 */
class ConfirmDialog(val onDismiss: () -> Unit = {}) : DialogFragment() {

    private lateinit var binding: StudentsScreenInfoButtonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MyDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StudentsScreenInfoButtonBinding.inflate(inflater, container, false)
        return binding.root
    }
    private fun bindClickListener(){
        binding.run {
            ivClose.setOnClickListener {
                onConfirmClick()
            }
        }
    }

    private fun onConfirmClick(){
         // The callback runs before dismiss(), so it fires while the dialog is still attached.
         onDismiss()
        dismiss()

    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindClickListener()
    }
}
