package com.telvenor.android.presentation.splash

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.telvenor.android.binding.ActivityPermissionPrivacyBinding
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.core.FormIdViewModel
import com.telvenor.android.presentation.home.activities.CMSActivity
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.navigateTo
import com.telvenor.android.presentation.utility.openAppDetailsSettings
import com.telvenor.android.presentation.utility.showAlertDialog
import com.thanosfisherman.mayi.Mayi
import com.thanosfisherman.mayi.PermissionBean
import com.thanosfisherman.mayi.PermissionToken

import com.telvenor.myeoapp.R

/**
 * First-run page: tells what the app uses the camera and location for, links the privacy policy
 * page, and asks for those permissions. Android keeps the grants, so only a run without them (the
 * first, or one after they were revoked) shows this page. Once all are granted the splash screen
 * starts again.
 */
class Activity_Permission_Privacy : BottomNavActivity() {

    companion object {
        /**
         * The runtime permissions the screens ask for: the camera for QR scans and photos, the
         * location for logins and the forms that record where they were filled.
         */
        val PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        fun hasPermissions(context: Context): Boolean {
            return PERMISSIONS.all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
        }
    }

    private lateinit var binding: ActivityPermissionPrivacyBinding

    override fun getErrorViewModel(): FormIdViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.tvPrivacyPolicy.setOnClickListener {
            // The policy is the CMS page "privacy" of the server
            val intent = Intent(this, CMSActivity::class.java)
            intent.putExtra("cmsType", "privacy")
            startActivity(intent)
        }
        binding.btnAccept.setOnClickListener {
            requestPermissions()
        }
    }

    private fun requestPermissions() {
        Mayi.withActivity(this)
            .withPermissions(*PERMISSIONS)
            .onRationale(this::permissionRationaleMulti)
            .onResult(this::permissionResultMulti)
            .onErrorListener(this::inCaseOfError)
            .check()
    }

    private fun permissionRationaleMulti(permissions: Array<PermissionBean>, token: PermissionToken) {
        showAlertDialog(
            getString(R.string.app_name),
            getString(R.string.permission_privacy_text),
            getString(R.string.ok), { dialog, _ ->
                dialog.dismiss()
                token.continuePermissionRequest()
            })
    }

    /**
     * All granted goes on to the splash checks. A permission denied for good can only be given in
     * the app settings; any other refusal leaves the page up to be accepted again.
     */
    private fun permissionResultMulti(permissions: Array<PermissionBean>) {
        if (permissions.all { it.isGranted }) {
            navigateTo(ScreenNavigator.createSplashIntent(this, true))
        } else if (permissions.any { it.isPermanentlyDenied }) {
            showAlertDialog(
                getString(R.string.app_name),
                getString(R.string.permission_always_denied),
                getString(R.string.settings), { dialog, _ ->
                    dialog.dismiss()
                    openAppDetailsSettings(this)
                }, getString(R.string.cancel), { dialog, _ ->
                    dialog.dismiss()
                })
        }
    }

    private fun inCaseOfError(e: Exception) {
        showAlertDialog(
            getString(R.string.app_name),
            "Error for permission : ${e.message}",
            getString(R.string.ok), { dialog, _ ->
                dialog.dismiss()
            })
    }
}
