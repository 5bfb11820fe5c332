/*
 * Gson response model with a device update from "result" and important messages from
 * "important_msg".
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class DeviceUpdatesRS(
    @SerializedName("result")
    var DeviceUpdate: DeviceUpdate? = null,
    @SerializedName("important_msg")
    var importantMsgs: List<ImportantMessage>? = null
) : BaseResponse()
