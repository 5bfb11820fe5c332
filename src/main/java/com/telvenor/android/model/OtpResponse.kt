package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of agent_registration, api/verify_otp and api/resend_otp. The user arrives under "user";
 * successMessage is what a successful registration shows.
 */
data class OtpResponse(
    @SerializedName("user")
    val user: User? = null,

    @SerializedName("successMessage")
    val successMessage: String? = ""
) : BaseResponse()
