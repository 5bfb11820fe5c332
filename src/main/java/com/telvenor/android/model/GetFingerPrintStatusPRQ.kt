/*
 * Request that sends an action, the API credentials and a school id; all four values are required
 * and non-null.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class GetFingerPrintStatusPRQ(

    @SerializedName("act")
    val act: String,

    @SerializedName("api_key")
    val api_key: String,

    @SerializedName("api_pass")
    val api_pass: String,

    @SerializedName("school_id")
    val school_id: String,

    )
