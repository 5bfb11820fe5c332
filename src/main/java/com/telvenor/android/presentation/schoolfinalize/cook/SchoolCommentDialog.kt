/*
 * A dialog that lets the user edit the comment of the draft school held in the shared
 * EnrollmentViewModel, prefilled from the "school_comments" argument. The binding is built in
 * onCreateView, and onActivityCreated then runs initViews, which reads that binding, so the view
 * must exist first. Submit rejects empty text with a toast; otherwise it writes the text to the
 * draft, saves it, runs the onDismiss callback and closes. Cancel runs the callback and closes
 * without saving.
 */
package com.telvenor.android.presentation.schoolfinalize.cook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telvenor.android.binding.DialogSchoolCommentBinding
import com.telvenor.android.presentation.schoolfinalize.EnrollmentViewModel
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The framework recreates fragments through the no-argument constructor, so a recreated dialog has
 * a no-op onDismiss.
 */
class SchoolCommentDialog : DialogFragment {

    /**
     * Starts as "", so the input is blank when no argument is supplied.
     */
    private var comments: String? = ""
    private lateinit var binding: DialogSchoolCommentBinding
    val onDismiss: () -> Unit

    /**
     * sharedViewModel scopes the model to the host activity, so the draft edited here is the same
     * instance other fragments of that activity see.
     */
    private val viewModel by sharedViewModel<EnrollmentViewModel>()

    constructor(onDismiss: () -> Unit):super(){
        this.onDismiss = onDismiss
    }

    constructor():super(){
        this.onDismiss = {}
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSchoolCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initViews() {
        // If the key is missing, the "" default stays; if the key is present with a null value,
        // getString gives null and the input is set empty.
        if (arguments?.containsKey("school_comments") == true) {
            comments = arguments?.getString("school_comments")
        }

        binding.commentInput.setText(comments)

        binding.submitButton.setOnClickListener(View.OnClickListener { v -> onSubmitClicked(v) })

        binding.cancelButton.setOnClickListener(View.OnClickListener { v -> onCancelClicked(v) })
    }

    private fun onSubmitClicked(view: View) {
        submitComment()
    }

    private fun onCancelClicked(view: View) {
        onDismiss()
        dismiss()
    }

    private fun submitComment() {
        val schoolComments = binding.commentInput.text.toString()

        // Only zero-length text is rejected, so "  " passes and is saved.
        if (schoolComments.isEmpty()) {
            val activity = activity
            activity?.let {
                val messageTemplate = getString(R.string.validation_comment)
                showCustomToast(it, messageTemplate)
            }
            return
        }

        // If draftSchool is null the assignment is skipped, but saveDraft still runs.
        viewModel.draftSchool?.school_comments = schoolComments
        viewModel.saveDraft()

        // The callback runs before the dialog is dismissed, on both submit and cancel.
        onDismiss()
        dismiss()
    }
}
