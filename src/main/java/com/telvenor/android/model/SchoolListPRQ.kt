/*
 * Paged query payload: three required strings, optional location and page strings defaulting to
 * empty, and two Boolean flags defaulting to false.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * The agent_id property is serialized under the JSON key state, not agent_id.
 */
data class SchoolListPRQ(
    @SerializedName("act")
    val act: String,
    @SerializedName("api_key")
    val api_key: String,
    @SerializedName("api_pass")
    val api_pass: String,
    @SerializedName("state")
    val agent_id: String? = "",
    @SerializedName("lga")
    val lga: String? = "",
    @SerializedName("ward")
    val ward: String? = "",
    @SerializedName("city")
    val city: String? = "",
    @SerializedName("page")
    val page: String? = "",
    @SerializedName("downloading")
    val isDownloading: Boolean? = false,
    @SerializedName("re_downloading")
    val isReDownloading: Boolean? = false
)
