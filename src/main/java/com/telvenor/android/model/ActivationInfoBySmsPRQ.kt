/*
 * Gson request body for an activation call, with each field serialized under the snake_case key in
 * its annotation.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class ActivationInfoBySmsPRQ(
    @SerializedName("act") val act: String,
    @SerializedName("api_key") val api_key: String,
    @SerializedName("api_pass") val api_pass: String,
    @SerializedName("agent_phone") val agent_phone: String,
)
