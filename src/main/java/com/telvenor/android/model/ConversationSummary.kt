/*
 * Summary row parsed by Gson. itemCount arrives as a String, and icon is a var defaulting to null
 * so it can be set after parsing.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class ConversationSummary(
    @SerializedName("ItemTitle")
    val itemTitle: String? = "",

    @SerializedName("ItemStatus")
    val itemStatus: Int? = 0,

    @SerializedName("ItemCount")
    val itemCount: String? = "",

    @SerializedName("icon")
    var icon: Int? = null
)
