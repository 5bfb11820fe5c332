/*
 * Shows a dialog that asks for a school code and checks it against the schoolCode of a draft
 * SchoolItem, which is read from the "draft_finalize_student" preference as JSON. A matching code
 * runs the onDismiss callback and then closes the dialog. An empty or non-matching code only shows
 * a toast and leaves the dialog open. The back icon closes the dialog without running the
 * callback.
 */
package com.telvenor.android.presentation.students.addstudent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.binding.RestorePinDialogBinding
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.myeoapp.R

class RestorePinDialog(private val onDismiss : () -> Unit = {}): DialogFragment() {

    private lateinit var binding: RestorePinDialogBinding
    // This stays null when the preference is empty.
    private var draft : SchoolItem? = null

    private fun confirm(){
        val code = binding.etSchoolCode.text.toString()
        if(code.isEmpty()){
            activity?.let {
                showCustomToast(it,getString(R.string.validation_comment))
            }
            return
        }

        val schoolCode = draft?.schoolCode
        // Without a draft or a schoolCode, the entered code is compared with "". Because empty
        // input already returned above, input such as "123" then always fails the check.
        if(!code.contentEquals(schoolCode ?: "")){
            context?.let { showCustomToast(context = it,getString(R.string.restore_pin_code_match_error)) }
            return
        }

        // The callback runs before the dialog is dismissed.
        onDismiss.invoke()
        dismiss()
    }

    private fun loadDraft(){
        val jsonDraft = Prefs.getString("draft_finalize_student", "")

        Logger.logDebug("draftFinalizeStudent : $jsonDraft")
        if (jsonDraft.isNotEmpty()) {
            draft = Gson().fromJson(jsonDraft, SchoolItem::class.java)
        }
    }

    private fun setupClickListeners(){
        // The draft is read once here, before either button can be tapped.
        loadDraft()

        binding.btnVerify.setOnClickListener {
            onConfirmClick(it)
        }
        binding.ivBack.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onConfirmClick(v : View){
        confirm()
    }
    private fun onCancelClick(v : View){
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupClickListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MyDialogTheme); // My dialog them
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = RestorePinDialogBinding.inflate(inflater, container, false)
        return binding.root
    }
}
