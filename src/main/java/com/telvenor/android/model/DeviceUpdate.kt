/*
 * Gson model for two interval values. time_interval_in is required and time_interval is optional.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class DeviceUpdate(
    @field:SerializedName("time_interval_in")
    val time_interval_in: String,
    @field:SerializedName("time_interval")
    val time_interval: String? = ""
)
