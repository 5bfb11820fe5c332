/*
 * Carries a page title and description, with equality and hash computed over both nullable fields.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

class CmsData(
    @SerializedName("page_title") val pageTitle: String? = "",
    @SerializedName("page_description") val pageDescription: String? = ""
) {
    override fun hashCode(): Int {
        // Each null field adds 0, and the title hash is multiplied by 31 before the description's
        // is added, so swapping the two values usually changes the result.
        var result = pageTitle?.hashCode() ?: 0
        result = 31 * result + (pageDescription?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CmsData) return false

        if (pageTitle != other.pageTitle) return false
        if (pageDescription != other.pageDescription) return false

        return true
    }


    override fun toString(): String {
        return "CMSData(pageTitle=$pageTitle, pageDescription=$pageDescription)"
    }
}
