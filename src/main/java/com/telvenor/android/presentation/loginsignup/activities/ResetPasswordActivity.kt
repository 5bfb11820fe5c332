/*
 * Collects a new password, its confirmation and a one-time code, validates them on the device, and
 * asks LoginSignupViewModel to reset the password for the email passed in the starting Intent. The
 * result arrives through the observed resetPasswordResult LiveData. On success the screen shows a
 * toast and opens the login screen. On failure it shows the server message in a custom toast and
 * leaves the form open for another try. onCreate must inflate the binding before initialize wires
 * the listeners and reads the email extra.
 */
package com.telvenor.android.presentation.loginsignup.activities

import android.os.Bundle

import com.telvenor.android.binding.ResetPasswordBinding
import com.telvenor.android.model.ResetPasswordRS
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.loginsignup.LoginSignupViewModel
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.navigateTo
import com.telvenor.android.presentation.utility.showAlertDialog
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.android.presentation.utility.showCustomToast

import org.koin.androidx.viewmodel.ext.android.viewModel

import android.content.DialogInterface

import com.telvenor.myeoapp.R

class ResetPasswordActivity : BottomNavActivity() {

    private val viewModel: LoginSignupViewModel by viewModel()
    /**
     * Stays empty when the Intent carries no email extra; in that case an empty string is sent
     * with the reset request.
     */
    private var email: String? = ""
    private lateinit var binding: ResetPasswordBinding

    private fun observeViewModel() {
        viewModel.resetPasswordResult.observe(this@ResetPasswordActivity) { result ->
            handleResetResponse(result)
        }
    }

    private fun handleResetResponse(result: ResetPasswordRS?) {
        // Nothing happens for a null result.
        result?.let { response ->
            dismissProgressDialog()
            val successStatus = response.isStatus()

            if (successStatus) {
                showAlertToast(
                    activity = this@ResetPasswordActivity,
                    message = response.message.orEmpty()
                )
                // Navigation follows the toast at once, with no confirmation step, unlike the OTP
                // screen's dialog.
                navigateTo(
                    ScreenNavigator.createLoginIntent(this@ResetPasswordActivity, true)
                )
            } else {
                showCustomToast(
                    this@ResetPasswordActivity,
                    message = response.message.orEmpty()
                )
            }
        }
    }

    private val requireViewModel: LoginSignupViewModel
        get() = viewModel

    private fun initialize() {
        observeViewModel()
        setupClickListeners()

        intent?.apply {
            // Checking containsKey first keeps email at its empty default when the extra is
            // absent. If the key maps to null, getString yields null, which orEmpty turns into an
            // empty string at submit time.
            if (extras?.containsKey("email") == true) {
                email = getIntent()?.extras?.getString("email")
            }
        }

    }

    private fun submitPasswordReset() {
        val password = binding.etPassword.text.toString()
        val confirmPassword = binding.etConfirmPassword.text.toString()
        val otp = binding.etOtp.text.toString()

        // Checks run in this order and each failure returns at once, so only the first problem is
        // reported; a too-short password that also mismatches shows the length error, not the
        // conflict message.
        if (password.isEmpty()) {
            showCustomToast(this, getString(R.string.validation_password))
            return
        }

        if (confirmPassword.isEmpty()) {
            showCustomToast(this, getString(R.string.validation_password))
            return
        }

        // The length must lie within the min_length_password and max_length_password resources,
        // and both ends are allowed.
        if (password.length < resources.getInteger(R.integer.min_length_password) || password.length > resources.getInteger(
                R.integer.max_length_password
            )
        ) {
            showCustomToast(this, getString(R.string.error_password))
            return
        }

        // Equality is exact, so a trailing space in either field counts as a mismatch.
        if ((password != confirmPassword)) {
            showCustomToast(this, getString(R.string.error_password_conflict))
            return
        }

        // As on the OTP screen, only a minimum code length is enforced, and this message uses an
        // alert dialog instead of a toast.
        if (otp.length < resources.getInteger(R.integer.otp_length)) {
            showAlertDialog(
                title = getString(R.string.app_name),
                message = getString(R.string.error_otp),
                positiveText = getString(R.string.ok),
                onClick = { di: DialogInterface, _: Int ->
                    di.dismiss()
                }
            )
            return
        }

        // handleResetResponse closes this dialog once a non-null result arrives.
        showPendingDialog()

        requireViewModel.resetPassword(email.orEmpty(), password, otp)

    }

    private fun setupClickListeners() {
        binding.apply {
            btnBack.setOnClickListener {
                onBackPressed()
            }
            btnSubmit.setOnClickListener {
                submitPasswordReset()
            }
        }
    }

    override fun getErrorViewModel(): LoginSignupViewModel {
        return requireViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set before initialize, because setupClickListeners reads it.
        binding = ResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialize()
    }


}
