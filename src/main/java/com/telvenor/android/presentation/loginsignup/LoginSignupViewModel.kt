/*
 * Drives the login, sign-up, OTP, password, PIN and device-activation screens: each UI call
 * becomes one SessionApi request run inside launch, and postResult hands that result to a matching
 * observable field. The class keeps no state of its own beyond these fields. Session data comes
 * from SessionStore.authKey and the inherited userProfile. Some requests are built on the caller's
 * thread before launch and one inside it, which decides when SessionStore is read. generateQr
 * makes a QR bitmap locally without the repository, and screens learn every outcome only by
 * observing the fields.
 */
package com.telvenor.android.presentation.loginsignup

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff

import androidx.lifecycle.MutableLiveData

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.telvenor.android.data.contract.SessionApi
import com.telvenor.android.model.ActivationInfoBySmsPRQ
import com.telvenor.android.model.BaseResponse
import com.telvenor.android.model.ChangePasswordRequest
import com.telvenor.android.model.DeviceActivationRequest
import com.telvenor.android.model.DeviceActivationResponse
import com.telvenor.android.model.DeviceCheckPRQ
import com.telvenor.android.model.DeviceCheckRS
import com.telvenor.android.model.ForgotPinPRQ
import com.telvenor.android.model.ForgotPinRS
import com.telvenor.android.model.LoginRequest
import com.telvenor.android.model.LoginUserResponse
import com.telvenor.android.model.MaintenanceInfoPRQ
import com.telvenor.android.model.MaintenanceInfoRS
import com.telvenor.android.model.OtpResponse
import com.telvenor.android.model.OtpVerificationPRQ
import com.telvenor.android.model.RegisterUserRequest
import com.telvenor.android.model.ResendOtpRequest
import com.telvenor.android.model.ResetPasswordPRQ
import com.telvenor.android.model.ResetPasswordRS
import com.telvenor.android.model.SelfActivationPRQ
import com.telvenor.android.model.SelfActivationRS
import com.telvenor.android.model.SelfDeviceCheckPRQ
import com.telvenor.android.model.SelfDeviceCheckResponse
import com.telvenor.android.presentation.core.FormIdViewModel
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.presentation.utility.SingleLiveEvent

import kotlinx.coroutines.launch

import me.ydcool.lib.qrmodule.encoding.QrGenerator

/**
 * loginSignupRepo is the only data source here. No method returns a value, so callers must observe
 * the matching field to see any response.
 */
class LoginSignupViewModel (private val loginSignupRepo: SessionApi) : FormIdViewModel() {

    /**
     * Each request method below writes to one of these fields through postResult, so a screen must
     * observe the field that matches the method it calls.
     */
    val loginResult = MutableLiveData<LoginUserResponse>()
    val registerUserResult = MutableLiveData<OtpResponse>()
    val verifyOtpResult = MutableLiveData<OtpResponse>()
    val resendOtpResult = MutableLiveData<BaseResponse>()
    val forgotPasswordResult = MutableLiveData<Unit>()
    val forgotPasswordOtpResult = MutableLiveData<Unit>()
    val resetPasswordResult = MutableLiveData<ResetPasswordRS>()
    val changePasswordResult = MutableLiveData<BaseResponse>()
    val deviceActivationResult = MutableLiveData<DeviceActivationResponse>()
    val deviceCheckResult = MutableLiveData<DeviceCheckRS>()
    val userProfileEvent = SingleLiveEvent<LoginUserResponse>()
    val selfActivationResult = MutableLiveData<SelfActivationRS>()
    val forgotPinResult = MutableLiveData<ForgotPinRS>()
    val selfDeviceCheckResult = MutableLiveData<SelfDeviceCheckResponse>()
    val activationInfoBySmsResult = MutableLiveData<BaseResponse>()
    val qrCodeBitmap = SingleLiveEvent<Bitmap>()
    /**
     * The three flags hold the repository's answer on whether the utility, state and school lists
     * are already stored. They are written only by the matching is...Downloaded methods.
     */
    val utilityListFlag = MutableLiveData<Boolean>()
    val stateListFlag = MutableLiveData<Boolean>()
    val schoolListFlag = MutableLiveData<Boolean>()
    val maintenanceInfo = SingleLiveEvent<MaintenanceInfoRS>()

    fun getUserProfileRemote(){
        // Without a loaded profile no request is made and userProfileEvent is not touched, so its
        // observers get no callback at all.
        if (userProfile != null){
            launch {
                // The null check above does not smart-cast into the coroutine. The safe call and
                // empty fallback cover a profile or agentId that is null when the request is
                // built.
                val result = loginSignupRepo.getUserProfile(userProfile?.agentId ?: "")
                postResult(result,userProfileEvent)
            }
        }
    }

    fun isSchoolListForPupilDownloaded(){
        launch {
            val result = loginSignupRepo.isSchoolListForPupilDownloaded()
            postResult(result,schoolListFlag)
        }
    }

    fun isStateListDownloaded(){
        launch {
            val result = loginSignupRepo.isStateListDownloaded()
            postResult(result,stateListFlag)
        }
    }

    fun isUtilityListDownloaded(){
        launch {
            val result = loginSignupRepo.isUtilityListDownloaded()
            postResult(result,utilityListFlag)
        }
    }

    fun login(loginPRQ: LoginRequest){
        launch {
            val result = loginSignupRepo.login(loginPRQ)
            postResult(result,loginResult)
        }
    }

    fun performForgotPin(forgotPinPRQ: ForgotPinPRQ){
        launch {
            val result = loginSignupRepo.performForgotPin(forgotPinPRQ)
            postResult(result,forgotPinResult)
        }
    }

    fun performSelfActivation(selfActivationPRQ: SelfActivationPRQ){
        launch {
            val result = loginSignupRepo.performSelfActivation(selfActivationPRQ)
            postResult(result,selfActivationResult)
        }
    }

    fun performSelfDeviceCheck(selfDeviceCheckPRQ: SelfDeviceCheckPRQ){
        launch {
            val result = loginSignupRepo.performSelfDeviceCheck(selfDeviceCheckPRQ)
            postResult(result,selfDeviceCheckResult)
        }
    }

    fun registerUser(registerUserPRQ: RegisterUserRequest){
        launch {
            val result = loginSignupRepo.registerUser(registerUserPRQ)
            postResult(result,registerUserResult)
        }
    }

    fun resendOtp(){
        launch {
            // The auth key is read when the coroutine runs, not when resendOtp is called, so the
            // request uses whatever SessionStore holds at that moment.
            val resendOtpRequest = ResendOtpRequest(authKey = SessionStore.authKey)
            val result = loginSignupRepo.resendOtp(resendOtpRequest)
            postResult(result,resendOtpResult)
        }
    }

    fun resetPassword(email: String, password: String, otp: String){
        // The argument order email, password, otp must match ResetPasswordPRQ's constructor. The
        // request is built on the caller's thread before launching.
        val resetPasswordPRQ = ResetPasswordPRQ(email,password, otp)

        launch {
            val result = loginSignupRepo.resetPassword(resetPasswordPRQ)
            postResult(result,resetPasswordResult)
        }
    }

    fun verifyOtp(verificationPRQ: OtpVerificationPRQ){
        launch {
            val result = loginSignupRepo.verifyOtp(verificationPRQ)
            postResult(result,verifyOtpResult)
        }
    }

    fun changePassword(old_password: String, new_password: String){
        // Unlike resendOtp, the auth key is captured here before launch, so a key change after
        // this call does not reach the request.
        val changePasswordRequest = ChangePasswordRequest(SessionStore.authKey, old_password, new_password)

        launch {
            val result = loginSignupRepo.changePassword(changePasswordRequest)
            postResult(result,changePasswordResult)
        }
    }

    fun deviceActivation(deviceActivationPRQ: DeviceActivationRequest){
        launch {
            val result = loginSignupRepo.deviceActivation(deviceActivationPRQ)
            postResult(result,deviceActivationResult)
        }
    }

    fun deviceCheck(imei: String){
        // The first three arguments are the same on every call; only the IMEI passed in varies.
        val deviceCheckPRQ = DeviceCheckPRQ("device_check", "YOUR_APP_CODE", "YOUR_APP_SECRET",imei)
        launch {
            val result = loginSignupRepo.deviceCheck(deviceCheckPRQ)
            postResult(result,deviceCheckResult)
        }
    }

    fun generateQr(formId: String){
        launch {
            // Renders the form id as a 300 px black-on-white QR code with high error correction
            val qrBuilder = QrGenerator.Builder()
            qrBuilder.content(formId)
            qrBuilder.qrSize(300)
            qrBuilder.margin(2)
            qrBuilder.color(Color.BLACK)
            qrBuilder.bgColor(Color.WHITE)
            qrBuilder.ecc(ErrorCorrectionLevel.H)
            qrBuilder.overlayXfermode(PorterDuff.Mode.SRC_ATOP)
            // encode() builds the bitmap from the settings above, so any change to size, colours
            // or error correction must come before this call.
            val qr_code: Bitmap = qrBuilder.encode()

            // postValue works from any thread and delivers to observers on the main thread, so
            // this holds whatever dispatcher launch uses.
            qrCodeBitmap.postValue(qr_code)
        }
    }

    fun getActivationInfoBySms(activationInfoBySmsPRQ: ActivationInfoBySmsPRQ){
        launch {
            val result = loginSignupRepo.getActivationInfoBySms(activationInfoBySmsPRQ)
            postResult(result, activationInfoBySmsResult)
        }
    }

    fun getMaintenanceInfo(){
        // Like deviceCheck, the request is built before launch from fixed values, but it carries
        // no device identifier.
        val maintenanceInfoPRQ = MaintenanceInfoPRQ("app_updateinfo", "YOUR_APP_CODE", "YOUR_APP_SECRET")
        launch {
            val result = loginSignupRepo.getMaintenanceInfo(maintenanceInfoPRQ)
            postResult(result, maintenanceInfo)
        }
    }
}
