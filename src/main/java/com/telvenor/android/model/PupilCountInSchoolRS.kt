/*
 * Response that holds a pupil total.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * The total arrives as text, so callers must parse it.
 */
data class PupilCountInSchoolRS(
    @SerializedName("total_student")
    val total_student: String? = ""
) : BaseResponse()
