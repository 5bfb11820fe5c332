package com.telvenor.android.presentation.splash

import android.os.Bundle

import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.MyApplication
import com.telvenor.android.binding.ActivitySplashBinding
import com.telvenor.android.model.DeviceCheckRS
import com.telvenor.android.model.MaintenanceInfoRS
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.loginsignup.LoginSignupViewModel
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.getAndroidId
import com.telvenor.android.presentation.utility.isNetworkConnected
import com.telvenor.android.presentation.utility.navigateTo

import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher, and where logout comes back to. A first run (the runtime permissions not granted
 * yet) goes to the permissions and privacy page, which returns here. Online, the maintenance check
 * runs first, then the device check; offline both are skipped. The stored profile then decides
 * between Home and Login.
 */
class SplashActivity : BottomNavActivity() {

    private val viewModel: LoginSignupViewModel by viewModel()
    private val splashViewModel: SplashViewModel by viewModel()
    private lateinit var binding: ActivitySplashBinding

    override fun getErrorViewModel(): LoginSignupViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (!Activity_Permission_Privacy.hasPermissions(this)) {
            navigateTo(ScreenNavigator.createPermissionPrivacyIntent(this))
            finish()
            return
        }

        observeViewModel()
        if (isNetworkConnected(this)) {
            showPendingDialog()
            viewModel.getMaintenanceInfo()
        } else {
            openSession()
        }
    }

    private fun observeViewModel() {
        viewModel.maintenanceInfo.observe(this) {
            onMaintenanceInfo(it)
        }
        viewModel.deviceCheckResult.observe(this) {
            onDeviceCheck(it)
        }
    }

    /**
     * The info is stored for MaintenanceRunningActivity and HomeActivity, stamped in the
     * "dd/MM/yy hh:mm a" pattern HomeActivity parses. While maintenance is on nothing else runs;
     * otherwise, or when the server gives no info, the device is checked next.
     */
    private fun onMaintenanceInfo(result: MaintenanceInfoRS?) {
        result ?: return
        val info = result.info
        if (result.isStatus() && info != null) {
            info.lastSavedTime = DateTime().toString("dd/MM/yy hh:mm a")
            Prefs.putString("maintenance_info", Gson().toJson(info))

            if (info.isMaintenanceOn()) {
                dismissProgressDialog()
                navigateTo(ScreenNavigator.createMaintenanceRunningIntent(this))
                finish()
                return
            }
        }
        viewModel.deviceCheck(getAndroidId(this))
    }

    /**
     * An active device is stored under "device_check", where the screens and services read its
     * device code. A device the server does not know goes to activation.
     */
    private fun onDeviceCheck(result: DeviceCheckRS?) {
        result ?: return
        dismissProgressDialog()
        if (result.isStatus()) {
            Prefs.putString("device_check", Gson().toJson(result))
            openSession()
        } else {
            navigateTo(ScreenNavigator.createDeviceActivationSelectionIntent(this, true))
        }
    }

    /**
     * A stored profile (pref "userprofile", cleared by logout) opens Home on its first tab.
     */
    private fun openSession() {
        if (splashViewModel.userProfile != null) {
            MyApplication.launchCount = 0
            navigateTo(ScreenNavigator.createHomeIntent(this, true))
        } else {
            navigateTo(ScreenNavigator.createLoginIntent(this, true))
        }
    }
}
