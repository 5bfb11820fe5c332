/*
 * Extends BaseResponse with one nullable StaffContact that Gson reads from the result key.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class UpdateRecordItemResponse(
    @SerializedName("result")
    val result: StaffContact? = null
) : BaseResponse()
