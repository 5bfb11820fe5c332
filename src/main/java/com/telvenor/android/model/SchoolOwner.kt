/*
 * Holds three nullable owner strings, each defaulting to an empty string.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class SchoolOwner(
    @SerializedName("owner_id")
    val ownerId: String? = "",
    @SerializedName("owner_title")
    val ownerTitle: String? = "",
    @SerializedName("owner_status")
    val ownerStatus: String? = ""
) {
    /**
     * Returns ownerTitle alone, or an empty string when it is null, so string conversion yields
     * just the title.
     */
    override fun toString(): String {
        return ownerTitle ?: ""
    }
}
