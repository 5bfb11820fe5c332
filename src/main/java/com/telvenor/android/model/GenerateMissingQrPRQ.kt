/*
 * Request body sent as JSON with an act value and API credentials.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Nothing has a default, so every field, including batch_formtype, must be given when the object
 * is built.
 */
data class GenerateMissingQrPRQ(
    @SerializedName("act")
    val act: String,
    @SerializedName("api_key")
    val api_key: String,
    @SerializedName("api_pass")
    val api_pass: String,
    @SerializedName("batch_formtype")
    val batch_formtype: String
)
