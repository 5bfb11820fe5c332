/*
 * Gson-mapped response that pairs a row total and a school count string with the JSON "List" array
 * of WardItem.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class WardItemListRS(
    @SerializedName("total_rows_in_list")
    val totalRowsInList: Int? = 0,

    @SerializedName("total_school_count")
    val totalSchoolCount: String? = "",

    @SerializedName("List")
    val list: List<WardItem>? = emptyList()

): BaseResponse()
