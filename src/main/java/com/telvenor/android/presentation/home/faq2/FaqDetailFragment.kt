/*
 * Shows one FaqModel passed in the arguments under the class's simple name: its code, question,
 * HTML answer and any image and document attachments. onActivityCreated sets up the toolbar and
 * reads the arguments, and when the key is absent it shows an error toast and goes back. Tapping
 * an image opens another HomeActivity screen with the model and the tapped position. Tapping a
 * document opens that entry through openFaqOrUrl.
 */
package com.telvenor.android.presentation.home.faq2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.FaqDetailBinding
import com.telvenor.android.model.FaqModel
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.faq.AttachmentAdapter
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.openFaqOrUrl
import com.telvenor.android.presentation.utility.setHtmlText
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.myeoapp.R

class FaqDetailFragment : BaseFragment() {

    /**
     * There is no view model, because the screen reads only its arguments.
     */
    override fun getViewModel() = null

    private lateinit var binding: FaqDetailBinding
    private var item: FaqModel? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FaqDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadArguments()
    }

    private fun loadArguments() {
        setupToolbar()
        val arguments = arguments
        if (arguments != null && arguments.containsKey(FaqModel::class.simpleName)) {
            item = arguments.getParcelable(FaqModel::class.simpleName)
            // getParcelable can still return null when the key exists, and bindDetail then binds
            // nothing.
            bindDetail(item)
        } else {
            activity?.showCustomToast(getString(R.string.something_went_wrong))
            activity?.onBackPressed()
        }
    }

    private fun bindDetail(data: FaqModel?) {
        if (data == null)
            return
        binding.tvTitle.text = data.faqCode
        binding.tvQuestion.text = data.faqQuestion
        binding.tvAnswer.setHtmlText(data.faqAnswer ?: "")

        // Each attachment section is made visible only inside its branch, so a null or empty list
        // leaves that section as inflated.
        if (!data.faqImages.isNullOrEmpty()) {
            val adapter = AttachmentAdapter(context!!) { position ->
                val bundle: Bundle = Bundle()
                bundle.putParcelable(
                    FaqModel::class.simpleName,
                    data
                )
                // The tapped index is stored under "page" next to the model, so tapping the third
                // image sends page 2.
                bundle.putInt("page", position)
                val activity: HomeActivity = activity as HomeActivity
                activity.showFragmentById(49972, bundle)
            }

            binding.recyclerViewImages.adapter = adapter
            adapter.addItems(data.faqImages ?: listOf())

            binding.llGallery.makeVisible()
            binding.cardGallery.makeVisible()
        }

        if (!data.faqDoc.isNullOrEmpty()) {
            val adapter = AttachmentAdapter(context!!) { position ->
                context?.let { ctx ->
                    ctx.openFaqOrUrl(data.faqDoc?.get(position) ?: "")
                }
            }
            binding.recyclerViewDocument.adapter = adapter

            adapter.addItems(data.faqDoc ?: listOf())

            binding.llFiles.makeVisible()
            binding.cardFiles.makeVisible()
        }
    }

    private fun setupToolbar() {
        binding.toolbarMain.tvTitle.text = getString(R.string.faq_detail)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }
}
