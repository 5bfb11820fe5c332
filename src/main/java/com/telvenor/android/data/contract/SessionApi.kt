package com.telvenor.android.data.contract

import com.telvenor.android.data.common.Either
import com.telvenor.android.domain.exceptions.MyException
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

/**
 * Every call suspends and returns Either with MyException on the left.
 */
interface SessionApi {

    /**
     * isSessionValid and refreshSession report only a Boolean, not session details.
     */
    suspend fun isSessionValid(): Either<MyException, Boolean>

    suspend fun refreshSession(): Either<MyException, Boolean>

    /**
     * There are two login paths: by phone number alone, or with a full LoginRequest. Both return
     * LoginUserResponse.
     */
    suspend fun login(phoneNumber: String): Either<MyException, LoginUserResponse>

    suspend fun loginUser(auth: LoginRequest): Either<MyException, LoginUserResponse>

    /**
     * registerUser and verifyOtp both return OtpResponse.
     */
    suspend fun registerUser(request: RegisterUserRequest): Either<MyException, OtpResponse>

    suspend fun selfActivation(request: SelfActivationPRQ): Either<MyException, SelfActivationRS>

    suspend fun verifyOtp(request: OtpVerificationPRQ): Either<MyException, OtpResponse>

    /**
     * resendOtp, changePassword and activateBySms return the plain BaseResponse with no typed
     * payload.
     */
    suspend fun resendOtp(request: ResendOtpRequest): Either<MyException, BaseResponse>

    /**
     * checkDevice and selfDeviceCheck take different request types and return different response
     * types.
     */
    suspend fun checkDevice(request: DeviceCheckPRQ): Either<MyException, DeviceCheckRS>

    suspend fun selfDeviceCheck(request: SelfDeviceCheckPRQ): Either<MyException, SelfDeviceCheckResponse>

    suspend fun forgotPin(request: ForgotPinPRQ): Either<MyException, ForgotPinRS>

    suspend fun resetPassword(request: ResetPasswordPRQ): Either<MyException, ResetPasswordRS>

    suspend fun changePassword(request: ChangePasswordRequest): Either<MyException, BaseResponse>

    suspend fun activateDevice(request: DeviceActivationRequest): Either<MyException, DeviceActivationResponse>

    /**
     * Same signature as CatalogApi.getMaintenanceInfo.
     */
    suspend fun getMaintenanceInfo(request: MaintenanceInfoPRQ): Either<MyException, MaintenanceInfoRS>

    /**
     * Logout reports only a Boolean.
     */
    suspend fun logout(): Either<MyException, Boolean>

    suspend fun activateBySms(request: ActivationInfoBySmsPRQ): Either<MyException, BaseResponse>

}
