/*
 * Shows a newly generated invitation for an admin. Once the activity is created, it sets up the
 * toolbar, observes the view model's invitation result, shows a pending dialog and asks the view
 * model to generate a code. The observed result closes that dialog, then either fills the three
 * text views or toasts the returned message. The dialog opened in loadInvitation is closed only in
 * handleInvitationResult, so each request depends on a non-null result arriving.
 */
package com.telvenor.android.admin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.admin.AdminFeatureViewModel
import com.telvenor.android.binding.FragmentCreateInvitationBinding
import com.telvenor.android.model.GenerateInvitationCodeRS
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateInvitationFragment : BaseFragment() {

    private lateinit var binding: FragmentCreateInvitationBinding

    private val adminViewModel by viewModel<AdminFeatureViewModel>()

    /**
     * Runs after onCreateView, so binding is already set when initViews touches the views.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateInvitationBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun observeInvitation() {
        adminViewModel.invitationCodeResult.observe(viewLifecycleOwner) { result ->
            handleInvitationResult(result)
        }
    }

    /**
     * A null result is ignored and leaves the pending dialog open. The dialog is dismissed only
     * while the host activity is attached and not finishing.
     */
    private fun handleInvitationResult(result: GenerateInvitationCodeRS?) {
        if (result == null) return
        if (activity != null && !requireActivity().isFinishing) {
            (activity as BaseActivity).dismissProgressDialog()
        }
        when {
            result.isStatus() -> {
                bindInvitation(result)
            }
            else -> {
                activity?.showCustomToast(result.message ?: "")
            }
        }
    }

    private fun loadInvitation() {
        (activity as BaseActivity).showPendingDialog()
        adminViewModel.generateInvitationCode()
    }

    private fun bindInvitation(v: GenerateInvitationCodeRS) {
        // A missing field prints as the label alone; for example, a null account id gives "Account
        // Id : ".
        binding.tvAccountId.text = "Account Id : ${v.invAccountId ?: ""}"
        binding.tvInvitationCode.text = "Invitation Code : ${v.agentInvitationInvitationcode ?: ""}"
        binding.tvInvitationPin.text = "Invitation PIN : ${v.agentInvitationPin ?: ""}"
    }

    private fun setupToolbar() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.create_invitation_code)
        binding.layoutToolbar.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_white)
            setNavigationOnClickListener { onBackClicked(it) }
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * The observer is registered before the request is sent. This whole sequence, including a new
     * generate call, runs each time onActivityCreated runs.
     */
    private fun initViews() {
        setupToolbar()
        observeInvitation()
        loadInvitation()
    }

    override fun getViewModel(): AdminFeatureViewModel {
        return adminViewModel
    }
}
