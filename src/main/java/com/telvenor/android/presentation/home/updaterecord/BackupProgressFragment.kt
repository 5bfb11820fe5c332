/*
 * Shows the progress of a backup that runs elsewhere by listening for local broadcasts with action
 * "intent.action.backuprogress". The receiver is registered in onStart and removed only in
 * onDestroy. Its extras pick one of three cases: "complete" fills the indicator and leaves the
 * screen shortly after, "page" with "total" updates the count text and indicator, and "failed"
 * shows the sent message and goes back. Title and indicator setup happen once, in
 * onActivityCreated, before any broadcast is shown.
 */
package com.telvenor.android.presentation.home.updaterecord

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.telvenor.android.binding.UpdateRecordBackupProgressBinding
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.myeoapp.R

class BackupProgressFragment : BaseFragment() {

    private lateinit var binding: UpdateRecordBackupProgressBinding
    override fun getViewModel() = null
    /**
     * Latest page and total parsed from a broadcast; showProgress2 reads both.
     */
    private var page: Int = 0
    private var total: Int = 0

    // Handles backup completion, page progress and failure broadcasts
    private val progressReceiver = object : BroadcastReceiver() {
        // Keys are checked in a fixed order, so a bundle holding both "complete" and "page" is
        // treated only as completion, and one with no known key, or with no extras at all, is
        // ignored.
        override fun onReceive(context: Context?, intent: Intent?) {
            val bundle: Bundle? = intent?.extras
            Logger.logDebug("Fragment Progress broadcast received INTENT_ACTION_BACKUP_PROGRESS")
            if (bundle != null) {
                if (bundle.containsKey("complete")) {
                    // Completion is dropped unless the fragment is attached, its activity isn't
                    // finishing, and its view exists and is visible, so showComplete never touches
                    // a missing binding view.
                    if (activity != null && activity?.isFinishing != true && view != null && isVisible) {
                        showComplete()
                    }
                } else if (bundle.containsKey("page")) {
                    val page = intent?.extras?.getString("page") ?: ""
                    val total = intent?.extras?.getString("total") ?: ""
                    // Both strings must be non-empty to update anything; each must also be a
                    // decimal integer, since toInt throws on any other text.
                    if (page.isNotEmpty() && total.isNotEmpty()) {
                        this@BackupProgressFragment.page = page.toInt()
                        this@BackupProgressFragment.total = total.toInt()
                        showProgress2()
                    }
                } else if (bundle.containsKey("failed")) {
                    val message = bundle.getString("message")
                    // A missing message gives an empty toast, and the screen is still left.
                    activity?.showCustomToast(message ?: "")
                    activity?.onBackPressed()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UpdateRecordBackupProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    private fun setTitle() {
        binding.toolbar.tvTitle.text = getString(R.string.backup)
    }

    private fun initViews() {
        setTitle()
        setupProgressIndicator()
    }

    private fun registerReceiver() {
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(progressReceiver, IntentFilter("intent.action.backuprogress"))
    }

    private fun setupProgressIndicator() {
        makeVisible(binding.percentageView)
        // The indicator starts at 0 of 100, so it shows empty until the first page broadcast sets
        // the real total.
        binding.percentageView.setProgress(0.0, 100.0)
        binding.percentageView.invalidate()
    }

    private fun showComplete() {
        // Progress equals the maximum here, so the indicator shows full whatever total the last
        // page broadcast set.
        binding.percentageView.setProgress(100.0, 100.0)
        activity?.showAlertToast(getString(R.string.manual_backup_completed))
        // The Handler uses the calling thread's looper, and goBack runs 500 ms after the
        // completion toast is shown.
        Handler().postDelayed({
            goBack()
        }, 500)
    }

    private fun goBack() {
        this.activity?.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver()
    }

    override fun onStart() {
        super.onStart()
        // The receiver isn't removed in onStop, so on a later start it is still registered;
        // removing it first keeps it from being added twice and getting each broadcast twice.
        unregisterReceiver()
        registerReceiver()
    }

    private fun unregisterReceiver() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(progressReceiver)
    }

    private fun showProgress2() {
        // For page "3" and total "10", the count text is data_found formatted with "10" and the
        // indicator is set to 3 of 10.
        binding.tvCount.text = String.format(getString(R.string.data_found), total.toString())
        binding.percentageView.setProgress(page.toDouble(), total.toDouble())
        Logger.logDebug("Progress : page : $page , total : $total")
    }


}
