package com.telvenor.android.account

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.model.DeviceCheckRS
import com.telvenor.android.presentation.core.errors.MaintenanceRunningActivity
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.loginsignup.LoginActivity
import com.telvenor.android.presentation.loginsignup.activities.DeviceActivationSelectionActivity
import com.telvenor.android.presentation.splash.Activity_Permission_Privacy
import com.telvenor.android.presentation.splash.SplashActivity
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J1: where the launcher goes, as SplashActivity decides from the server and the stored profile. */
@RunWith(RobolectricTestRunner::class)
class StartRoutingTest : AccountTestBase() {

    @Test
    fun knownDeviceWithoutProfileOpensLogin() {
        registerDevice()
        follow(launch(), LoginActivity::class.java)
        val check = Gson().fromJson(Prefs.getString("device_check", ""), DeviceCheckRS::class.java)
        assertEquals("DV000001", check.agdeviceCode)
    }

    @Test
    fun storedProfileOpensHome() {
        signIn()
        assertEquals(HomeActivity::class.java.name, started(launch()).component?.className)
    }

    @Test
    fun maintenanceOnOpensTheMaintenanceScreen() {
        registerDevice()
        server.store().setMaintenance(true, "Servers are being upgraded.")
        val splash = launch()
        assertEquals(MaintenanceRunningActivity::class.java.name, started(splash).component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun unknownDeviceOpensActivationOnAFreshTask() {
        val next = started(launch())
        assertEquals(DeviceActivationSelectionActivity::class.java.name, next.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
    }

    @Test
    fun firstRunAsksForThePermissionsThenStartsAgain() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val privacy = follow(launch(), Activity_Permission_Privacy::class.java)
        tap(privacy, R.id.btnAccept)
        val asked = shadowOf(privacy).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        privacy.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        follow(privacy, SplashActivity::class.java)
    }
}
