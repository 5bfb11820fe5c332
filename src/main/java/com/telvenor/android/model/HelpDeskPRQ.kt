/*
 * Gson request body for help-desk calls. The three credential fields and act are required. The
 * agent, conversation, device and position fields are optional and default to empty strings.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Latitude and Longitude are var, so a caller can build the request first and fill in the position
 * afterward. Both are sent as strings, not numbers.
 */
data class HelpDeskPRQ(
    @SerializedName("APIKey") val APIKey: String,
    @SerializedName("APIPassword") val APIPassword: String,
    @SerializedName("SpecialAuthCode") val SpecialAuthCode: String,
    @SerializedName("act") val act: String,

    @SerializedName("EOAgentId")
    val EOAgentId: String? = "",

    @SerializedName("ConversationStatus")
    val ConversationStatus: String? = "",

    @SerializedName("ConversationId")
    val ConversationId: String? = "",

    @SerializedName("DeviceCode")
    val DeviceCode: String? = "",

    @SerializedName("Latitude")
    var Latitude: String? = "",

    @SerializedName("Longitude")
    var Longitude: String? = "",

    @SerializedName("OSVersion")
    val OSVersion: String? = "",

    @SerializedName("AppVersion")
    val AppVersion: String? = "",

    @SerializedName("BatteryLevel")
    val BatteryLevel: String? = ""
)
