/*
 * Gson response model that carries a form id and a key, both nullable strings, on top of
 * BaseResponse.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class BackupStudentRS (

    @field:SerializedName("form_id")
    val formId: String? = "",

    @field:SerializedName("skey")
    val sKey: String? = ""
) : BaseResponse()
