package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request for api/resend_otp: only the auth key of the pending registration.
 */
data class ResendOtpRequest(
    @SerializedName("auth_key")
    val authKey: String
)
