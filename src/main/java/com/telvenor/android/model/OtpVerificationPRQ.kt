/*
 * Gson writes authKey as auth_key and iPhoneVerificationCode under its own name; both are required
 * strings.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class OtpVerificationPRQ(
    @SerializedName("auth_key")
    val authKey: String,
    @SerializedName("iPhoneVerificationCode")
    val iPhoneVerificationCode: String
)
