/*
 * Declares the Retrofit calls for an agent's account: info lookup, login, self activation, device
 * activation and checks, registration, PIN and password recovery, and OTP handling. Each suspend
 * function sends one POST to a path resolved against the Retrofit base URL. It returns the body
 * converted to the named response type, so HTTP errors and parse failures surface as exceptions at
 * the call site. Most calls carry act, api_key and api_pass as form fields. The api/ calls instead
 * carry an auth_key or email, plus a language that defaults to SessionStore.language. Only
 * agentRegistration is multipart.
 */
package com.telvenor.android.api

import com.telvenor.android.model.ResetPasswordRS
import com.telvenor.android.model.LoginUserResponse
import com.telvenor.android.model.DeviceActivationResponse
import com.telvenor.android.model.DeviceCheckRS
import com.telvenor.android.model.BaseResponse
import com.telvenor.android.model.ForgotPinRS
import com.telvenor.android.model.SelfActivationRS
import com.telvenor.android.model.SelfDeviceCheckResponse
import com.telvenor.android.model.OtpResponse
import com.telvenor.android.presentation.utility.SessionStore

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AgentAccountApi {

    /**
     * Looks up an agent by agent_id and decodes into LoginUserResponse, the same type agentLogin
     * returns; SchoolAdminApi declares an identical call to this path.
     */
    @FormUrlEncoded
    @POST("get_agent_info")
    suspend fun getAgentInfo(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("agent_id") agentId: String,
    ): LoginUserResponse


    /**
     * Authenticated by auth_key rather than the api_key and api_pass pair. When a caller omits
     * language, the default is read from SessionStore.language at that call, so a language change
     * applies to the next request.
     */
    @FormUrlEncoded
    @POST("api/change_password")
    suspend fun changePassword(
        @Field("auth_key") authKey: String,
        @Field("old_password") oldPassword: String,
        @Field("new_password") newPassword: String,
        @Field("language") language: String = SessionStore.language
    ): BaseResponse

    /**
     * Identifies the account by phone number alone, unlike login and activation, which also need
     * the PIN fields.
     */
    @FormUrlEncoded
    @POST("deliver_accby_sms")
    suspend fun deliverAccountBySms(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("agent_phone") agentPhone: String,
    ): BaseResponse

    /**
     * The PIN goes out as six separate fields, agent_pin1 to agent_pin6, in parameter order, so
     * the caller must supply each one separately.
     */
    @FormUrlEncoded
    @POST("self_activation")
    suspend fun selfActivation(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("current_ip") currentIp: String,
        @Field("agent_phone") agentPhone: String,
        @Field("agent_pin1") pin1: String,
        @Field("agent_pin2") pin2: String,
        @Field("agent_pin3") pin3: String,
        @Field("agent_pin4") pin4: String,
        @Field("agent_pin5") pin5: String,
        @Field("agent_pin6") pin6: String,
    ): SelfActivationRS

    /**
     * All inputs are non-null Strings, so every field, including inv_qrcode and inv_allcode, is
     * always present in the form body, even when empty.
     */
    @FormUrlEncoded
    @POST("device_activation2")
    suspend fun activateDevice2(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("account_id") accountId: String,
        @Field("invitation_code") invitationCode: String,
        @Field("verification_pin") verificationPin: String,
        @Field("inv_qrcode") qrCode: String,
        @Field("current_ip") currentIp: String,
        @Field("zele_phone") zelePhone: String,
        @Field("branch_code") branchCode: String,
        @Field("inv_allcode") invAllCode: String,
    ): DeviceActivationResponse

    /**
     * Sends the same six PIN fields as selfActivation, plus OS, app version and coordinates.
     * Latitude and longitude are Strings, so 6.5244 goes out exactly as that text and formatting
     * is the caller's job.
     */
    @FormUrlEncoded
    @POST("agent_login")
    suspend fun agentLogin(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("current_ip") currentIp: String,
        @Field("agent_phone") agentPhone: String,
        @Field("agent_pin1") pin1: String,
        @Field("agent_pin2") pin2: String,
        @Field("agent_pin3") pin3: String,
        @Field("agent_pin4") pin4: String,
        @Field("agent_pin5") pin5: String,
        @Field("agent_pin6") pin6: String,
        @Field("agent_androidos") androidOS: String,
        @Field("agent_appversion") appVersion: String,
        @Field("agent_lat") latitude: String,
        @Field("agent_lon") longitude: String,
    ): LoginUserResponse


    /**
     * Identified by email with no auth_key; the OTP is sent in the same request as the new
     * password.
     */
    @FormUrlEncoded
    @POST("api/reset_password")
    suspend fun resetPassword(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("otp") otp: String,
        @Field("language") language: String = SessionStore.language
    ): ResetPasswordRS

    /**
     * Each text part is a RequestBody whose media type the caller chooses. The unnamed file part
     * must carry its own name and filename; when it is null Retrofit leaves it out, so
     * registration can be sent without a file.
     */
    @Multipart
    @POST("agent_registration")
    suspend fun agentRegistration(
        @Part("act") act: RequestBody,
        @Part("api_key") apiKey: RequestBody,
        @Part("api_pass") apiPass: RequestBody,
        @Part("account_id") accountId: RequestBody,
        @Part("invitation_code") invCode: RequestBody,
        @Part("current_ip") currentIP: RequestBody,
        @Part("verification_pin") verificationPin: RequestBody,
        @Part("agdevice_imei") imei: RequestBody,
        @Part("agent_fname") firstName: RequestBody,
        @Part("agent_surname") lastName: RequestBody,
        @Part("agent_gender") gender: RequestBody,
        @Part("agent_phone") phoneNumber: RequestBody,
        @Part("agent_dob") dob: RequestBody,
        @Part("agent_email") email: RequestBody,
        @Part("agent_pin1") pin1: RequestBody,
        @Part("agent_pin2") pin2: RequestBody,
        @Part("agent_pin3") pin3: RequestBody,
        @Part("agent_pin4") pin4: RequestBody,
        @Part("agent_pin5") pin5: RequestBody,
        @Part("agent_pin6") pin6: RequestBody,
        @Part("agent_state") agentState: RequestBody,
        @Part multipartFile: MultipartBody.Part?,
    ): OtpResponse

    /**
     * Shares the OtpResponse type with resendOtp and agentRegistration.
     */
    @FormUrlEncoded
    @POST("api/verify_otp")
    suspend fun verifyOtp(
        @Field("auth_key") authKey: String,
        @Field("otp") otp: String,
        @Field("language") language: String = SessionStore.language
    ): OtpResponse

    @FormUrlEncoded
    @POST("api/resend_otp")
    suspend fun resendOtp(
        @Field("auth_key") authKey: String,
        @Field("language") language: String = SessionStore.language
    ): OtpResponse

    /**
     * Unlike deviceCheck, which sends only the IMEI, this also sends the device code, phone and
     * six PIN fields.
     */
    @FormUrlEncoded
    @POST("self_device_check")
    suspend fun selfDeviceCheck(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("agdevice_imei") imei: String,
        @Field("agdevice_code") deviceCode: String,
        @Field("agent_phone") agentPhone: String,
        @Field("agent_pin1") pin1: String,
        @Field("agent_pin2") pin2: String,
        @Field("agent_pin3") pin3: String,
        @Field("agent_pin4") pin4: String,
        @Field("agent_pin5") pin5: String,
        @Field("agent_pin6") pin6: String
    ): SelfDeviceCheckResponse

    @FormUrlEncoded
    @POST("device_check")
    suspend fun deviceCheck(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("agdevice_imei") imei: String,
    ): DeviceCheckRS

    /**
     * Posts only the phone number, like deliverAccountBySms, but decodes into ForgotPinRS.
     */
    @FormUrlEncoded
    @POST("sms_to_repin")
    suspend fun sendRepinSms(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("agent_phone") agentPhone: String,
    ): ForgotPinRS


}
