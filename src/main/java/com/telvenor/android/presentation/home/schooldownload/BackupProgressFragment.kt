/*
 * Shows the progress of a backup that is reported through local broadcasts with the action
 * "intent.action.backuprogress". The receiver is registered in onStart and removed only in
 * onDestroy, so it keeps listening while the fragment is stopped. A broadcast carrying "page" and
 * "total" stores both counts and redraws the bar and the count text. A "complete" broadcast fills
 * the bar, shows a toast and pops the screen half a second later. The bar is reset to zero of 100
 * when the activity is created.
 */
package com.telvenor.android.presentation.home.schooldownload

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
import com.telvenor.android.binding.StudentListBackupProgressBinding
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.myeoapp.R

class BackupProgressFragment: BaseFragment() {

    private lateinit var binding: StudentListBackupProgressBinding
    private var total: Int = 0
    private var page: Int = 0

    /**
     * Intents without extras are ignored, and when both keys are present "complete" is handled and
     * "page" is not.
     */
    private var progressReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intentFromWebService: Intent?) {
            val extra = intentFromWebService?.extras
            Logger.logDebug("Fragment Progress broadcast received INTENT_ACTION_BACKUP_PROGRESS")
            extra?.let {
                if (it.containsKey("complete")) {
                    // Completion is handled only while the activity exists, is not finishing and
                    // this fragment's view is visible, because showCompletion touches binding and
                    // calls onBackPressed.
                    if (activity != null) {
                        val activity = activity
                        if (activity != null && !activity.isFinishing) {
                            if (view != null && isVisible) {
                                onBackupCompleted()
                            }
                        }
                    }
                } else if (it.containsKey("page")) {
                    // Both counts are read as String extras, and a missing value becomes empty, so
                    // that broadcast is skipped.
                    val pageStr = intentFromWebService?.extras?.getString("page") ?: ""
                    val totalStr = intentFromWebService?.extras?.getString("total") ?: ""

                    if (pageStr.isNotEmpty() && totalStr.isNotEmpty()) {
                        // toInt throws NumberFormatException on non-numeric text.
                        setPage(pageStr.toInt())
                        setTotal(totalStr.toInt())
                        refreshProgress()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StudentListBackupProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver()
    }

    override fun getViewModel(): Nothing? = null

    override fun onStart() {
        super.onStart()
        // Unregistering first keeps a repeated onStart from adding the same receiver a second
        // time.
        unregisterReceiver()
        registerReceiver()
    }

    private fun setupViews() {
        showBackupTitle()
        resetProgressIndicator()
    }

    private fun showBackupTitle() {
        binding.toolbar.tvTitle.text = getString(R.string.backup)
    }

    private fun onBackupCompleted() {
        showCompletion()
    }

    // Fills the indicator, notifies the user and leaves the screen shortly after
    private fun showCompletion() {
        // The bar is set to 100 of 100, whatever the last page and total were.
        binding.percentage.setProgress(100.0, 100.0)
        activity?.showAlertToast(getString(R.string.manual_backup_completed))
        // The 500 ms delay leaves the full bar and toast on screen before the back press.
        Handler().postDelayed({ navigateBack() }, 500)
    }

    private fun navigateBack() {
        activity?.onBackPressed()
    }

    private fun registerReceiver() {
        LocalBroadcastManager.getInstance(context!!).registerReceiver(
            progressReceiver,
            IntentFilter("intent.action.backuprogress")
        )
    }

    private fun unregisterReceiver() {
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(progressReceiver)
    }

    private fun setTotal(total: Int) {
        this.total = total
    }

    private fun setPage(page: Int) {
        this.page = page
    }

    private fun resetProgressIndicator() {
        binding.percentage.makeVisible()
        binding.percentage.setProgress(0.0, 100.0)
        binding.percentage.invalidate()
    }

    private fun refreshProgress() {
        updateProgressText()
    }

    private fun updateProgressText() {
        binding.count.text = String.format(getString(R.string.data_found), total.toString())
        // The bar is drawn as page out of total, so page 3 and total 12 fill a quarter of it,
        // while the text shows only the total.
        binding.percentage.setProgress(page.toDouble(), total.toDouble())
        Logger.logDebug("Progress : page : $page , total : $total")
    }
}
