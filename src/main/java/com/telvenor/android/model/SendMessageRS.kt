/*
 * Response that adds the returned ConversationId, empty by default, to BaseResponse.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class SendMessageRS(
    @SerializedName("ConversationId")
    val conversationId: String? = ""
) : BaseResponse()
