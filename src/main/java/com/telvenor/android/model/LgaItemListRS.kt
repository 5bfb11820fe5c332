/*
 * Gson response holding a row total, a school count and a list of LgaItem.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a JSON key that is absent keeps zero, an empty string or an
 * empty list.
 */
data class LgaItemListRS (@SerializedName("total_rows_in_list")
                          val totalRowsInList: Int? = 0,

                          @SerializedName("total_school_count")
                          val totalSchoolCount: String? = "",

                          @SerializedName("List")
                          val list: List<LgaItem>? = listOf())
    : BaseResponse()
