/*
 * Request body carrying only act and the api_key/api_pass credentials, serialized by Gson under
 * those keys.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class MaintenanceInfoPRQ(
        @SerializedName("act") val act: String,
        @SerializedName("api_key") val api_key: String,
        @SerializedName("api_pass") val api_pass: String
)
