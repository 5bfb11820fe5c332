/*
 * Carries a list of school items with a total row count and a TotalSchoolCount summary, and takes
 * status and message from BaseResponse.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

class SchoolItemListResponse(
    @SerializedName("total_rows_in_list") val totalRowsInList: Int? = 0,
    @SerializedName("total_school_count") private val totalSchoolCount: TotalSchoolCount? = TotalSchoolCount(),
    @SerializedName("List") val list: List<SchoolItem>? = emptyList()
) : BaseResponse() {

    override fun equals(other: Any?): Boolean {
        // equals and hashCode look only at the three fields declared here and ignore the inherited
        // status and message, so two responses that differ only in those compare equal.
        if (this === other) return true
        if (other !is SchoolItemListResponse) return false

        if (totalRowsInList != other.totalRowsInList) return false
        if (totalSchoolCount != other.totalSchoolCount) return false
        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        var result = totalRowsInList?.hashCode() ?: 0
        result = 31 * result + (totalSchoolCount?.hashCode() ?: 0)
        result = 31 * result + (list?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "SchoolItemListRS(totalRowsInList=$totalRowsInList, totalSchoolCount=$totalSchoolCount, list=$list)"
    }
}
