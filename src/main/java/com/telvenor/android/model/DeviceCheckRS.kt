/*
 * Response parsed by Gson that adds agdevice_code, which is mutable, and a Records string to
 * BaseResponse.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class DeviceCheckRS(
        @SerializedName("agdevice_code") var agdeviceCode: String? = "",
        @SerializedName("Records") val records: String? = ""
) : BaseResponse()
