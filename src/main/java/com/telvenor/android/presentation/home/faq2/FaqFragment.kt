/*
 * Shows a searchable list of FAQs and lets the user open one item or start a download. Setup runs
 * once the activity exists: toolbar, an observer on the view model's faqs, the adapter, the search
 * and download listeners, then the stored last-download text. Each resume calls reloadFaqs, which
 * shows the activity's pending dialog and asks the view model for FAQs. The observer dismisses
 * that dialog when a non-null result arrives and passes its list to the adapter, while typing
 * filters what the adapter shows.
 */
package com.telvenor.android.presentation.home.faq2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.binding.FaqListingBinding
import com.telvenor.android.model.FaqModel
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.faq.FaqListAdapter
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.isNetworkConnected
import com.telvenor.android.presentation.utility.showDialog
import com.telvenor.android.presentation.utility.showNoInternetDialog
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class FaqFragment : BaseFragment() {

    private lateinit var binding: FaqListingBinding
    private val faqViewModel: FaqViewModel by viewModel()
    private var adapter: FaqListAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FaqListingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        Logger.logDebug("FaqFragment : onActivityCreated")
    }

    override fun onResume() {
        super.onResume()
        Logger.logDebug("FaqFragment : onResume")
        // Runs on every resume, so coming back from another screen fetches again and shows the
        // pending dialog each time.
        reloadFaqs()
    }


    override fun getViewModel(): FaqViewModel? {

        return faqViewModel
    }

    private fun initViews() {
        setupToolbar()
        // observeFaqs runs before setupRecyclerView, but LiveData delivers values only once the
        // view lifecycle is started, by which point adapter is set; before that, adapter?. would
        // skip the update.
        observeFaqs()
        setupRecyclerView()
        setupSearchListeners()
        showLastDownloadedDate()
    }

    fun reloadFaqs() {
        // The pending dialog is shown only while attached to an activity that is not finishing,
        // and the cast assumes the host is a BaseActivity.
        if (activity != null && !activity!!.isFinishing) {
            (activity as BaseActivity).showPendingDialog()
        }
        faqViewModel.getFAQs()
    }

    private fun setupToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.faqs)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbar.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    private fun observeFaqs() {
        faqViewModel.faqs.observe(viewLifecycleOwner, Observer {
            // A null emission leaves the dialog open and the list unchanged, while a result whose
            // faqs is null clears the list.
            if (it != null) {
                if (activity != null && !activity!!.isFinishing) (activity as BaseActivity).dismissProgressDialog()
                if (it.faqs != null) {
                    adapter?.setItems(it.faqs)
                } else {
                    adapter?.setItems(emptyList())
                }
            }
        })
    }

    private fun setupRecyclerView() {
        // The click callback stores the tapped FaqModel under its class's simple name, the same
        // key FaqImagesFragment reads, then asks HomeActivity to show the screen with that id.
        adapter = FaqListAdapter(ArrayList()) { faq ->
            val bundle = Bundle()
            bundle.putParcelable(FaqModel::class.java.simpleName, faq)
            (activity as HomeActivity).showFragmentById(
                    49971,
                    bundle)
        }
        binding.recyclerView.layoutManager = CustomLinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

    }

    private fun setupSearchListeners() {
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filtering runs on every keystroke with the whole current text, not just the
                // changed characters.
                adapter?.filter(s.toString())
            }
        })

        binding.downloadIcon.setOnClickListener {
            requestDownload()
        }
    }

    private fun showLastDownloadedDate() {
        // When nothing is stored under "download_faq", the default is empty and the label shows
        // "-" in place of a date.
        val date = Prefs.getString("download_faq", "")
        val downloadedOnStr = getString(R.string.last_downloaded_on)
        binding.lastDownload.text =
            java.lang.String.format(downloadedOnStr, if (date.isNotEmpty()) date else "-")
    }

    private fun requestDownload() {
        // Without a connection the confirm dialog is skipped and the no-internet dialog shown
        // instead. In the confirm dialog, Yes dismisses and asks HomeActivity to show screen 4998,
        // and Cancel only dismisses.
        if (activity != null && activity!!.isNetworkConnected()) {
            activity?.let {
                val title = getString(R.string.faq_download)
                val message = getString(R.string.faq_download_des)
                val positiveText = getString(R.string.yes)
                val negativeText = getString(R.string.cancel)
                it.showDialog(title, message, positiveText, { d, _ ->
                    d.dismiss()
                    (activity as HomeActivity).showFragmentById(4998)
                }, negativeText, { d, _ ->
                    d.dismiss()
                })
            }
        } else {
            activity?.showNoInternetDialog()
        }
    }
}
