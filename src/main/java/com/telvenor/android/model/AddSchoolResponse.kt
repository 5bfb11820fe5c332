/*
 * Holds the add-school reply: the act sent back and the school_code. Both are nullable and default
 * to empty strings.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class AddSchoolResponse(
    @SerializedName("act")
    val act: String? = "",
    @SerializedName("school_code")
    val schoolCode: String? = ""
) : BaseResponse() {
    override fun toString(): String = "AddSchoolRS(act=$act, school_code=$schoolCode)"
}
