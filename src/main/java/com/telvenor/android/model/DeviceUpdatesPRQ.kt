/*
 * Request body sent as JSON. It holds an action name, API credentials and device status fields,
 * each mapped to its key by @SerializedName.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is required and non-null. DeviceCode and Batlevel are var, so they can be changed on
 * an existing instance before it is serialized, while the rest are fixed at construction.
 */
data class DeviceUpdatesPRQ (

    @field:SerializedName("act")
    val act : String,

    @field:SerializedName("api_key")
    val api_key : String,

    @field:SerializedName("api_pass")
    val api_pass : String,

    @field:SerializedName("DeviceCode")
    var DeviceCode : String,

    @field:SerializedName("Batlevel")
    var Batlevel : String,

    @field:SerializedName("AppVer")
    val AppVer : String,

    @field:SerializedName("IMEI")
    val IMEI : String,

    @field:SerializedName("LAT")
    val LAT : String,

    @field:SerializedName("LON")
    val LON : String,

    @field:SerializedName("AndroidOS")
    val AndroidOS : String,

    @field:SerializedName("generic1")
    val generic1 : String,

    @field:SerializedName("generic2")
    val generic2 : String
)
