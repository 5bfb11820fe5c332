package com.telvenor.android.model

import okhttp3.RequestBody

/**
 * A help-desk post: the whole multipart body, sent as it is.
 */
data class ConversationPostRequest(
    val body: RequestBody
)
