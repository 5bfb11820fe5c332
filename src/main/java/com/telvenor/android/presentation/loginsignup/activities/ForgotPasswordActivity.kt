/*
 * Collects a mobile number, checks it on the device and sends a forgot-PIN request through the
 * view model while a progress dialog is shown. The result observer dismisses the dialog. On
 * success it shows the server message in an alert whose OK button opens the login screen, and on
 * failure it shows the message as a toast. onCreate inflates the binding before setupViews,
 * because the listeners read from it.
 */
package com.telvenor.android.presentation.loginsignup.activities

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.telvenor.android.binding.ActivityForgotPasswordBinding
import com.telvenor.android.model.ForgotPinPRQ
import com.telvenor.android.model.ForgotPinRS
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.loginsignup.LoginSignupViewModel
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.isValidPhoneNumber
import com.telvenor.android.presentation.utility.showAlertDialog
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.startActivityOptionally
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordActivity : BottomNavActivity() {

    private val viewModel: LoginSignupViewModel by viewModel()
    private lateinit var binding: ActivityForgotPasswordBinding

    override fun getErrorViewModel(): LoginSignupViewModel = viewModel

    private fun setupViews() {
        setupObservers()
        setupClickListeners()
    }

    private fun setupObservers() {
        viewModel.forgotPinResult.observe(this) {
            onForgotPinResult(it)
        }
    }

    private fun onForgotPinResult(it: ForgotPinRS?) {
        // Null results are skipped, and the progress dialog stays up until a real response
        // arrives.
        it ?: return
        dismissProgressDialog()

        if (it.isStatus()) {
            showAlertDialog(
                getString(R.string.app_name),
                it.message ?: "", getString(R.string.ok),
                ::onDialogOk
            )
        } else {
            showCustomToast(it.message ?: "")
        }
    }

    private fun onDialogOk(dialog: DialogInterface, which: Int) {
        // The alert is dismissed before navigating, so it is not left attached to this activity.
        dialog.dismiss()
        val intent = ScreenNavigator.createLoginIntent(this, true)
        startActivityOptionally(this, intent)
    }

    private fun setupClickListeners() {
        binding.btnBack.setOnClickListener { onBackClicked(it) }
        binding.btnSubmit.setOnClickListener { onSubmitClicked(it) }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onSubmitClicked(view: View) = submitForgotPassword()

    private fun submitForgotPassword() {
        val phoneNumber = binding.etMobile.text.toString()

        // The empty check runs before the format check, so a blank field gets its own message
        // rather than the invalid-number one.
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

        // The dialog is shown only after both checks pass, so a validation failure never leaves it
        // open with no request pending.
        showPendingDialog()

        // act names the server operation. The phone number is sent exactly as typed, with no
        // trimming.
        val params = ForgotPinPRQ(
            act = "sms_to_repin",
            api_key = "SEC_KEY_PLACEHOLDER",
            api_pass = "API_KEY_PLACEHOLDER",
            agent_phone = phoneNumber
        )

        viewModel.performForgotPin(params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }
}
