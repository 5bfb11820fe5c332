/*
 * Response model that Gson fills from the records, school_id and records_temp keys, extending
 * BaseResponse.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class DateWiseRestorePupilResponse(
    @SerializedName("records") val records: List<DateWiseRestorePupil>? = listOf(),
    @SerializedName("school_id") private val schoolId: String? = "",
    @SerializedName("records_temp") var recordsTemp: List<DateWiseRestorePupil>? = listOf()
) : BaseResponse()
{
    override fun toString(): String {
        return "DateWiseRestorePupilRS(records=$records, schoolId=$schoolId, recordsTemp=$recordsTemp)"
    }
}
