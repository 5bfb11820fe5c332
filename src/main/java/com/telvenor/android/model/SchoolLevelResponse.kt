/*
 * Holds the school levels that Gson reads from the response's "List" key; equals, hashCode and
 * toString use only that list.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

class SchoolLevelResponse(
    @SerializedName("List")
    val levels: List<Level>? = emptyList()
): BaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchoolLevelResponse) return false

        if (levels != other.levels) return false

        return true
    }

    override fun hashCode(): Int = levels?.hashCode() ?: 0

    override fun toString(): String {
        return "SchoolLevelRS(list=$levels)"
    }

}
