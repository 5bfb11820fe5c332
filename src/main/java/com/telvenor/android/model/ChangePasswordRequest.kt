/*
 * Gson-mapped request body carrying an auth key, the old password and the new one under snake_case
 * JSON keys.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("auth_key")
    val authKey: String,

    @SerializedName("old_password")
    val oldPassword: String,

    @SerializedName("new_password")
    val newPassword: String
)
