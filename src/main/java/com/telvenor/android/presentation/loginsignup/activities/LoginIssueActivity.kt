/*
 * Sends a self device check made of a mobile number, a six-character PIN, this device's Android ID
 * and the device code received in the "agdevice_code" extra. On success it shows the server
 * message and opens the device activation selection screen, and on failure it shows the message as
 * a toast. readIntentExtras also registers the result observer and the click listeners, so
 * onCreate must inflate the binding before calling it.
 */
package com.telvenor.android.presentation.loginsignup.activities

import android.os.Bundle
import android.view.View
import com.telvenor.android.binding.ActivityLoginIssueBinding
import com.telvenor.android.model.SelfDeviceCheckPRQ
import com.telvenor.android.model.SelfDeviceCheckResponse
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.loginsignup.LoginSignupViewModel
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.getAndroidId
import com.telvenor.android.presentation.utility.isValidPhoneNumber
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.startActivityOptionally
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginIssueActivity : BottomNavActivity() {

    private val viewModel: LoginSignupViewModel by viewModel()

    private lateinit var binding: ActivityLoginIssueBinding

    private var pin: String = ""
    /**
     * Stays "" when the extra is absent. It may become null if the extra is present but holds no
     * string, and it is sent as "" in that case.
     */
    private var deviceCode: String? = ""

    override fun getErrorViewModel(): LoginSignupViewModel = viewModel

    private fun readIntentExtras() {
        // The containsKey check keeps the "" default when the screen is launched without the
        // extra.
        if (intent.extras?.containsKey("agdevice_code") == true) {
            deviceCode = intent?.extras?.getString("agdevice_code")
        }

        observeLoginIssue()
        setupClickListeners()
    }

    private fun observeLoginIssue() {
        viewModel.selfDeviceCheckResult.observe(this) {
            onLoginIssueResult(it)
        }
    }

    private fun onLoginIssueResult(it: SelfDeviceCheckResponse?) {
        if (it != null) {
            // The dialog is dismissed only for a non-null result, so a null result leaves it
            // showing.
            dismissProgressDialog()

            if (it.isStatus()) {
                showAlertToast(it.message ?: "")

                val intent = ScreenNavigator.createDeviceActivationSelectionIntent(this, true)
                startActivityOptionally(this, intent)
            } else {
                showCustomToast(it.message ?: "")
            }
        }
    }

    private fun setupClickListeners() {
        binding.btnSubmit.setOnClickListener { onSubmitClicked(it) }
        binding.btnClearPin.setOnClickListener { onClearPinClicked(it) }
    }

    private fun onSubmitClicked(view: View) {
        submitLogin()
    }

    private fun submitLogin() {
        val phoneNumber = binding.etMobile.text.toString()
        // The PIN is copied into the field on every submit, before validation, so it holds the
        // last typed value even when a check fails.
        pin = binding.etPin.text.toString()

        if (phoneNumber.isEmpty()) {
            val errorMessage = getString(R.string.validation_mobile)
            showCustomToast(errorMessage)
            return
        }

        if (!isValidPhoneNumber(this, phoneNumber)) {
            val errorMessage = getString(R.string.error_mobile)
            showCustomToast(errorMessage)
            return
        }

        if (pin.isEmpty()) {
            val errorMessage = getString(R.string.validation_pin)
            showCustomToast(errorMessage)
            return
        }

        // Together with the empty check, this guarantees at least six characters, so pin[0] to
        // pin[5] below cannot go out of range. For example, "12345" stops here, while "1234567"
        // passes and sends the digits 1 to 6.
        if (pin.length < 6) {
            val errorMessage = getString(R.string.error_pin)
            showCustomToast(errorMessage)
            return
        }

        val deviceId = getAndroidId(this)

        // Each PIN digit is sent as a separate field
        val params = SelfDeviceCheckPRQ(
            act = "self_device_check",
            api_key = "SEC_KEY_PLACEHOLDER",
            api_pass = "API_KEY_PLACEHOLDER",
            agdevice_imei = deviceId,
            agdevice_code = deviceCode ?: "",
            agent_phone = phoneNumber,
            agent_pin1 = pin[0].toString(),
            agent_pin2 = pin[1].toString(),
            agent_pin3 = pin[2].toString(),
            agent_pin4 = pin[3].toString(),
            agent_pin5 = pin[4].toString(),
            agent_pin6 = pin[5].toString()
        )

        // The dialog is shown only after every check has passed and the request is built.
        // onLoginIssueResult dismisses it when a non-null result arrives.
        showPendingDialog()
        viewModel.performSelfDeviceCheck(params)
    }

    private fun onClearPinClicked(view: View) {
        // Only the PIN field is cleared; the mobile number is kept.
        binding.etPin.setText("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginIssueBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntentExtras()
    }

}
