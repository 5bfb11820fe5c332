/*
 * Holds the pending, complete and block counts parsed from JSON as private nullable strings.
 * Outside code can observe them only through equals, hashCode and toString.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

class TotalSchoolCount(
    @SerializedName("pending_count") private val pendingCount: String? = "",
    @SerializedName("complete_count") private val completeCount: String? = "",
    @SerializedName("block_count") private val blockCount: String? = ""
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TotalSchoolCount) return false

        if (pendingCount != other.pendingCount) return false
        if (completeCount != other.completeCount) return false
        if (blockCount != other.blockCount) return false

        return true
    }

    override fun hashCode(): Int {
        // Nulls add 0. With only completeCount set, the result is 31 times its hash, because it is
        // multiplied once more when blockCount is folded in.
        var result = pendingCount?.hashCode() ?: 0
        result = 31 * result + (completeCount?.hashCode() ?: 0)
        result = 31 * result + (blockCount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TotalSchoolCount(pendingCount=$pendingCount, completeCount=$completeCount, blockCount=$blockCount)"
    }
}
