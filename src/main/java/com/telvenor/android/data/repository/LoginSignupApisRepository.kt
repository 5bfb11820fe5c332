/*
 * Runs the agent account flows against remote services: device activation and checks, login,
 * registration, OTP, password and PIN recovery, and maintenance info. It also checks whether some
 * lists are already cached in the local database. Each method copies fields from a request object
 * into a call on AgentAccountApi, AppUpdateApi or AppDao, and runs that call inside safeApiCall
 * from BaseRepository, so every result is an Either of MyException or the typed response. The
 * methods keep no shared state beyond the three injected collaborators and can be called in any
 * order.
 */
package com.telvenor.android.data.repository

import com.telvenor.android.api.AgentAccountApi
import com.telvenor.android.api.AppUpdateApi
import com.telvenor.android.data.common.BaseRepository
import com.telvenor.android.data.common.Either
import com.telvenor.android.data.contract.SessionApi
import com.telvenor.android.data.database.AppDao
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
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * Implements SessionApi. loginSignupApiService handles almost every method, maintenanceApiService
 * is used only by getMaintenanceInfo, and appDao only by the three isXDownloaded checks.
 */
class LoginSignupApisRepository(
    private val loginSignupApiService: AgentAccountApi,
    private val maintenanceApiService: AppUpdateApi,
    private val appDao: AppDao,
) :
    BaseRepository(), SessionApi {
    /**
     * accountId, invitationCode, verificationPin and invQrcode are nullable on the request and are
     * sent as empty strings when null. The other seven fields pass through unchanged, and all
     * arguments are positional, so their order must match activateDevice2.
     */
    override suspend fun deviceActivation(request: DeviceActivationRequest): Either<MyException, DeviceActivationResponse> {
        return safeApiCall {
            loginSignupApiService.activateDevice2(
                request.act,
                request.apiKey,
                request.apiPass,
                request.accountId ?: "",
                request.invitationCode ?: "",
                request.verificationPin ?: "",
                request.invQrcode ?: "",
                request.currentIp,
                request.zelePhone,
                request.branchCode,
                request.invAllcode,
            )
        }
    }

    /**
     * Email, new password and OTP are passed by position in that order, so reordering the service
     * parameters would silently swap values.
     */
    override suspend fun resetPassword(request: ResetPasswordPRQ): Either<MyException, ResetPasswordRS> =
        safeApiCall {
            loginSignupApiService.resetPassword(
                request.email, request.password, request.otp
            )
        }

    /**
     * authKey identifies the session; the old and new passwords follow by position.
     */
    override suspend fun changePassword(request: ChangePasswordRequest): Either<MyException, BaseResponse> =
        safeApiCall {
            loginSignupApiService.changePassword(
                request.authKey,
                request.oldPassword,
                request.newPassword
            )
        }

    /**
     * A resend needs only the session's authKey; no other request field is sent.
     */
    override suspend fun resendOtp(request: ResendOtpRequest): Either<MyException, BaseResponse> {
        return safeApiCall {
            loginSignupApiService.resendOtp(request.authKey)
        }
    }

    /**
     * Passes act, api_key, api_pass and agent_phone straight through to sendRepinSms, with no null
     * defaulting.
     */
    override suspend fun performForgotPin(request: ForgotPinPRQ): Either<MyException, ForgotPinRS> {
        return safeApiCall {
            loginSignupApiService.sendRepinSms(
                request.act, request.api_key, request.api_pass, request.agent_phone
            )
        }
    }

    /**
     * Takes no request object and builds the call itself. act is fixed to "get_agent_info", the
     * key and pass are literals written in this method, and the phone number is sent as agentId.
     */
    override suspend fun getUserProfile(agentPhone: String): Either<MyException, LoginUserResponse> {
        return safeApiCall {
            loginSignupApiService.getAgentInfo(
                act = "get_agent_info",
                apiPass = "YOUR_API_PASS",
                apiKey = "YOUR_API_KEY",
                agentId = agentPhone
            )
        }
    }

    /**
     * Gives true when getAllSchoolPupils returns at least one row. A null result and an empty list
     * both become an empty list through orEmpty and give false.
     */
    override suspend fun isSchoolListForPupilDownloaded(): Either<MyException, Boolean> {
        return safeApiCall {
            !(appDao.getAllSchoolPupils().orEmpty().isEmpty())
        }
    }

    /**
     * Reads getAllSchools, not a table of states. For example, three school rows give true, and
     * none or null gives false.
     */
    override suspend fun isStateListDownloaded(): Either<MyException, Boolean> {
        return safeApiCall {
            !(appDao.getAllSchools().orEmpty().isEmpty())
        }
    }

    /**
     * Reads getAllBanks. Any stored bank row gives true, and a null or empty result gives false.
     */
    override suspend fun isUtilityListDownloaded(): Either<MyException, Boolean> {
        return safeApiCall {
            !(appDao.getAllBanks().orEmpty().isEmpty())
        }
    }

    /**
     * Sends registration as a multipart form. Each of the 21 text fields becomes its own part,
     * with a null field sent as an empty part, and a photo part is added only when an image path
     * is given.
     */
    override suspend fun registerUser(request: RegisterUserRequest): Either<MyException, OtpResponse> {

        // The literal "multipart/form-data" always parses, so toMediaTypeOrNull gives a non-null
        // type for every text part here.
        val act = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), request.act ?: "")
        val apiKey = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), request.apiKey ?: "")
        val apiPass =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), request.apiPass ?: "")
        val accountId =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), request.accountId ?: "")
        val invitationCode =
            RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(),
                request.invitationCode ?: ""
            )
        val currentIp =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), request.currentIp ?: "")
        val verificationPin =
            RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(),
                request.verificationPin ?: ""
            )
        val agdeviceImei =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), request.agdeviceImei ?: "")
        val agentFname =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), request.agentFname ?: "")
        val agentSurname =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), request.agentSurname ?: "")
        val agentGender =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), request.agentGender ?: "")
        val agentPhone =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), request.agentPhone ?: "")
        val agentDob =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), request.agentDob ?: "")
        val agentEmail =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), request.agentEmail ?: "")
        // The PIN travels as six separate parts, agentPin1 through agentPin6, each defaulting to
        // empty independently.
        val agentPin1 =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), request.agentPin1 ?: "")
        val agentPin2 =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), request.agentPin2 ?: "")
        val agentPin3 =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), request.agentPin3 ?: "")
        val agentPin4 =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), request.agentPin4 ?: "")
        val agentPin5 =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), request.agentPin5 ?: "")
        val agentPin6 =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), request.agentPin6 ?: "")
        val state = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), request.state ?: "")

        // The image part is only attached when a file path was supplied
        val agentImage: MultipartBody.Part?
        if (!request.agentImage.isNullOrEmpty()) {
            val agentImageFile = File(request.agentImage ?: "")
            // OkHttp reads a File body from disk when the request is written, not here. A missing
            // or unreadable file therefore fails during the call inside safeApiCall, not while the
            // part is built.
            val agentImageRequestBody =
                RequestBody.create(
                    "image/*".toMediaTypeOrNull(),
                    agentImageFile
                )
            // The form field is named "agent_image" and the filename is the last path segment, so
            // "/storage/pics/face.jpg" is sent as "face.jpg".
            agentImage = MultipartBody.Part.createFormData(
                "agent_image",
                agentImageFile.name,
                agentImageRequestBody
            )
        } else {
            // Without a path, null is handed to agentRegistration as the image argument.
            agentImage = null
        }


        return safeApiCall {
            // All 22 arguments are positional and, apart from the image, are all RequestBody, so
            // two swapped entries would still compile but send values under the wrong part names.
            loginSignupApiService.agentRegistration(
                act,
                apiKey,
                apiPass,
                accountId,
                invitationCode,
                currentIp,
                verificationPin,
                agdeviceImei,
                agentFname,
                agentSurname,
                agentGender,
                agentPhone,
                agentDob,
                agentEmail,
                agentPin1,
                agentPin2,
                agentPin3,
                agentPin4,
                agentPin5,
                agentPin6,
                state,
                agentImage
            )
        }
    }

    /**
     * Named arguments map the request's snake_case fields to the service parameters: the IMEI, the
     * device code, the phone and the six PIN parts.
     */
    override suspend fun performSelfDeviceCheck(request: SelfDeviceCheckPRQ): Either<MyException, SelfDeviceCheckResponse> {
        return safeApiCall {
            loginSignupApiService.selfDeviceCheck(
                act = request.act,
                apiKey = request.api_key,
                apiPass = request.api_pass,
                imei = request.agdevice_imei,
                deviceCode = request.agdevice_code,
                agentPhone = request.agent_phone,
                pin1 = request.agent_pin1,
                pin2 = request.agent_pin2,
                pin3 = request.agent_pin3,
                pin4 = request.agent_pin4,
                pin5 = request.agent_pin5,
                pin6 = request.agent_pin6
            )
        }
    }

    /**
     * Like performSelfDeviceCheck, but it sends current_ip in place of the IMEI and device code.
     */
    override suspend fun performSelfActivation(request: SelfActivationPRQ): Either<MyException, SelfActivationRS> {
        return safeApiCall {
            loginSignupApiService.selfActivation(
                act = request.act,
                apiKey = request.api_key,
                apiPass = request.api_pass,
                currentIp = request.current_ip,
                agentPhone = request.agent_phone,
                pin1 = request.agent_pin1,
                pin2 = request.agent_pin2,
                pin3 = request.agent_pin3,
                pin4 = request.agent_pin4,
                pin5 = request.agent_pin5,
                pin6 = request.agent_pin6
            )
        }
    }

    /**
     * Every one of the 15 fields is nullable and is sent as an empty string when null. They are
     * positional, so their order must match agentLogin: action, credentials, IP, phone, six PIN
     * parts, OS, app version, latitude, longitude.
     */
    override suspend fun login(request: LoginRequest): Either<MyException, LoginUserResponse> {
        return safeApiCall {
            loginSignupApiService.agentLogin(
                request.action ?: "",
                request.apiKey ?: "",
                request.apiPass ?: "",
                request.currentIp ?: "",
                request.agentPhone ?: "",
                request.agentPin1 ?: "",
                request.agentPin2 ?: "",
                request.agentPin3 ?: "",
                request.agentPin4 ?: "",
                request.agentPin5 ?: "",
                request.agentPin6 ?: "",
                request.agentAndroidOs ?: "",
                request.agentAppVersion ?: "",
                request.agentLat ?: "",
                request.agentLon ?: "",
            )
        }
    }

    override suspend fun getActivationInfoBySms(request: ActivationInfoBySmsPRQ): Either<MyException, BaseResponse> {
        return safeApiCall {
            // The agent's phone goes to the agentPhone parameter.
            loginSignupApiService.deliverAccountBySms(
                act = request.act,
                apiKey = request.api_key,
                apiPass = request.api_pass,
                agentPhone = request.agent_phone
            )
        }
    }


    /**
     * The only method that uses maintenanceApiService; it sends just act, api_key and api_pass.
     */
    override suspend fun getMaintenanceInfo(request: MaintenanceInfoPRQ): Either<MyException, MaintenanceInfoRS> {
        return safeApiCall {
            maintenanceApiService.getAppUpdateInfo(act = request.act,
                apiKey = request.api_key,
                apiPass = request.api_pass)
        }
    }

    /**
     * Checks by IMEI alone, unlike performSelfDeviceCheck, which also sends the device code, phone
     * and PIN.
     */
    override suspend fun deviceCheck(request: DeviceCheckPRQ): Either<MyException, DeviceCheckRS> {
        return safeApiCall {
            loginSignupApiService.deviceCheck(act = request.act,
                apiKey = request.api_key,
                apiPass = request.api_pass,
                imei = request.agdevice_imei)
        }
    }

    /**
     * Passes authKey and the entered code from iPhoneVerificationCode by position, in that order.
     */
    override suspend fun verifyOtp(request: OtpVerificationPRQ): Either<MyException, OtpResponse> {
        return safeApiCall {
            loginSignupApiService.verifyOtp(request.authKey,request.iPhoneVerificationCode)
        }
    }


}
