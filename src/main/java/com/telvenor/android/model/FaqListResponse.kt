/*
 * Wraps the FAQ list read from the records key, and compares and hashes by that list alone.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

class FaqListResponse(
        @SerializedName("records") val faqs: List<FaqModel>? = emptyList()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaqListResponse) return false

        if (faqs != other.faqs) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, which agrees with equals, where two null lists count as equal.
        return faqs?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "FaqData(faqs=$faqs)"
    }
}
