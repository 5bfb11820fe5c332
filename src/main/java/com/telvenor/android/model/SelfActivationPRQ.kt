/*
 * Request body for self activation, with act, credentials, the agent's phone, six pin entries and
 * the current IP, all sent as strings.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * The six agent_pin fields are separate JSON keys. All eleven values are non-null and must be
 * given when the object is built.
 */
data class SelfActivationPRQ(
    @SerializedName("act")
    val act: String,
    @SerializedName("api_key")
    val api_key: String,
    @SerializedName("api_pass")
    val api_pass: String,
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
    val agent_pin6: String,
    @SerializedName("current_ip")
    val current_ip: String
)
