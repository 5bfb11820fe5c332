/*
 * Extends BaseResponse with a row total, a TotalSchoolCount and a SchoolPupil list read from the
 * capitalised Records key; the defaults are zero, a new TotalSchoolCount and an empty list.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class SchoolPupilListResponse(
    @SerializedName("total_rows_in_list")
    val totalRowsInList: Int? = 0,
    @SerializedName("total_school_count")
    val totalSchoolCount: TotalSchoolCount? = TotalSchoolCount(),
    @SerializedName("Records")
    val list: List<SchoolPupil>? = listOf(),
) : BaseResponse()
