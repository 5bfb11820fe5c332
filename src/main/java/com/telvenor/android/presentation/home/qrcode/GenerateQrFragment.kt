/*
 * Turns text typed by the user into a QR image. A click on generate reads the text, hides the
 * clear button and validates the text as a form ID through the view model. If the text is valid,
 * the fragment hides the keyboard and asks the view model to render the bitmap. The bitmap comes
 * back through the qrBitmap LiveData, which is observed with viewLifecycleOwner and shown in ivQr,
 * and the clear button then reappears. Setup runs in onActivityCreated, after onCreateView has
 * inflated binding.
 */
package com.telvenor.android.presentation.home.qrcode

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.FragmentGenerateQrBinding
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.utility.hideKeyboard
import com.telvenor.android.presentation.utility.makeInvisible
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class GenerateQrFragment : BaseFragment() {

    private val qrViewModel by viewModel<GenerateQRCodeViewModel>()
    private lateinit var binding: FragmentGenerateQrBinding
    /**
     * Recycled and reset to null before each new generation.
     */
    private var qrBitmap: Bitmap? = null

    private fun setupToolbar() {
        binding.toolbarLayout.tvTitle.text = getString(R.string.generate_qr)
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(::onToolbarBackClick)
    }

    private fun onToolbarBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun observeQrBitmap() {
        qrViewModel.qrBitmap.observe(viewLifecycleOwner, ::onQrBitmapChanged)
    }

    /**
     * Null values are ignored; a real bitmap replaces the image and reveals the clear button.
     */
    private fun onQrBitmapChanged(bitmap: Bitmap?) {
        if (bitmap != null) {
            binding.ivQr.setImageBitmap(bitmap)
            binding.btnClearQr.makeVisible()
        }
    }

    private fun generateQr() {
        val text = binding.etQrText.text.toString()
        // The clear button is hidden before validation, so it stays hidden when the text is
        // rejected and returns only when a new bitmap arrives.
        binding.btnClearQr.makeInvisible()
        qrBitmap?.recycle()
        qrBitmap = null
        // validateFormId from the base view model decides whether to proceed; on failure nothing
        // is generated and the previous image remains.
        if (qrViewModel.validateFormId(context!!, text)) {
            activity?.hideKeyboard(binding.etQrText)
            qrViewModel.generateQr(text)
        }
    }

    private fun setupViews() {
        setupToolbar()
        observeQrBitmap()
        setListeners()
    }

    private fun setListeners() {
        binding.btnGenerate.setOnClickListener(::onGenerateClick)
        binding.btnClearQr.setOnClickListener(::onClearClick)
    }

    private fun onGenerateClick(view: View) {
        generateQr()
    }

    private fun onClearClick(view: View) {
        // Only the image is removed; the typed text and the clear button's visibility are left as
        // they are.
        binding.ivQr.setImageBitmap(null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGenerateQrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getViewModel(): GenerateQRCodeViewModel = qrViewModel
}
