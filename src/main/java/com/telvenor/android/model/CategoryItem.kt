/*
 * Category record decoded by Gson, whose toString returns the title, or an empty string when the
 * title is null.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class CategoryItem(
        @SerializedName("cat_id") val catId: String? = "",
        @SerializedName("cat_title") val catTitle: String? = "",
        @SerializedName("cat_status") val catStatus: String? = ""
) {
    override fun toString(): String {
        return catTitle ?: ""
    }
}
