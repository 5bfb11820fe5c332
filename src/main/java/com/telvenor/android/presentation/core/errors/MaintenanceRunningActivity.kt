/*
 * Shows the maintenance window and its message, first from locally stored info and then from a
 * fresh server fetch. setupUi binds any info from SessionStore, subscribes to the view model's
 * maintenanceInfoData, wires the retry button and requests new data when a network is present.
 * Each response whose status check passes is stamped with the current time, bound to the views and
 * saved to Prefs as JSON under "maintenance_info". bindMaintenanceInfo also sets isFatal, which
 * decides whether back navigation ends the process or behaves normally.
 */
package com.telvenor.android.presentation.core.errors

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.telvenor.android.binding.ActivityMaintenanceBinding
import com.telvenor.android.model.MaintenanceInfo
import com.telvenor.android.model.MaintenanceInfoRS
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.utility.DateFormatter
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.presentation.utility.isNetworkConnected
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.myeoapp.R
import com.pixplicity.easyprefs.library.Prefs
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

class MaintenanceRunningActivity : BottomNavActivity() {

    private lateinit var binding: ActivityMaintenanceBinding

    /**
     * Stays false until some info has been bound, so back works normally before any data arrives.
     */
    private var isFatal = false

    private val homeViewModel by viewModel<HomeViewModel>()

    override fun getErrorViewModel(): HomeViewModel = homeViewModel

    private fun observeMaintenanceInfo() {
        // With the activity as lifecycle owner, updates arrive only while it is active, and a null
        // event is ignored.
        homeViewModel.maintenanceInfoData.observe(this) { event ->
            event?.run {
                onMaintenanceInfoChanged(this)
            }
        }
    }

    private fun onMaintenanceInfoChanged(taskEvent: MaintenanceInfoRS?) {
        taskEvent?.run {
            // The dialog is dismissed for any non-null response, before the status check, so a
            // failed status still clears the dialog that refreshIfOnline showed.
            dismissProgressDialog()
            if (isStatus()) {
                // The stamp uses the local time in the dd/MM/yy hh:mm a pattern and is set before
                // binding and saving, so the stored copy carries it too.
                this.info?.lastSavedTime = DateTime().toString("dd/MM/yy hh:mm a")
                bindMaintenanceInfo(this.info!!)

                Prefs.putString(
                    "maintenance_info", Gson().toJson(this.info)
                )

            }
        }
    }

    private fun refreshIfOnline() {
        // With no connection, no request is made and no dialog is shown, so the screen keeps
        // whatever cached info was already bound.
        if (isNetworkConnected(this)) {
            showPendingDialog()
            homeViewModel.getMaintenanceInfo()
        }
    }

    private fun setupUi() {
        val toolbar = binding.llToolbarMain.toolbar
        val title = getString(R.string.maintenance_info)
        setupToolbar(
            toolbar, title, true,
            -1,
            backgroundColor = ContextCompat.getColor(this, R.color.colorPrimary),
            leftIconRes = R.drawable.ic_arrow_back_white
        )

        // Cached info is bound before any fetch, so the texts and isFatal are set before the
        // network answer comes back.
        SessionStore.getMaintenanceInfo()?.let {
            bindMaintenanceInfo(it)
        }
        observeMaintenanceInfo()
        setupRetryButton()
        refreshIfOnline()
    }

    private fun bindMaintenanceInfo(info: MaintenanceInfo) {
        binding.txtErrorMsg.text = info.appMessage

        // Each part is reformatted only when present: dates go from yyyy-MM-dd to dd MMMMM yyyy,
        // server time from HH:mm:ss to hh:mm a, and the start and end times from HH:mm to hh:mm a.
        val serverDate = info.serverDate?.run {
            DateFormatter.convert(this, "yyyy-MM-dd", "dd MMMMM yyyy")
        }

        val serverTime = info.serverTime?.run {
            DateFormatter.convert(this, "HH:mm:ss", "hh:mm a")
        }

        val startDate = info.startDate?.run {
            DateFormatter.convert(this, "yyyy-MM-dd", "dd MMMMM yyyy")
        }

        val startTime = info.startTime?.run {
            DateFormatter.convert(this, "HH:mm", "hh:mm a")
        }
        val endDate = info.endDate?.run {
            DateFormatter.convert(this, "yyyy-MM-dd", "dd MMMMM yyyy")
        }

        val endTime = info.endTime?.run {
            DateFormatter.convert(this, "HH:mm", "hh:mm a")
        }

        // A line is left null when its date is null; the time is interpolated as it stands, so a
        // null time with a present date prints as "null".
        binding.txtServerDateTime.text = serverDate?.run { "$this $serverTime" }
        binding.txtStartDateTime.text = startDate?.run { "$this $startTime" }
        binding.txtEndDateTime.text = endDate?.run { "$this $endTime" }

        // The message and the detail block are shown only while maintenance is on, and are hidden
        // otherwise.
        isFatal = info.isMaintenanceOn()
        if (isFatal) {
            binding.txtErrorMsg.makeVisible()
            binding.llMaintenance.makeVisible()
        } else {
            binding.txtErrorMsg.makeGone()
            binding.llMaintenance.makeGone()
        }
    }

    private fun setupRetryButton() {
        binding.btnRetry.setOnClickListener {
            onRetryClicked(it)
        }
    }

    private fun onRetryClicked(view: View) {
        refreshIfOnline()
    }

    override fun onBackPressed() {
        // While maintenance is on, leaving this screen closes the whole app
        if (isFatal) {
            // The task is sent to the background first, then the process is killed, with
            // System.exit(1) following as the last step.
            moveTaskToBack(true)
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(1)
        } else {
            super.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMaintenanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUi()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar arrow goes through onBackPressed, so it follows the same isFatal rule as the
        // system back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
