/*
 * Extends BaseResponse with one nullable CmsData that Gson reads from the data key, and that stays
 * null when the key is absent.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class CmsPageResponse(
    @SerializedName("data")
    val cmsData: CmsData? = null
) : BaseResponse()
