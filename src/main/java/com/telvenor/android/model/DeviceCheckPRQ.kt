/*
 * Request body Gson serializes with act, the api_key/api_pass pair and the device IMEI under the
 * agdevice_imei key.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class DeviceCheckPRQ(
        @SerializedName("act") val act: String,
        @SerializedName("api_key") val api_key: String,
        @SerializedName("api_pass") val api_pass: String,
        @SerializedName("agdevice_imei") val agdevice_imei: String
)
