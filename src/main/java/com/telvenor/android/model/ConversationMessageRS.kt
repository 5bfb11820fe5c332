/*
 * Holds one conversation message parsed from the response's "Record" key, or null when that key is
 * absent.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class ConversationMessageRS(
    @SerializedName("Record")
    val conversationMessage: ConversationMessage? = null
) : BaseResponse()
