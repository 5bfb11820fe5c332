/*
 * Request for a device self-check that sends the action, API credentials, two device identifiers,
 * the agent's phone and six separate PIN fields.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null and has no default, so callers must supply all twelve values. Each
 * PIN field is sent under its own agent_pinN key.
 */
data class SelfDeviceCheckPRQ(

        @SerializedName("act")
        val act: String,

        @SerializedName("api_key")
        val api_key: String,

        @SerializedName("api_pass")
        val api_pass: String,

        @SerializedName("agdevice_imei")
        val agdevice_imei: String,

        @SerializedName("agdevice_code")
        val agdevice_code: String,


        //Agent Info

        @SerializedName("agent_phone")
        val agent_phone: String,

        @SerializedName("agent_pin1")
        val agent_pin1: String,

        @SerializedName("agent_pin2")
        val agent_pin2: String,

        @SerializedName("agent_pin3")
        val agent_pin3: String,

        @SerializedName("agent_pin4")
        val agent_pin4: String,

        @SerializedName("agent_pin5")
        val agent_pin5: String,

        @SerializedName("agent_pin6")
        val agent_pin6: String

)
