/*
 * Describes a paged pupil-restore request body for Gson. The school is identified by its id and,
 * optionally, by code, date and page.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * page is sent as a String, while isDownloading is sent as a JSON boolean that defaults to false.
 */
data class RestorePupilRequest(
    @SerializedName("act")
    val act: String,
    @SerializedName("api_key")
    val apiKey: String,
    @SerializedName("api_pass")
    val apiPass: String,
    @SerializedName("school_id")
    val schoolId: String,
    @SerializedName("school_code")
    val schoolCode: String? = "",
    @SerializedName("date")
    val date: String? = "",
    @SerializedName("page")
    val page: String? = "",
    @SerializedName("isDownloading")
    val downloading: Boolean? = false
) {
    override fun toString(): String =
        "RestorePupilPRQ(act=$act, api_key=$apiKey, api_pass=$apiPass, school_id=$schoolId, school_code=" +
            "$schoolCode, date=$date, page=$page, isDownloading=$downloading)"
}
