/*
 * Extends BaseResponse with one act string, read from the JSON key of the same name.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class UploadStudentItemRS(
    @SerializedName("act")
    val act: String
) : BaseResponse()
