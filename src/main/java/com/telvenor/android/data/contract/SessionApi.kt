/*
 * Declares the account and device session calls: login and profile lookup, registration with OTP
 * verification and resend, self activation, device checks and activation, PIN and password reset
 * or change, maintenance info, SMS activation info, and three flags that report whether lists have
 * been downloaded. Every method suspends and returns Either with MyException on the Left, so
 * callers get failures as values.
 */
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

interface SessionApi {

    /**
     * isSchoolListForPupilDownloaded and isStateListDownloaded report only a Boolean, not the lists.
     */
    suspend fun isSchoolListForPupilDownloaded(): Either<MyException, Boolean>

    suspend fun isStateListDownloaded(): Either<MyException, Boolean>

    /**
     * getUserProfile takes the phone number alone, login a full LoginRequest. Both return
     * LoginUserResponse.
     */
    suspend fun getUserProfile(phoneNumber: String): Either<MyException, LoginUserResponse>

    suspend fun login(auth: LoginRequest): Either<MyException, LoginUserResponse>

    /**
     * registerUser and verifyOtp both yield OtpResponse.
     */
    suspend fun registerUser(request: RegisterUserRequest): Either<MyException, OtpResponse>

    /**
     * Self activation uses its own SelfActivationPRQ and SelfActivationRS, separate from
     * deviceActivation's DeviceActivationRequest and DeviceActivationResponse.
     */
    suspend fun performSelfActivation(request: SelfActivationPRQ): Either<MyException, SelfActivationRS>

    suspend fun verifyOtp(request: OtpVerificationPRQ): Either<MyException, OtpResponse>

    /**
     * resendOtp, changePassword and getActivationInfoBySms return the plain BaseResponse with no
     * typed payload.
     */
    suspend fun resendOtp(request: ResendOtpRequest): Either<MyException, BaseResponse>

    /**
     * deviceCheck and performSelfDeviceCheck take different request types and return different
     * response types.
     */
    suspend fun deviceCheck(request: DeviceCheckPRQ): Either<MyException, DeviceCheckRS>

    suspend fun performSelfDeviceCheck(request: SelfDeviceCheckPRQ): Either<MyException, SelfDeviceCheckResponse>

    /**
     * performForgotPin and resetPassword each have their own request and response types, while
     * changePassword returns the plain BaseResponse.
     */
    suspend fun performForgotPin(request: ForgotPinPRQ): Either<MyException, ForgotPinRS>

    suspend fun resetPassword(request: ResetPasswordPRQ): Either<MyException, ResetPasswordRS>

    suspend fun changePassword(request: ChangePasswordRequest): Either<MyException, BaseResponse>

    suspend fun deviceActivation(request: DeviceActivationRequest): Either<MyException, DeviceActivationResponse>

    /**
     * Has the same request and result types as CatalogApi.getMaintenanceInfo.
     */
    suspend fun getMaintenanceInfo(request: MaintenanceInfoPRQ): Either<MyException, MaintenanceInfoRS>

    /**
     * isUtilityListDownloaded reports only a Boolean.
     */
    suspend fun isUtilityListDownloaded(): Either<MyException, Boolean>

    suspend fun getActivationInfoBySms(request: ActivationInfoBySmsPRQ): Either<MyException, BaseResponse>

}
