/*
 * Request body of four required strings serialized under snake_case keys: action, API key, API
 * pass and school id.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class PupilCountInSchoolPRQ (
    @SerializedName("act")
    val act: String,

    @SerializedName("api_key")
    val api_key: String,

    @SerializedName("api_pass")
    val api_pass: String,

    @SerializedName("school_id")
    val school_id: String
)
