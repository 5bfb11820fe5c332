/*
 * Lets the user pick a group and asks the server to generate a batch of missing QR codes for it,
 * then shows the returned QR code, batch code and image. A click on generate maps the spinner
 * position to a type code, shows progress and calls generateMissingQr on the view model. The view
 * model posts the response into batchResult. onResultChanged observes that value, hides progress,
 * and either renders the result or shows the server message. setupViews runs in onActivityCreated,
 * after onCreateView has initialized binding, so every view access below can rely on it.
 */
package com.telvenor.android.presentation.home.qrcode

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.FragmentGenerateMissingQrBinding
import com.telvenor.android.model.GenerateMissingQrRS
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.utility.loadImageNoPlaceholder
import com.telvenor.android.presentation.utility.showAlertDialog
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class GenerateMissingQrFragment : BaseFragment() {

    /**
     * Koin supplies this view model, scoped to this fragment, and getViewModel hands the same
     * instance to BaseFragment.
     */
    private val qrViewModel by viewModel<GenerateQRCodeViewModel>()
    private lateinit var binding: FragmentGenerateMissingQrBinding

    private fun onGenerateClick(view: View) {
        onGenerateMissingClick()
    }

    private fun onClearClick(view: View) {
        // Clearing resets only the image and the QR code label; the batch code label keeps its
        // last value.
        binding.ivQr.setImageBitmap(null)
        binding.tvQrCode.setText("")
    }

    private fun showQrResult(x: GenerateMissingQrRS) {
        binding.tvQrCode.text = "QR Code : ${x.codeQrcode}"
        binding.tvBatchCode.text = "Batch Code : ${x.batchCode}"
        // A null image URL is passed on as an empty string, so the loader always gets a non-null
        // value.
        binding.ivQr.loadImageNoPlaceholder(x.codeQrimage ?: "",R.drawable.icn_placeholder_square)
    }

    private fun setupMissingView() {
        binding.toolbarLayout.tvTitle.text = getString(R.string.generate_missing_qr)
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(::onToolbarBackClick)
    }

    private fun onToolbarBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun observeResult() {
        // Observing with viewLifecycleOwner ends the subscription with the view. Because
        // batchResult is a MutableLiveData, a re-created view gets the last response again as soon
        // as it starts observing.
        qrViewModel.batchResult.observe(viewLifecycleOwner, ::onResultChanged)
    }

    /**
     * Null values are ignored. When the status is false, the server message is shown in a dialog
     * instead of the QR result.
     */
    private fun onResultChanged(x: GenerateMissingQrRS?) {
        if (x != null) {
            // Progress is hidden only once a non-null response arrives, so it stays up until the
            // view model posts one.
            hideProgress()
            if (x.isStatus()) {
                showQrResult(x)
            } else {
                // A null message gives the dialog an empty body, and OK only dismisses it.
                context?.showAlertDialog(getString(R.string.app_name),x.message ?: "",getString(R.string.ok),this::onDialogOk)
            }
        }
    }

    private fun onDialogOk(dialog: DialogInterface, position: Int) {
        dialog.dismiss()
    }

    private fun onGenerateMissingClick() {
        // Position 0 acts as the prompt entry: it is rejected with a toast and no request is sent.
        val selectedIdx = binding.spGroup.selectedItemPosition
        if (selectedIdx == 0) {
            context?.let { showCustomToast(it, getString(R.string.select_group)) }
        } else {
            var typeCode = ""
            // Positions 1 to 6 map to server type codes, for example position 3 sends "sch_rep".
            // Any other position leaves the code empty but still sends the request.
            when (selectedIdx) {
                1 -> typeCode = "school"
                2 -> typeCode = "hteach"
                3 -> typeCode = "sch_rep"
                4 -> typeCode = "sbmc_rep"
                5 -> typeCode = "cooks"
                6 -> typeCode = "student"
            }
            showProgress()
            qrViewModel.generateMissingQr(typeCode)
        }
    }

    private fun setupViews() {
        setupMissingView()
        observeResult()
        setListeners()
    }

    private fun setListeners() {
        binding.btnGenerate.setOnClickListener(::onGenerateClick)
        binding.btnClearQr.setOnClickListener(::onClearClick)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGenerateMissingQrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getViewModel(): GenerateQRCodeViewModel = qrViewModel
}
