/*
 * Runs the device activation screen. The intent's "id" extra picks which input layout is shown,
 * and the submit button checks that layout's fields and sends one DeviceActivationRequest through
 * the view model. Replies come back through three LiveData observers. Each one dismisses the
 * progress dialog and then either shows a message or moves on to signup, dashboard or login. A
 * camera permission check comes before the QR scanner, and the scanned text is cut down and
 * written into the QR field that matches activationType.
 */
package com.telvenor.android.presentation.loginsignup.activities

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.thanosfisherman.mayi.Mayi
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.binding.DeviceActivationBinding
import com.telvenor.android.model.ActivationInfoBySmsPRQ
import com.telvenor.android.model.BaseResponse
import com.telvenor.android.model.DeviceActivationRequest
import com.telvenor.android.model.DeviceActivationResponse
import com.telvenor.android.model.OtpResponse
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.home.schooldownload.MobileNumberDialog
import com.telvenor.android.presentation.loginsignup.LoginSignupViewModel
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.getAndroidId
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.openAppDetailsSettings
import com.telvenor.android.presentation.utility.showAlertDialog
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.startActivitySafely
import com.telvenor.myeoapp.R
import com.thanosfisherman.mayi.PermissionBean
import com.thanosfisherman.mayi.PermissionToken
import me.ydcool.lib.qrmodule.activity.QrScannerActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceActivationActivity : BottomNavActivity() {

    private val viewModel: LoginSignupViewModel by viewModel()
    private lateinit var binding: DeviceActivationBinding

    /**
     * Holds the last scan result after trimming. It is only written and read inside
     * onActivityResult.
     */
    private var scannedCode: String? = ""
    /**
     * Expected values are "qr", "manual" or "advanceqr". It stays "" when the intent has no "id"
     * extra. In that case no input layout is made visible, and submitActivation matches no branch,
     * so the request goes out with only the mobile number and the device id filled in.
     */
    private var activationType: String? = ""
    /**
     * Null until openMobileDialog first runs. It is kept so handleBaseResponse can dismiss the
     * dialog after a successful SMS reply.
     */
    private var mobileDialog: MobileNumberDialog? = null

    // ==========================================================
    // LIFECYCLE
    // ==========================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceActivationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after binding is assigned, because initFromIntent reads and changes views on
        // it.
        initFromIntent()
    }

    override fun getErrorViewModel(): LoginSignupViewModel = viewModel

    // ==========================================================
    // INIT
    // ==========================================================
    private fun initFromIntent() {
        val extras = intent?.extras

        // Without the key, activationType keeps its initial "". With the key but a null value,
        // orEmpty still stores "".
        if (extras?.containsKey("id") == true) {
            activationType = extras.getString("id").orEmpty()
        }

        if (!activationType.isNullOrEmpty()) {
            // Only the matching layout is made visible, and the other layouts keep the visibility
            // set in the layout file. For "advanceqr" the mobile field is also hidden, which fits
            // submitActivation not asking for a mobile number in that branch.
            when (activationType) {
                "qr" -> makeVisible(binding.llActivationQR)
                "manual" -> makeVisible(binding.llActivationManual)
                "advanceqr" -> {
                    makeVisible(binding.llAdvanceActivationQR)
                    makeGone(binding.tilMobile)
                }
            }
        }

        setupToolbar()
        // Observers are registered once here and are tied to this activity's lifecycle. A reply
        // that arrives while the screen is stopped is delivered when it becomes active again.
        observeViewModel()
        bindClickListeners()
    }

    // ==========================================================
    // CLICK BINDING
    // ==========================================================
    private fun bindClickListeners() {
        binding.btnSubmit.setOnClickListener { onSubmitClicked(it) }
        binding.btnSelfActivation.setOnClickListener { onInfoClicked(it) }
        binding.btnActivationBySms.setOnClickListener { onMobileClicked(it) }
        binding.btnScanQr.setOnClickListener { onCameraClicked(it) }
        // Both scan buttons go through the same permission path, so every rescan checks camera
        // permission again.
        binding.btnScanAgain.setOnClickListener { onScanAgainClicked(it) }
    }

    private fun onSubmitClicked(v: View) = submitActivation()

    private fun onInfoClicked(v: View) {
        startActivitySafely(
            this,
            ScreenNavigator.createSelfActivationIntent(this)
        )
    }

    private fun onMobileClicked(v: View) = openMobileDialog()

    private fun onCameraClicked(v: View) = requestCameraPermission()

    private fun onScanAgainClicked(v: View) = requestCameraPermission()

    // ==========================================================
    // TOOLBAR
    // ==========================================================
    private fun setupToolbar() {
        binding.toolbarLayout.tvTitle.text = getString(R.string.device_activation)
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)

        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            onToolbarBackClicked(it)
        }
    }

    private fun onToolbarBackClicked(v: View) = onBackPressed()

    // ==========================================================
    // DIALOG
    // ==========================================================
    private fun openMobileDialog() {
        // An empty number sends nothing. A non-empty one starts the SMS request, and the dialog
        // stays referenced until a successful reply dismisses it.
        mobileDialog = MobileNumberDialog { msisdn ->
            if (msisdn.isNotEmpty()) {
                sendActivationSms(msisdn)
            }
        }.also {
            it.show(supportFragmentManager, it.tag)
        }
    }

    // ==========================================================
    // OBSERVERS
    // ==========================================================
    private fun observeViewModel() {

        viewModel.deviceActivationResult.observe(this) {
            handleActivationResponse(it)
        }

        viewModel.activationInfoBySmsResult.observe(this) {
            handleBaseResponse(it)
        }

        viewModel.registerUserResult.observe(this) {
            handleOtpResponse(it)
        }
    }

    // ==========================================================
    // RESPONSE HANDLING
    // ==========================================================
    private fun handleActivationResponse(response: DeviceActivationResponse?) {

        // A null value from LiveData returns early, before the progress dialog is dismissed.
        response ?: return
        dismissProgressDialog()

        val message = response.message.orEmpty()

        if (response.isStatus()) {

            showAlertToast(this, message)

            // An empty pin in the response is replaced by the one typed in
            val typedPin = binding.etVerificationPin.text.toString()
            // Example: the server returns verificationPin "" and the user typed "1234", so "1234"
            // is stored. If the server sends null instead, isEmpty() == true is false and null is
            // kept.
            if (response.verificationPin?.isEmpty() == true && typedPin.isNotEmpty()) {
                response.verificationPin = typedPin
            }

            // The whole response is stored as JSON before navigation, so it includes any pin that
            // was swapped in above.
            Prefs.putString(
                "device_activation",
                Gson().toJson(response)
            )

            // A null or 0 agentId is treated as a new user. The response is passed to the signup
            // screen as a parcelable, keyed by the class's simple name.
            if (response.agentId == null || response.agentId == 0) {

                Logger.logDebug("AgentID : Not found New User")
                val bundle = Bundle().apply {
                    putParcelable(
                        DeviceActivationResponse::class.java.simpleName,
                        response
                    )
                }

                startActivitySafely(
                    this,
                    ScreenNavigator.createSignupIntent(this).apply {
                        putExtras(bundle)
                    }
                )

            } else {

                Logger.logDebug("AgentID : Agent found")
                Logger.logDebug("AgentID :" + response.agentId)
                startActivitySafely(
                    this,
                    ScreenNavigator.createDashboardIntent(this)
                )
            }

        } else {
            showCustomToast(this, message)
        }
    }

    private fun handleBaseResponse(response: BaseResponse?) {

        response ?: return
        dismissProgressDialog()

        val message = response.message.orEmpty()

        if (response.isStatus()) {
            mobileDialog?.dismiss()
            showAlertToast(this, message)
        } else {
            showCustomToast(this, message)
        }
    }

    private fun handleOtpResponse(response: OtpResponse?) {

        response ?: return
        dismissProgressDialog()

        // On success the text comes from successMessage and on failure from message. A null in
        // either becomes "".
        val message = if (response.isStatus()) {
            response.successMessage
        } else {
            response.message
        }.orEmpty()

        showAlertDialog(
            title = getString(R.string.app_name),
            message = message,
            positiveText = getString(R.string.ok),
            onClick = { dialog, _ ->
                dialog.dismiss()
                if (response.isStatus()) {
                    // Login only opens on success, after OK is pressed. On failure the dialog just
                    // closes and the user stays here.
                    startActivitySafely(
                        this,
                        ScreenNavigator.createLoginIntent(this, true)
                    )
                }
            }
        )
    }

    // ==========================================================
    // PERMISSION
    // ==========================================================
    private fun requestCameraPermission() {

        // Sets up the Mayi request with a rationale handler, a result handler and an error
        // handler. check() is what starts it, so it has to be called last.
        val permissionRequest = Mayi.withActivity(this)
        permissionRequest.withPermissions(Manifest.permission.CAMERA)
        permissionRequest.onRationale(::permissionRationaleMulti)
        permissionRequest.onResult(::permissionResultMulti)
        permissionRequest.onErrorListener(::inCaseOfError)
        permissionRequest.check()
    }

    private fun permissionRationaleMulti(
        permissions: Array<PermissionBean>,
        token: PermissionToken
    ) {

        // The request only goes on after the user presses OK. Closing the dialog some other way
        // leaves the token unused.
        showAlertDialog(
            title = getString(R.string.app_name),
            message = getString(R.string.permission_camera),
            positiveText = getString(R.string.ok),
            onClick = { dialog, _ ->
                dialog.dismiss()
                token.continuePermissionRequest()
            }
        )
    }

    private fun permissionResultMulti(permissions: Array<PermissionBean>) {

        when {
            // An empty array also satisfies all(), so it takes this branch. This check comes
            // before the isGranted check, so entries where both isPermanentlyDenied and isGranted
            // hold show the settings dialog rather than the scanner.
            permissions.all { it.isPermanentlyDenied } -> {
                showAlertDialog(
                    title = getString(R.string.app_name),
                    message = getString(R.string.permission_always_denied),
                    positiveText = getString(R.string.settings),
                    onClick = { dialog, _ ->
                        dialog.dismiss()
                        openAppDetailsSettings(this)
                    },
                    negativeText = getString(R.string.cancel),
                    onNegative = { dialog, _ ->
                        dialog.dismiss()
                    }
                )
            }
            // Opens the scanner only when every entry is granted.
            permissions.all { it.isGranted } -> {
                openQrScanner()
            }
            else -> {
                // Covers denial that is not permanent, or mixed results, by asking again. This
                // repeats until the permission is granted, permanently denied, or the user stops.
                requestCameraPermission()
            }
        }
    }

    private fun inCaseOfError(e: Exception) {
        showAlertDialog(
            title = getString(R.string.app_name),
            message = "Error for permission : ${e.message}",
            positiveText = getString(R.string.ok),
            onClick = { dialog, _ -> dialog.dismiss() }
        )
    }

    // ==========================================================
    // BUSINESS LOGIC
    // ==========================================================
    private fun submitActivation() {

        val mobile = binding.etMobile.text.toString()
        val qrCode = binding.etInvitationQr.text.toString()
        val advanceQrCode = binding.etAdvanceQr.text.toString()
        val accountId = binding.etAccountId.text.toString()
        val invitationCode = binding.etInvitationCode.text.toString()
        val verificationPin = binding.etVerificationPin.text.toString()

        // The request starts with blank fields, and each branch fills only its own fields, so
        // fields for the other types go out as "". zelePhone always gets the mobile text, even for
        // "advanceqr" where that field is hidden. currentIp is filled with the Android id.
        val request = DeviceActivationRequest(
            act = "device_activation2",
            apiKey = "YOUR_ORG_ID",
            apiPass = "YOUR_APP_ID",
            accountId = "",
            invitationCode = "",
            verificationPin = "",
            invQrcode = "",
            currentIp = getAndroidId(this),
            zelePhone = mobile,
            branchCode = "",
            invAllcode = ""
        )

        // Any other activationType value skips validation and goes straight to the request.
        when (activationType) {

            "manual" -> {

                if (mobile.isEmpty()) {
                    showCustomToast(this, getString(R.string.validation_mobile))
                    return
                }

                // This combined check runs before the single-field checks, so a fully blank form
                // shows the general invitation message instead of the account-id one. qrCode
                // counts toward it even though the manual branch never sends it.
                if (
                    qrCode.isEmpty() &&
                    accountId.isEmpty() &&
                    invitationCode.isEmpty() &&
                    verificationPin.isEmpty()
                ) {
                    showCustomToast(
                        this,
                        getString(R.string.validation_inviationinfo)
                    )
                    return
                }

                if (accountId.isEmpty()) {
                    showCustomToast(this, getString(R.string.validation_account_id))
                    return
                }

                if (invitationCode.isEmpty()) {
                    showCustomToast(this, getString(R.string.validation_inviationcode))
                    return
                }

                if (verificationPin.isEmpty()) {
                    showCustomToast(
                        this,
                        getString(R.string.validation_verification_pin)
                    )
                    return
                }

                // apply changes the request already built, setting the three manual fields on it.
                request.apply {
                    this.accountId = accountId
                    this.invitationCode = invitationCode
                    this.verificationPin = verificationPin
                }
            }

            "qr" -> {

                if (mobile.isEmpty()) {
                    showCustomToast(this, getString(R.string.validation_mobile))
                    return
                }

                if (qrCode.isEmpty()) {
                    showCustomToast(
                        this,
                        getString(R.string.validation_invitation_qr)
                    )
                    return
                }

                // Only invQrcode is set, so the manual fields stay "".
                request.invQrcode = qrCode
            }

            "advanceqr" -> {

                if (advanceQrCode.isEmpty()) {
                    showCustomToast(
                        this,
                        getString(R.string.validation_invitation_qr)
                    )
                    return
                }

                // No mobile check here, because the mobile field is hidden for this type.
                request.invAllcode = advanceQrCode
            }
        }

        // The progress dialog appears only once validation has passed. One of the response
        // handlers dismisses it.
        showPendingDialog()
        viewModel.deviceActivation(request)
    }

    private fun sendActivationSms(phoneNumber: String) {

        // Carries only the phone number. The reply arrives through activationInfoBySmsResult and
        // is handled by handleBaseResponse.
        val request = ActivationInfoBySmsPRQ(
            act = "deliver_accby_sms",
            api_key = "YOUR_ORG_ID",
            api_pass = "YOUR_APP_ID",
            agent_phone = phoneNumber
        )

        showPendingDialog()
        viewModel.getActivationInfoBySms(request)
    }

    // ==========================================================
    // HELPERS
    // ==========================================================
    private fun openQrScanner() {
        // The request code 10000 has to match the check in onActivityResult, or the scan result is
        // ignored.
        startActivityForResult(
            Intent(this, QrScannerActivity::class.java),
            10000
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled scans and other request codes leave the fields unchanged.
        if (requestCode == 10000 && resultCode == RESULT_OK) {

            scannedCode = data?.extras?.getString("result")

            if (!scannedCode.isNullOrEmpty()) {

                Logger.logDebug("ScanText : $scannedCode")

                // Only the last path segment of the scanned text is used
                scannedCode = scannedCode?.substringAfterLast("/")

                Logger.logDebug("ScanText : $scannedCode")

                // Every type other than "advanceqr", including "manual", writes the code into the
                // invitation QR field.
                if (activationType == "advanceqr") {
                    binding.etAdvanceQr.setText(scannedCode)
                } else {
                    binding.etInvitationQr.setText(scannedCode)
                }
            }
        }
    }
}
