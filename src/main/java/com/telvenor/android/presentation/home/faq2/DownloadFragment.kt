/*
 * Fetches the FAQ list through FaqViewModel, then downloads those FAQs while showing progress in
 * the list, and leaves the screen when the download ends. initView registers the observers and
 * then calls startDownload, which shows the pending dialog and calls getFAQsForDownload. When faqs
 * arrives, the list is stored and shown and downloadFaqs starts. downloadMessage marks the FAQ in
 * progress, and downloadDone ends with a success dialog or an error toast, each followed by going
 * back.
 */
package com.telvenor.android.presentation.home.faq2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.DownloadBinding
import com.telvenor.android.model.FaqListResponse
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.home.faq.FaqListAdapter
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.showDialog
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class DownloadFragment : BaseFragment() {

    /**
     * Resolved lazily through Koin, so getViewModel and every observer share one instance.
     */
    private val viewModelLazy: Lazy<FaqViewModel> = viewModel()

    override fun getViewModel() = resolveViewModel()

    private lateinit var binding: DownloadBinding

    private fun setupRecycler() {
        // The item click callback is empty, so tapping rows here does nothing.
        adapter = FaqListAdapter(arrayListOf()) {

        }
        val mLayoutManager= CustomLinearLayoutManager(context)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = adapter
    }

    private fun reloadData() {
        resolveViewModel().downloadFaqs()
    }

    private var adapter: FaqListAdapter? = null

    private fun setupToolbar() {
        binding.toolbarMain.tvTitle.text = getString(R.string.faq_download)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setupListeners() {
    }

    private fun observeData() {

        // Any non-null response counts as fetched, even one with null faqs: the list falls back to
        // empty and downloadFaqs is still called.
        resolveViewModel().faqs.observe(viewLifecycleOwner) { o: FaqListResponse? ->
            if (o != null) {
                activity?.let {
                    if(!it.isFinishing)
                        (it as BaseActivity).dismissProgressDialog()
                }

                resolveViewModel().faqList = o.faqs ?: listOf()
                adapter?.setItems(o.faqs ?: listOf())
                reloadData()
            }
        }

        resolveViewModel().downloadMessage.observe(viewLifecycleOwner) { o: String? ->
            if (o != null) {
                // Each emitted string becomes the adapter's downloadingFaq, and the success branch
                // below resets it to empty.
                adapter?.downloadingFaq = o
            }
        }

        resolveViewModel().downloadDone.observe(viewLifecycleOwner) { e: Boolean? ->
            if (e != null) {
                // On true, the fragment navigates back only after OK is pressed in the dialog. On
                // false, it shows a toast and goes back at once.
                if (e) {
                    adapter?.downloadingFaq = ""
                    activity?.let {
                        it.showDialog(
                            getString(R.string.faq_download),
                            getString(R.string.download_successfully),
                            getString(R.string.ok),
                            { dialog, _ ->
                                dialog.dismiss()
                                activity?.onBackPressed()
                            })
                    }

                } else {
                    activity?.let {
                        val errorMessage = getString(R.string.download_error)
                        it.showCustomToast(errorMessage)
                    }
                    activity?.onBackPressed()
                }
            }
        }
    }

    private fun startDownload() {
        activity?.let {
            if(!it.isFinishing)
                (it as BaseActivity).showPendingDialog()
        }
        resolveViewModel().getFAQsForDownload()
    }

    private fun resolveViewModel() = viewModelLazy.value

    private fun initView() {
        setupToolbar()
        observeData()
        // startDownload runs after the observers and the adapter are set up, so both exist before
        // the request is made.
        setupRecycler()
        startDownload()
        setupListeners()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        initView()
    }

    /**
     * The setup in onActivityCreated reads the lateinit binding, so it relies on this method
     * having run first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DownloadBinding.inflate(inflater, container, false)
        return binding.root
    }

}
