/*
 * Login request body carrying API credentials, the agent's phone, six PIN fields, OS and app
 * version, and coordinates, each of which Gson serializes under its @SerializedName key.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable with an empty-string default, so callers can name only the fields
 * they have, and the rest are sent as empty strings rather than left out.
 */
data class LoginRequest(
    @SerializedName("act") val action: String? = "",
    @SerializedName("api_key") val apiKey: String? = "",
    @SerializedName("api_pass") val apiPass: String? = "",
    @SerializedName("current_ip") val currentIp: String? = "",
    @SerializedName("agent_phone") val agentPhone: String? = "",
    @SerializedName("agent_pin1") val agentPin1: String? = "",
    @SerializedName("agent_pin2") val agentPin2: String? = "",
    @SerializedName("agent_pin3") val agentPin3: String? = "",
    @SerializedName("agent_pin4") val agentPin4: String? = "",
    @SerializedName("agent_pin5") val agentPin5: String? = "",
    @SerializedName("agent_pin6") val agentPin6: String? = "",
    @SerializedName("agent_androidos") val agentAndroidOs: String? = "",
    @SerializedName("agent_appversion") val agentAppVersion: String? = "",
    @SerializedName("agent_lat") val agentLat: String? = "",
    @SerializedName("agent_lon") val agentLon: String? = ""
)
{
    /**
     * Includes every field under the wire key names, with the label LoginPRQ.
     */
    override fun toString(): String {
        return "LoginPRQ(act=$action, api_key=$apiKey, api_pass=$apiPass, current_ip=$currentIp, agent_phone=$agentPhone, agent_pin1=$agentPin1, agent_pin2=$agentPin2, agent_pin3=$agentPin3, agent_pin4=$agentPin4, agent_pin5=$agentPin5, agent_pin6=$agentPin6, agent_androidos=$agentAndroidOs, agent_appversion=$agentAppVersion, agent_lat=$agentLat, agent_lon=$agentLon)"
    }
}
