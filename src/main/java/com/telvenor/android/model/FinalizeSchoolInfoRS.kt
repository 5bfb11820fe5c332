/*
 * Extends BaseResponse with a single act string read from the JSON key act.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class FinalizeSchoolInfoRS(
    @SerializedName("act")
    val act: String
) : BaseResponse()
