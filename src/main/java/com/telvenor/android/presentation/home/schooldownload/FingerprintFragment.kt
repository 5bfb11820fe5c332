/*
 * Shows the state of the fingerprint hardware and lets the user connect it. One FingerprintManager
 * is shared through HomeActivity: setupViews picks up the stored one, and initFingerprint creates
 * and registers one only if this fragment holds none, then connects with two handlers. Connection
 * results arrive through authCallback, which fills the device fields. Status messages reach
 * statusHandler, which shows a toast only for status -1. updateConnectionState derives the image,
 * the status text and whether the disconnect button is enabled from isConnected, and it runs after
 * setup, after each connect and after each result.
 */
package com.telvenor.android.presentation.home.schooldownload

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telvenor.android.binding.FingerprintBinding
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.core.fingerprint.FingerprintCallback
import com.telvenor.android.presentation.core.fingerprint.FingerprintManager
import com.telvenor.android.presentation.core.fingerprint.FingerprintStatus
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.myeoapp.R

class FingerprintFragment : BaseFragment() {

    private lateinit var binding: FingerprintBinding

    /**
     * Null until it is taken from HomeActivity in setupViews or created in initFingerprint; both
     * paths keep it the same instance the activity holds.
     */
    private var fingerprintHelper: FingerprintManager? = null
    /**
     * Passed to connect as its first handler. Its handleMessage only defers to the base
     * Handler.
     */
    private val defaultHandler: Handler = EmptyHandler()

    /**
     * This handles the return result of a fingerprint operation
     */
    private val statusHandler: Handler = object : Handler() {
        // Status message handler
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // Every message is logged, including those without data, before the data check.
            Logger.logDebug("FingerPrint : " + FingerprintStatus.statusName(msg.what))

            if (msg.data == null)
                return

            // Bundle.getInt returns 0 when "status" is missing, and showError ignores 0.
            val statusCode = msg.data.getInt("status")

            // Default error message
            var errorMessage: String? = ""

            // Get real error message
            if (msg.data.containsKey("errorMessage"))
                // If the key holds null, errorMessage becomes null and showError falls back to the
                // generic message.
                errorMessage = msg.data.getString("errorMessage")

            // Show error
            showError(statusCode, errorMessage)
        }
    }


    /**
     * Handles result of the callback
     */
    private val authCallback = object : FingerprintCallback {

        override fun onResult(deviceInfo: String) {
            // The callback can fire after the fragment is detached or its view is destroyed, where
            // binding and activity!! would fail, so such results are dropped.
            if (!isAdded || view == null)
                return

            // Show the connected image
            binding.ivImage.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.icn_fingerprint_connected))

            binding.tvUsbDeviceStatus.text = getString(R.string.fingerprint_connected)
            // The device name is cleared, and the whole deviceInfo string goes into the number
            // field.
            binding.tvDeviceName.text = ""
            binding.tvDeviceNumber.text = deviceInfo

            updateConnectionState()
        }
    }


    private fun showError(statusCode: Int, errorMessage: String?) {
        // Only -1 produces a toast; any other code, such as 0 from a missing key, is only logged.
        if (statusCode == -1) {
            if (errorMessage != null && errorMessage.isNotEmpty()) {
                activity?.let { it.showCustomToast(errorMessage) }
            } else {
                activity?.let { it.showCustomToast(getString(R.string.fingerprint_error)) }
            }
        }
    }

    private fun initFingerprint() {
        Logger.logDebug("FingerPrint : fingerprint initialized")
        // At most one manager is created per fragment instance; setFingerPrint stores it on
        // HomeActivity so a later setupViews can reuse it. The cast requires a HomeActivity host.
        if (fingerprintHelper == null) {
            fingerprintHelper = FingerprintManager(authCallback)
            val activity = activity as HomeActivity
            activity.setFingerPrint(fingerprintHelper!!)
        }

        // Open the hardware
        fingerprintHelper?.connect(activity!!, defaultHandler, statusHandler)
        // the helper may answer an earlier screen's callback, so this screen reads the state itself
        updateConnectionState()

        // Shown on every tap, whatever the outcome of connect.
        activity?.let { it.showAlertToast(getString(R.string.fingerprint_initialize)) }
    }


    private fun updateConnectionState() {
        // Both branches use activity!!, so this may only run while the fragment is attached.
        if (fingerprintHelper != null && fingerprintHelper!!.isConnected()) {
            binding.ivImage.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.icn_fingerprint_connected))
            binding.tvUsbDeviceStatus.text = getString(R.string.fingerprint_connected)
            binding.btnDisconnect.isEnabled = true
        } else {
            binding.ivImage.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.icn_fingerprint_notconnected))
            binding.tvUsbDeviceStatus.text = getString(R.string.fingerprint_connect)
            binding.btnDisconnect.isEnabled = false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        setupToolbar()
        bindClickListeners()

        // Reuses the manager stored on HomeActivity, so returning to this screen shows an existing
        // connection; a finishing activity is not consulted.
        if(activity != null && !activity!!.isFinishing && fingerprintHelper == null){
            fingerprintHelper = (activity as HomeActivity).getFingerPrint()
        }

        updateConnectionState()
    }


    private fun setupToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.fingerprint_info)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbar.toolbar.setNavigationOnClickListener { onBackClicked(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FingerprintBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This override method provides view model to the base fragment
     */
    override fun getViewModel(): Nothing? {
        // This screen has no view model.
        return null
    }

    private fun bindClickListeners() {
        // The status text doubles as the connect control and runs initFingerprint on each tap.
        binding.tvUsbDeviceStatus.setOnClickListener { onConnectClicked(it) }
        binding.btnDisconnect.setOnClickListener { onComingSoonClicked(it) }
    }

    private fun onConnectClicked(view: View) {
        initFingerprint()
    }

    private fun onBackClicked(view: View) {
        this.activity?.onBackPressed()
    }

    private fun onComingSoonClicked(view: View) {
        activity?.let { it.showAlertToast(getString(R.string.coming_soon)) }
    }

    /**
     * The base Handler's handleMessage does nothing, so messages sent to defaultHandler have no
     * effect here.
     */
    private class EmptyHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }
    }
}
