/*
 * Runs the shipment upload screen. It reads a ShipmentSchool from the arguments and observes that
 * school's student list in the shared view model, then sets the progress maximum to the number of
 * students and starts ShipmentUploadService. The service's local broadcasts on
 * "intent.action.shipmentprogress" then drive the percentage indicator through the keys
 * "complete", "progress" and "failed". maxProgress must be set before startUploading runs, because
 * the indicator draws currentProgress against it. On completion, a background thread posts the
 * values 0 to 100 to a Handler, which animates downloadView on the thread that owns the handler.
 */
package com.telvenor.android.features.shipping.tabs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.telvenor.android.binding.ShipmentUploadingBinding
import com.telvenor.android.model.ShipmentSchool
import com.telvenor.android.shipping.ShippingViewModel
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.shipping.service.ShipmentUploadService
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.android.presentation.utility.showDialog
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ShipmentUploadFragment : BaseFragment() {

    private lateinit var binding: ShipmentUploadingBinding
    /**
     * Renaming the generated getter avoids a JVM signature clash with the getViewModel() override
     * at the bottom of the class.
     */
    @get:JvmName("viewModelInstance")
    private val viewModel: ShippingViewModel by sharedViewModel()
    private var shipment: ShipmentSchool? = null
    /**
     * Holds the student count as a Double and stays 0.0 until the student list arrives.
     */
    private var maxProgress = 0.0
    /**
     * Holds the last "progress" value received in a broadcast and is redrawn against maxProgress.
     */
    private var currentProgress = 0.0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ShipmentUploadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialize()
    }

    private fun updateTitle() {
        val prefix = getString(R.string.shipment_upload)
        val suffix = versionSuffix
        binding.toolbarMain.tvTitle.text = prefix + suffix
    }

    private fun initialize() {
        updateTitle()
        val args = arguments
        // The argument key is the simple class name, the same key startUploadService uses for the
        // service extras.
        if(args != null && args.containsKey(ShipmentSchool::class.java.simpleName)) {
            shipment = arguments?.getParcelable(ShipmentSchool::class.java.simpleName)
        }
        Logger.logDebug("ShipmentUpload : ${Gson().toJson(shipment)}")
        shipment?.let {
            // Every non-null emission of this LiveData replaces the view model's list, resets
            // maxProgress and calls startUploadService again.
            viewModel.getShippingStudentsLiveData(it.timestamp?:"").observe(viewLifecycleOwner) { studentsList ->
                studentsList?.let {
                    viewModel.shippingStudentList = it.toMutableList()
                    // For example, 12 students give maxProgress 12.0 and the label "Total : 12.0",
                    // because the count is formatted as a Double.
                    val total = viewModel.shippingStudentList.size.toDouble()
                    maxProgress = total
                    binding.totalText.text = "Total : $total"
                    startUploadService()
                }
            }
        }
        // Click listeners are attached even when no shipment was passed.
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.proceedButton.setOnClickListener(::onHomeClicked)
    }

    private fun onHomeClicked(view: View) {
        // Shared view model data is cleared before returning, and the cast requires the host
        // activity to be HomeActivity.
        viewModel.clearAllData()
        (activity as HomeActivity).resetToSchoolList()
    }

    private fun startUploadService() {
        val bundle = Bundle()
        bundle.putParcelable(ShipmentSchool::class.simpleName, shipment)
        val shipmentUpload = Intent(context, ShipmentUploadService::class.java)
        shipmentUpload.putExtras(bundle)
        // If context is null no service starts, but startUploading still draws the indicator.
        context?.startService(shipmentUpload)
        startUploading()
    }

    private fun startUploading() {
        binding.percentageIndicator.setMaxProgress(maxProgress)
        Logger.logDebug("ShipmentUpload startUploading currentProgress : $currentProgress , maxProgress : $maxProgress")
        binding.percentageIndicator.setProgress(currentProgress, maxProgress)
    }

    override fun onStart() {
        super.onStart()
        // Unregistering first keeps repeated onStart calls from registering the same receiver
        // twice, and the receiver stays registered until onDestroy.
        unregisterReceiver()
        registerReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver()
    }

    private fun showUploadComplete() {
        Logger.logDebug("ShipmentUpload Complete >>>>>> Start")
        makeVisible(binding.uploadCompleteLayout)
        // Animates the completion view from 0 to 100.
        Thread {
            // At 50 ms per step the 101 messages take about five seconds.
            for (x in 0..100) {
                Thread.sleep(50)
                val msg = Message.obtain()
                // The step value travels in obj, so message.what stays at its default.
                msg.obj = x
                handler.sendMessage(msg)
            }
        }.start()
        Logger.logDebug("ShipmentUpload Complete >>>>>>>>>>>> DONE")
    }

    /**
     * Built without an explicit Looper, this handler runs its callback on the looper of the thread
     * that creates the fragment.
     */
    private val handler = Handler { message ->
        val i = message.obj as Int
        // Messages can still arrive after the fragment detaches or the activity finishes, so views
        // are touched only while both are present.
        if (context != null && activity != null) {
            if (!requireActivity().isFinishing) {
                binding.downloadView.upDateProgress(i)
                if (message.what == 100) {

                }
            }
        }
        // Returning true marks the message as handled.
        true
    }

    private fun registerReceiver() {
        LocalBroadcastManager.getInstance(context!!)
            .registerReceiver(receiver, IntentFilter("intent.action.shipmentprogress"))
    }

    private fun unregisterReceiver() {
        LocalBroadcastManager.getInstance(context!!)
            .unregisterReceiver(receiver)
    }

    private var receiver: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.extras?.let {
                // The keys are checked in order, so an intent carrying several of them is handled
                // only by the first match.
                when {
                    (it.containsKey("complete")) -> {
                        // This return leaves onReceive entirely, so neither the layout change nor
                        // the toast happens while the fragment is hidden or gone.
                        if(activity == null || requireActivity().isFinishing || view == null || !isVisible) {
                            return
                        }
                        makeVisible(binding.uploadCompleteLayout)
                        makeGone(binding.percentageIndicator)
                        showUploadComplete()
                        activity?.run {
                            showAlertToast(this, getString(R.string.shipment_upload_completed))
                        }
                    }
                    (it.containsKey("progress")) -> {
                        // Bundle.getDouble yields 0.0 when the value is missing or not a Double.
                        currentProgress = it.getDouble("progress")
                        updateProgress()
                    }
                    (it.containsKey("failed")) -> {
                        val message = it.getString("message")
                        context?.let { ctx ->
                            if(activity == null || requireActivity().isFinishing || view == null || !isVisible) {
                                return
                            }
                            try {
                                // A null message is shown as an empty string, and any exception
                                // thrown while building the dialog is caught and printed.
                                showDialog(ctx, getString(R.string.app_name), message?: "", getString(R.string.ok), DialogInterface.OnClickListener { dialog, which ->
                                    dialog.dismiss()
                                }, null, null, null)
                            } catch (e:Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun updateProgress() {
        Logger.logDebug("ShipmentUpload currentProgress : $currentProgress , maxProgress : $maxProgress")
        binding.percentageIndicator.setProgress(currentProgress, maxProgress)
    }

    override fun getViewModel(): ShippingViewModel? {
         // Hands the shared view model to BaseFragment.
         return viewModel
    }
}
