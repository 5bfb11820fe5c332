/*
 * Gson model carrying one nullable page code under the JSON key page_code, empty by default.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class CmsPagePRQ(
    @SerializedName("page_code")
    val page_code: String? = "",
)
