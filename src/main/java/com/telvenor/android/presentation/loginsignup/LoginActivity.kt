package com.telvenor.android.presentation.loginsignup

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.MyApplication
import com.telvenor.android.binding.ActivityLoginBinding
import com.telvenor.android.model.LoginRequest
import com.telvenor.android.model.LoginUserResponse
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.core.location.LocationHelper
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.presentation.utility.getAndroidId
import com.telvenor.android.presentation.utility.isNetworkConnected
import com.telvenor.android.presentation.utility.isValidPhoneNumber
import com.telvenor.android.presentation.utility.navigateTo
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.showNoInternetDialog

import org.koin.androidx.viewmodel.ext.android.viewModel

import com.telvenor.myeoapp.R

/**
 * Agent login with the mobile number and the six-digit PIN. Online the server checks them
 * (agent_login) and the profile is kept for the session and for offline use. Offline they are
 * compared with those of the last online login, kept hashed under "login_email_pin", and the
 * offline profile is restored.
 */
class LoginActivity : BottomNavActivity() {

    private val viewModel: LoginSignupViewModel by viewModel()
    private lateinit var binding: ActivityLoginBinding
    private var locationHelper: LocationHelper? = null
    private var mobile: String = ""
    private var pin: String = ""

    override fun getErrorViewModel(): LoginSignupViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialize()
    }

    override fun onDestroy() {
        locationHelper?.stopLocationUpdates()
        super.onDestroy()
    }

    private fun initialize() {
        observeViewModel()
        setupClickListeners()
        startLocationUpdates()
    }

    private fun observeViewModel() {
        viewModel.loginResult.observe(this) { result ->
            handleLoginResponse(result)
        }
    }

    /**
     * The fix goes to the "latitude"/"longitude" prefs that the login request reads. Without the
     * location permission the request carries the last stored fix, or none.
     */
    private fun startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {
            locationHelper = LocationHelper(this).also {
                it.startLocationUpdates()
            }
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            btnClearPin.setOnClickListener {
                etPin.setText("")
            }
            btnSubmit.setOnClickListener {
                submitLogin()
            }
            tvForgotPin.setOnClickListener {
                navigateTo(ScreenNavigator.createForgotPasswordIntent(this@LoginActivity))
            }
        }
    }

    private fun submitLogin() {
        mobile = binding.etMobile.text.toString()
        pin = binding.etPin.text.toString()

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

        if (pin.length < 6) {
            showCustomToast(this, getString(R.string.error_pin))
            return
        }

        if (!isNetworkConnected(this)) {
            loginOffline()
            return
        }

        showPendingDialog()

        // The PIN is sent digit by digit
        val params = LoginRequest(
            action = "agent_login",
            apiKey = "YOUR_API_KEY",
            apiPass = "YOUR_API_PASS",
            currentIp = getAndroidId(this),
            agentPhone = mobile,
            agentPin1 = pin[0].toString(),
            agentPin2 = pin[1].toString(),
            agentPin3 = pin[2].toString(),
            agentPin4 = pin[3].toString(),
            agentPin5 = pin[4].toString(),
            agentPin6 = pin[5].toString(),
            agentAndroidOs = Build.VERSION.RELEASE,
            agentAppVersion = "2.1",
            agentLat = SessionStore.latitude,
            agentLon = SessionStore.longitude
        )

        viewModel.login(params)
    }

    private fun handleLoginResponse(result: LoginUserResponse?) {
        result?.let { response ->
            dismissProgressDialog()
            val user = response.user

            if (response.isStatus() && user != null) {
                SessionStore.saveUserProfile(user)
                SessionStore.saveOfflineUserProfile(user)
                // What an offline login is compared with
                SessionStore.saveLogin(mobile, pin)
                openHome(false)
            } else {
                showCustomToast(this, response.message.orEmpty())
            }
        }
    }

    /**
     * Only the phone and PIN of the last online login on this device pass, and only while its
     * profile is kept. Anything else needs the network.
     */
    private fun loginOffline() {
        val offlineProfile = Prefs.getString("userprofile_offline", "")

        if (SessionStore.isSavedLogin(mobile, pin) && offlineProfile.isNotEmpty()) {
            Prefs.putString("userprofile", offlineProfile)
            openHome(true)
        } else {
            showNoInternetDialog(this)
        }
    }

    /**
     * HomeActivity shows its network warning while loggedIn is set, that is after an offline
     * login.
     */
    private fun openHome(offline: Boolean) {
        MyApplication.loggedIn = offline
        MyApplication.launchCount = 0
        navigateTo(ScreenNavigator.createHomeIntent(this, true))
    }
}
