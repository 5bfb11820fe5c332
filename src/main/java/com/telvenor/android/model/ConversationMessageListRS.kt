/*
 * Wraps a decoded list of conversations.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * A missing Records key leaves the default empty list.
 */
data class ConversationMessageListRS(
    @SerializedName("Records")
    val records: List<ConversationMessage>? = listOf()
) : BaseResponse()
