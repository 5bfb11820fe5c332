/*
 * Creates a random training ID for the group chosen in the spinner and renders it as a QR code.
 * generateTrainingQr builds the ID from a two-letter group prefix and a random number, then
 * validates it. It appends a fixed suffix, shows the result in tvQrCode and asks the view model
 * for a bitmap. The bitmap arrives through the qrBitmap LiveData, observed with
 * viewLifecycleOwner, and is displayed with the clear button revealed. Views are set up in
 * onActivityCreated, after onCreateView has initialized binding.
 */
package com.telvenor.android.presentation.home.qrcode

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.FragmentGenerateTrainingQrBinding
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class GenerateTrainingQrFragment : BaseFragment() {

    private val qrViewModel by viewModel<GenerateQRCodeViewModel>()
    private lateinit var binding: FragmentGenerateTrainingQrBinding

    private fun setupTrainingView() {
        binding.toolbarLayout.tvTitle.text = getString(R.string.generate_training_qr)
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(::onToolbarBackClick)
    }

    private fun onToolbarBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun observeQrBitmap() {
        qrViewModel.qrBitmap.observe(viewLifecycleOwner, ::onQrBitmapChanged)
    }

    private fun onQrBitmapChanged(bitmap: Bitmap?) {
        // Null values are ignored, so only a real bitmap updates the image and shows the clear
        // button.
        if (bitmap != null) {
            binding.ivQr.setImageBitmap(bitmap)
            binding.btnClearQr.makeVisible()
        }
    }

    private fun generateTrainingQr(){
        // Position 0 is the prompt entry, so it triggers a toast and no ID is generated.
        val selectedIdx = binding.spGroup.selectedItemPosition
        if (selectedIdx == 0)  {
            context?.let { showCustomToast(it,getString(R.string.select_group))}
        } else {
            var prefix = ""
            // Positions 1 to 6 map to two-letter prefixes, for example position 2 gives "HT". Any
            // other position leaves the prefix empty.
            when (selectedIdx) {
                1 -> prefix = "SC"
                2 -> prefix = "HT"
                3 -> prefix = "SR"
                4 -> prefix = "SM"
                5 -> prefix = "CK"
                6 -> prefix = "ST"
            }
            // The range is inclusive at both ends, so the number always has nine digits: prefix
            // "HT" with 123456789 gives "HT123456789".
            val generatedNum = (100000000..900000000).random()
            Logger.logDebug("Prefix : $prefix , random : $generatedNum")
            val text = "$prefix$generatedNum"
            // Validation checks the ID without the suffix. A rejected ID changes neither the label
            // nor the image.
            if (qrViewModel.validateFormId(context!!,text)) {
                // The suffix is added after validation, so the label and the QR code both carry
                // it, for example "HT123456789TTT".
                val textForVerification = "${text}TTT"
                binding.tvQrCode.text = textForVerification
                qrViewModel.generateQr(textForVerification)
            }
        }
    }

    private fun setupViews() {
        setupTrainingView()
        observeQrBitmap()
        setListeners()
    }

    private fun setListeners() {
        binding.btnGenerate.setOnClickListener(::onGenerateClick)
        binding.btnClearQr.setOnClickListener(::onClearClick)
    }

    private fun onGenerateClick(view: View) {
        generateTrainingQr()
    }

    private fun onClearClick(view: View) {
        // Clearing resets the image and the label but leaves the clear button visible.
        binding.ivQr.setImageBitmap(null)
        binding.tvQrCode.setText("")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGenerateTrainingQrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getViewModel(): GenerateQRCodeViewModel = qrViewModel
}
