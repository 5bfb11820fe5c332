/*
 * Lets the user name a new task and save it. The name field is pre-filled with a default built
 * from today's date. Save rejects an empty name. A valid name is stored as JSON in shared
 * preferences under "pref_staff_task", and a local "intent.action.taskcreated" broadcast is sent.
 * A confirmation dialog then follows, whose OK returns to the previous screen.
 */
package com.telvenor.android.presentation.home.updaterecord

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.telvenor.android.binding.AddTaskBinding
import com.telvenor.android.model.StaffTaskItem
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.utility.showAlertDialog
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.myeoapp.R
import com.pixplicity.easyprefs.library.Prefs
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateTaskFragment : BaseFragment() {

    private lateinit var binding: AddTaskBinding
    private val recordViewModel: StaffRecordViewModel by viewModel()

    override fun getViewModel(): StaffRecordViewModel {
        return recordViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddTaskBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        setupToolbar()
        initEmpty()
        setupSaveButton()
        // In the Joda pattern, five or more M letters give the full month name as text, in the
        // default locale.
        val defaultTaskName = "Task : ${DateTime().toString("dd MMMMM yyyy")}"
        binding.taskNameInput.setText(defaultTaskName)
    }

    private fun createTask() {
        val taskName = binding.taskNameInput.text.toString()
        val task = StaffTaskItem(taskName, 0)
        // Writing to the same key replaces any task stored before, so only the latest task is
        // kept.
        Prefs.putString("pref_staff_task", Gson().toJson(task))

        // The broadcast carries no extras. It is sent after the pref is written, so a receiver
        // reading the pref gets this task.
        val intent = Intent("intent.action.taskcreated")
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
        // The dialog is shown only while the fragment has a context; OK dismisses it and goes
        // back.
        context?.let { it.showAlertDialog(getString(R.string.app_name), getString(R.string.task_success), getString(R.string.ok), ::onTaskCreatedDialogOk) }
    }

    private fun onTaskCreatedDialogOk(dialog: DialogInterface, item: Int) {
        dialog.dismiss()
        activity?.onBackPressed()
    }

    private fun validateAndSave() {
        // Only an empty string is rejected; a name of spaces alone passes and is saved.
        if (binding.taskNameInput.text.toString().isEmpty()) {
            context?.showCustomToast(getString(R.string.validation_task_name))
            return
        }
        createTask()
    }

    private fun setupSaveButton() {
        binding.saveButton.setOnClickListener(::onSaveClicked)
    }

    private fun onSaveClicked(v: View) {
        validateAndSave()
    }

    private fun initEmpty() {

    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            this.tvTitle.text = getString(R.string.start_new_job)
            this.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
            // The toolbar arrow and the dialog's OK both leave through the activity's
            // onBackPressed.
            this.toolbar.setNavigationOnClickListener(::goBack)
        }
    }

    private fun goBack(v: View) {
        this.activity?.onBackPressed()
    }
}
