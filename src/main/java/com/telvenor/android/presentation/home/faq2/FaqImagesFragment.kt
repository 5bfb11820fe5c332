/*
 * Shows the images of one FAQ in a swipeable pager with a dots indicator. No view model is
 * involved; all input comes from the arguments once the activity exists. These are the FaqModel
 * stored under its class's simple name, as FaqFragment sends it, and an optional "page" index. If
 * the FAQ is missing, an error toast is shown and the screen goes back.
 */
package com.telvenor.android.presentation.home.faq2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.FaqImagesBinding
import com.telvenor.android.model.FaqModel
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.home.faq.ImagePagerAdapter
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.myeoapp.R

class FaqImagesFragment : BaseFragment() {

    private var pagerAdapter: ImagePagerAdapter? = null
    private lateinit var binding: FaqImagesBinding
    private var faqItem: FaqModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FaqImagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initFromArguments()
    }


    /**
     * The return type Nothing? allows only null, so no view model backs this screen.
     */
    override fun getViewModel(): Nothing? {
        return null
    }

    private fun setupToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.faq_images)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbar.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initFromArguments() {
        setupToolbar()
        // Both a non-null bundle and the FaqModel key are needed. Otherwise a toast is shown and
        // the fragment asks the activity to go back.
        if (arguments != null && arguments!!.containsKey(FaqModel::class.java.simpleName)) {
            faqItem =
                    arguments?.getParcelable(FaqModel::class.java.simpleName)
            setupPager(faqItem)
        } else {
            activity?.showCustomToast(getString(R.string.something_went_wrong))
            activity?.onBackPressed()
        }
    }

    private fun setupPager(item: FaqModel?) {
        if (item != null) {
            // A FAQ whose faqImages is null gets an empty pager instead of failing.
            pagerAdapter = ImagePagerAdapter(childFragmentManager, item.faqImages ?: emptyList())
            binding.viewPager.adapter = pagerAdapter
            binding.dotsIndicator.setViewPager(binding.viewPager)
        }

        // A page of 2 opens on the third image. It is set after the adapter because the pager has
        // no pages before then, and invalidate redraws the dots for the new position.
        if (arguments != null && arguments!!.containsKey("page")) {
            binding.viewPager.currentItem = arguments?.getInt("page") ?: 0
            binding.dotsIndicator.invalidate()
        }
    }
}
