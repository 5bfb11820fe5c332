/*
 * Response that adds the Records list of ConversationSummary on top of BaseResponse.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class ConversationSummaryRS(
    @SerializedName("Records")
    val records: List<ConversationSummary>? = listOf()
) : BaseResponse()
