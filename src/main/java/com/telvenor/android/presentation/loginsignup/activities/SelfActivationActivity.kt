/*
 * Activates an agent account from a mobile number and a six-digit PIN. submitActivation validates
 * the inputs, splits the PIN into separate request fields and passes them to LoginSignupViewModel,
 * while handleActivationResponse reacts to the observed selfActivationResult. The pin field is
 * state shared by the two: it is written on each submit and read when the response comes back. On
 * success the returned user is saved to SessionStore, along with login details when a PIN was
 * entered, and the dashboard opens. On failure the server message is shown in a toast.
 */
package com.telvenor.android.presentation.loginsignup.activities

import android.os.Bundle

import com.telvenor.android.binding.SelfActivationBinding
import com.telvenor.android.model.SelfActivationPRQ
import com.telvenor.android.model.SelfActivationRS
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.loginsignup.LoginSignupViewModel
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.presentation.utility.getAndroidId
import com.telvenor.android.presentation.utility.isValidPhoneNumber
import com.telvenor.android.presentation.utility.navigateTo
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.android.presentation.utility.showCustomToast

import org.koin.androidx.viewmodel.ext.android.viewModel

import com.telvenor.myeoapp.R

class SelfActivationActivity : BottomNavActivity() {

    private val viewModel: LoginSignupViewModel by viewModel()
    private lateinit var binding: SelfActivationBinding
    /**
     * Holds the PIN from the latest submit so the response handler can save it; it is overwritten
     * before validation, so even a rejected entry replaces it.
     */
    private var pin: String = ""

    private fun observeViewModel() {
        viewModel.selfActivationResult.observe(this@SelfActivationActivity) { result ->
            handleActivationResponse(result)
        }
    }

    private fun handleActivationResponse(result: SelfActivationRS?) {
        // Null results are ignored.
        result?.let { response ->
            dismissProgressDialog()
            val successStatus = response.isStatus()

            if (successStatus) {

                showAlertToast(
                    activity = this@SelfActivationActivity,
                    message = response.message.orEmpty()
                )

                val user = response.user

                user?.apply {
                    // Login details are saved only when a PIN was captured; a null agentPhone is
                    // stored as an empty string.
                    if (this@SelfActivationActivity.pin.isNotEmpty()) {

                        // Kept hashed, as a login is
                        SessionStore.saveLogin(this.agentPhone ?: "", this@SelfActivationActivity.pin)

                    }
                    // The same user object is written both as the current profile and as the
                    // offline profile.
                    SessionStore.saveUserProfile(this)
                    SessionStore.saveOfflineUserProfile(this)
                }

                if (response.isStatus()) {
                    // Reached only inside the success branch, so after a failure the user stays on
                    // the form.
                    navigateTo(ScreenNavigator.createDashboardIntent(this))
                }


            } else {
                showCustomToast(this@SelfActivationActivity, message = response.message.orEmpty())
            }
        }
    }

    private val requireViewModel: LoginSignupViewModel
        get() = viewModel

    private fun initialize() {
        observeViewModel()
        setupClickListeners()
    }

    private fun submitActivation() {
        val mobile = binding.etMobile.text.toString()
        pin = binding.etPin.text.toString()

        // Validation stops at the first failure, in this order: empty mobile, invalid phone
        // number, empty PIN, then a PIN shorter than six characters.
        if (mobile.isEmpty()) {
            showCustomToast(this, getString(R.string.validation_mobile))
            return
        }

        if (!isValidPhoneNumber(this, mobile)) {
            showCustomToast(this, getString(R.string.error_mobile))
            return
        }

        if (pin.isEmpty()) {
            showCustomToast(this, getString(R.string.validation_pin))
            return
        }

        // This check keeps the indexes 0 to 5 below in range. Only a minimum is enforced, so for
        // 1234567 the request carries 1 through 6 and the trailing 7 is not sent.
        if (pin.length < 6) {
            showCustomToast(this, getString(R.string.error_pin))
            return
        }

        // The PIN is sent digit by digit
        val digit1 = pin[0]
        val digit2 = pin[1]
        val digit3 = pin[2]
        val digit4 = pin[3]
        val digit5 = pin[4]
        val digit6 = pin[5]

        showPendingDialog()

        // Each PIN character becomes a one-character string in its own field, and current_ip is
        // filled from getAndroidId.
        val params = SelfActivationPRQ(
            act = "self_activation",
            api_key = "AGENT_ID_PLACEHOLDER",
            api_pass = "ORGANISATION_KEY_PLACEHOLDER",
            agent_phone = mobile,
            agent_pin1 = digit1.toString(),
            agent_pin2 = digit2.toString(),
            agent_pin3 = digit3.toString(),
            agent_pin4 = digit4.toString(),
            agent_pin5 = digit5.toString(),
            agent_pin6 = digit6.toString(),
            current_ip = getAndroidId(this))

        requireViewModel.performSelfActivation(params)

    }

    private fun setupClickListeners() {
        binding.apply {
            // Only the text box is cleared; the pin field is read from it again on the next
            // submit.
            btnClearPin.setOnClickListener {
                etPin.setText("")
            }
            btnSubmit.setOnClickListener {
                submitActivation()
            }
        }
    }

    override fun getErrorViewModel(): LoginSignupViewModel {
        return requireViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set before initialize, because setupClickListeners and submitActivation
        // read it.
        binding = SelfActivationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialize()
    }
}
