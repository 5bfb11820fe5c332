/*
 * Drives the screen where a user enters a one-time code: it checks the code's length, sends it
 * through LoginSignupViewModel, and reacts to the verify and resend results that the view model
 * publishes as observed LiveData. A successful verification stores the returned user profile and
 * moves to account setup once the user accepts the alert. A 45-second CountDownTimer hides the
 * resend link while it runs; it starts when the screen opens and again after each resend result.
 * The countdownTimer field holds the live timer so it can be cancelled before a restart and in
 * onDestroy.
 */
package com.telvenor.android.presentation.loginsignup.activities

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer

import com.telvenor.android.binding.OtpVerificationBinding
import com.telvenor.android.model.BaseResponse
import com.telvenor.android.model.OtpResponse
import com.telvenor.android.model.OtpVerificationPRQ
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.loginsignup.LoginSignupViewModel
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.presentation.utility.makeInvisible
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.navigateTo
import com.telvenor.android.presentation.utility.showAlertDialog

import org.koin.androidx.viewmodel.ext.android.viewModel

import com.telvenor.myeoapp.R

class OtpVerificationActivity : BottomNavActivity() {

    private val viewModel: LoginSignupViewModel by viewModel()
    private lateinit var binding: OtpVerificationBinding
    /**
     * Nullable so that startCountdown and onDestroy can cancel whatever timer is running; it is
     * null before the first start and after destruction.
     */
    private var countdownTimer: CountDownTimer? = null

    private fun observeViewModel() {
        requireViewModel.apply {
            // Observing with the activity as lifecycle owner delivers results only while the
            // screen is active and drops the observer when it is destroyed.
            verifyOtpResult.observe(this@OtpVerificationActivity) { result ->
                handleVerifyResponse(result)
            }
            // Resend results go through the generic handler, which also restarts the countdown.
            resendOtpResult.observe(this@OtpVerificationActivity) { result ->
                handleErrorResponse(result)
            }
        }
    }

    private fun handleVerifyResponse(result: OtpResponse?) {
        // A null result is ignored, so dismissProgressDialog is not called for it.
        result?.let { response ->
            dismissProgressDialog()
            showAlertDialog(
                title = getString(R.string.app_name),
                message = response.message.orEmpty(),
                positiveText = getString(R.string.ok),
                onClick = { di: DialogInterface, _: Int ->
                    di.dismiss()
                    if (response.isStatus()) {
                        // Saving and navigation happen only when the status is true and the user
                        // presses OK; on a false status the dialog just closes and the user can
                        // retry. A missing user skips the save but still navigates.
                        response.user?.let { SessionStore.saveUserProfile(it) }
                        navigateTo(ScreenNavigator.createAccountSetupIntent(this@OtpVerificationActivity))
                    }
                }
            )
        }
    }

    private fun handleErrorResponse(result: BaseResponse?) {
        result?.let { response ->
            dismissProgressDialog()
            showAlertDialog(
                title = getString(R.string.app_name),
                message = response.message.orEmpty(),
                positiveText = getString(R.string.ok),
                onClick = { di: DialogInterface, _: Int ->
                    di.dismiss()
                }
            )
            // Restarts the 45-second wait after every resend result, whether it succeeded or not,
            // so the resend link stays hidden until the new timer ends.
            startCountdown()
        }
    }

    private val requireViewModel: LoginSignupViewModel
        get() = viewModel

    private fun initView() {
        observeViewModel()
        setupClickListeners()
        // The timer starts as soon as the screen opens, so resending is unavailable for the first
        // 45 seconds.
        startCountdown()
    }

    private fun resendOtp() {
        // The pending dialog stays up until handleErrorResponse receives the resend result.
        showPendingDialog()
        requireViewModel.resendOtp()
    }

    private fun setupClickListeners() {
        binding.apply {
            btnVerify.setOnClickListener {
                submitOtp()
            }
            tvResendCode.setOnClickListener {
                resendOtp()
            }
            btnBack.setOnClickListener {
                onBackPressed()
            }
        }

    }

    private fun startCountdown() {
        // Cancelling first keeps a single timer writing to the views; otherwise an older timer
        // would keep ticking and could show the resend link early.
        countdownTimer?.cancel()
        // Runs for 45000 ms in total and ticks every 1000 ms.
        countdownTimer = object : CountDownTimer(45000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.apply {
                    tvSeconds.makeVisible()
                    tvResendCode.makeInvisible()

                    // Integer division truncates, so 7400 ms left gives 7, shown as 00:07, and
                    // 45000 gives 00:45. The fixed 00: prefix works because the value never
                    // exceeds 45 seconds.
                    val seconds = millisUntilFinished / 1000
                    val modifiedSeconds = if (seconds < 10) "0$seconds" else seconds.toString()
                    tvSeconds.text = "00:${modifiedSeconds}"
                }

            }

            // The resend link reappears only when the full countdown ends.
            override fun onFinish() {
                binding.apply {
                    tvSeconds.makeInvisible()
                    tvResendCode.makeVisible()
                }

            }

        }.start()
    }

    private fun submitOtp() {
        val otp = binding.etOtp.text.toString()

        // Only a minimum length is checked against the otp_length resource; a longer entry is sent
        // as typed.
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

        showPendingDialog()

        val params = OtpVerificationPRQ(authKey = "",
            iPhoneVerificationCode = otp)

        requireViewModel.verifyOtp(params)
    }

    override fun getErrorViewModel(): LoginSignupViewModel {
        return requireViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initView, because the click listeners and the timer
        // read it and lateinit would throw if it were unset.
        binding = OtpVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onDestroy() {
        // Stopping the timer here keeps onTick and onFinish from touching the binding after the
        // activity is gone.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroy()
    }
}
