/*
 * Shows one FAQ image whose address comes from the fragment's "url" argument. onCreateView
 * inflates the binding first, and onActivityCreated then calls loadImage, which needs that binding
 * to exist. With a network connection the image is loaded from the url itself; otherwise it is
 * loaded from a file in the app's external Downloads "Faqs" folder, named by getFileNameFromPath
 * on the url.
 */
package com.telvenor.android.presentation.home.faq2

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.FragmentFaqImageBinding
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.utility.getFileNameFromPath
import com.telvenor.android.presentation.utility.isNetworkConnected
import com.telvenor.android.presentation.utility.loadImageNoPlaceholder
import com.telvenor.myeoapp.R
import java.io.File

class FaqImageFragment : BaseFragment() {

    private lateinit var binding: FragmentFaqImageBinding


    private fun loadImage() {
        // Creates the Faqs folder under the app-specific Downloads directory if absent, because
        // the offline branch reads its files from there.
        val file = File(context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Faqs")

        if (!file.exists()) {
            file.mkdir()
        }

            val url = arguments?.getString("url")

        val ctx = context
        // A null context is handled like having no network, so the local file is used.
        if (ctx != null && isNetworkConnected(ctx)) {

            binding.imageView.loadImageNoPlaceholder(
                url ?: "",
                R.drawable.icn_placeholder_square
            )

        } else {
            // Offline: load the previously downloaded copy
            val file = File(file, url?.let { getFileNameFromPath(it) })
            binding.imageView.loadImageNoPlaceholder(
                file.absolutePath,
                R.drawable.icn_placeholder_square
            )

        }

    }

    override fun getViewModel(): Nothing? {
        return null
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadImage()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentFaqImageBinding.inflate(inflater, container, false)

        return binding.root
    }
}
