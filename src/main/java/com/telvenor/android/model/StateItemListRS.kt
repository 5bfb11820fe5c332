/*
 * Gson response for a list of StateItem. It also carries a total row count as an Int and a school
 * count kept as a string.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class StateItemListRS(

    @field:SerializedName("total_rows_in_list")

    val totalRowsInList: Int? = 0,


    @field:SerializedName("total_school_count")

    val totalSchoolCount: String? = "",

    @field:SerializedName("List")

    val list: List<StateItem>? = emptyList()


) : BaseResponse()
