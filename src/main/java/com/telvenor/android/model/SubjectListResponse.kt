package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Help-desk subjects, listed under "Records" like the other iResponse2.php answers.
 */
data class SubjectListResponse(
    @SerializedName("Records")
    val subjects: List<SubjectInfo>? = listOf()
) : BaseResponse()
