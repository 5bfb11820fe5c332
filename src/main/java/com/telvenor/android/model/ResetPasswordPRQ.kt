/*
 * Gson request body that sends email, password and otp under the same JSON keys.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordPRQ(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("otp") val otp: String,
)
