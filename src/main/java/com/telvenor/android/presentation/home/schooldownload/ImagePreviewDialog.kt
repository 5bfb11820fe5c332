package com.telvenor.android.presentation.home.schooldownload

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telvenor.android.binding.DialogAlertQrCodeBinding
import com.telvenor.myeoapp.R

/**
 * Owns the bitmap it is given and recycles it when the close button is used. One restored after a
 * recreation has no bitmap and shows an empty image.
 */
class ImagePreviewDialog(val bitmap: Bitmap? = null) : DialogFragment() {

    private lateinit var binding: DialogAlertQrCodeBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // binding was assigned in onCreateView, which runs before this callback.
        binding.image.setImageBitmap(bitmap)
        binding.closeImage.setOnClickListener {
            // Only the close button recycles the bitmap. Dismissing the dialog any other way
            // leaves it unrecycled.
            bitmap?.recycle()
            dismiss()
        }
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
        binding = DialogAlertQrCodeBinding.inflate(inflater, container, false)
        return binding.root
    }
}
