/*
 * Payload of four required strings that Gson writes under the keys named in each SerializedName
 * annotation.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class CheckSchoolIsFinaliseOrNotPRQ(
    @SerializedName("act")
    val act: String,
    @SerializedName("api_key")
    val api_key: String,
    @SerializedName("api_pass")
    val api_pass: String,
    @SerializedName("school_id")
    val school_id: String
)
