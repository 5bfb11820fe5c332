/*
 * Shows a screen that starts a download through HomeViewModel and reports how it ended. A click on
 * the download button shows a pending dialog on the host BaseActivity and calls
 * downloadClassAndBanks. The view model's classAndBanksData then delivers a BaseResponse to
 * onDownloadStateChanged. That method dismisses the dialog and, when the status is true, shows a
 * toast and refreshes the last-downloaded label from the "download" preference, which this file
 * only reads. Views are wired in onActivityCreated, so onCreateView must already have set binding.
 */
package com.telvenor.android.presentation.home.schooldownload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.binding.FragmentFingerprintDownloadBinding
import com.telvenor.android.model.BaseResponse
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class FingerprintDownloadFragment : BaseFragment() {

    /**
     * Set in onCreateView; every view method reads it, so calling one before inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentFingerprintDownloadBinding

    /**
     * Provided by Koin and also returned from getViewModel to the base fragment.
     */
    private val downloadViewModel: HomeViewModel by viewModel()

    private fun onBackClicked(view: View) {
        this.activity?.onBackPressed()
    }

    private fun observeDownloadState() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed, and
        // a recreated view registers a fresh one.
        this.downloadViewModel.classAndBanksData.observe(viewLifecycleOwner, Observer { t -> onDownloadStateChanged(t) })
    }

    private fun onDownloadStateChanged(t: BaseResponse?) {
        // A null response is ignored entirely, so any progress dialog stays on screen.
        if (t != null) {
            if (activity != null) {
                (activity as BaseActivity).dismissProgressDialog()
            }
            // A false status still dismisses the dialog, but it shows no message and leaves the
            // label unchanged.
            if (t.isStatus()) {
                activity?.let { it.showAlertToast(getString(R.string.download_successfully)) }
                updateLastDownloaded()
            }
        }
    }

    private fun updateLastDownloaded() {
        // The empty default stands for no recorded download.
        val lastDownloadDate = Prefs.getString("download", "")
        if (lastDownloadDate.isNotEmpty()) {
            binding.tvLastDownloaded.text = String.format(getString(R.string.last_downloaded_on), lastDownloadDate)
        } else {
            // With no stored date, the same format string is filled with "-" in place of a date.
            binding.tvLastDownloaded.text = String.format(getString(R.string.last_downloaded_on), "-")
        }
    }

    /**
     * The cast requires a BaseActivity host; the dialog stays until a non-null response reaches
     * onDownloadStateChanged.
     */
    private fun startDownload() {
        (activity as BaseActivity).showPendingDialog()
        this.downloadViewModel.downloadClassAndBanks()
    }

    /**
     * The label is filled from preferences at startup, before any download result has arrived.
     */
    private fun setupViews() {
        setupToolbar()
        observeDownloadState()
        bindDownloadButton()
        updateLastDownloaded()
    }

    private fun bindDownloadButton() {
        binding.btnDownload.setOnClickListener { onDownloadClicked(it) }
    }

    private fun onDownloadClicked(view: View) {
        startDownload()
    }

    private fun setupToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.download_utility_list)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbar.toolbar.setNavigationOnClickListener { onBackClicked(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    /**
     * attachToParent is false because the fragment manager adds the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFingerprintDownloadBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * This override method provides view model to the base fragment
     */
    override fun getViewModel(): HomeViewModel {
        return this.downloadViewModel
    }
}
