/*
 * Describes one conversation as Gson reads it from JSON. It holds the conversation ids and
 * subject, the linked profile, customer and app-support display fields, a numeric status with its
 * title, an entry time kept as text, and the nested MessageRecord list. Each SerializedName maps a
 * Kotlin property to its capitalized JSON key.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, which Gson uses. A key
 * missing from the JSON keeps its empty default, while an explicit JSON null becomes null, so each
 * property stays nullable.
 */
data class ConversationMessage(
    @SerializedName("ConversationId")
    val conversationId: String? = "",
    @SerializedName("CSubjectId")
    val cSubjectId: String? = "",
    @SerializedName("Subject")
    val subject: String? = "",
    @SerializedName("ConversationCode")
    val conversationCode: String? = "",
    @SerializedName("ProfileId")
    val profileId: String? = "",
    @SerializedName("ProfileTitle")
    val profileTitle: String? = "",
    @SerializedName("ProfileHeader")
    val profileHeader: String? = "",
    @SerializedName("ProfileFileName")
    val profileFileName: String? = "",
    @SerializedName("ProfileThumbFileName")
    val profileThumbFileName: String? = "",
    @SerializedName("CustomerId")
    val customerId: String? = "",
    @SerializedName("CustomerFirstName")
    val customerFirstName: String? = "",
    @SerializedName("CustomerLastName")
    val customerLastName: String? = "",
    @SerializedName("CustomerPhoto")
    val customerPhoto: String? = "",
    @SerializedName("CustomerPhotoThumbFileName")
    val customerPhotoThumbFileName: String? = "",
    @SerializedName("AppSupportTitle")
    val appSupportTitle: String? = "",
    @SerializedName("AppSupportPhoto")
    val appSupportPhoto: String? = "",
    @SerializedName("ConversationStatus")
    val conversationStatus: Int? = 0,
    @SerializedName("ConversationStatusTitle")
    val conversationStatusTitle: String? = "",
    @SerializedName("EntryDateTime")
    val entryDateTime: String? = "",
    @SerializedName("MessageRecords")
    val messageRecords: List<MessageRecord>? = listOf()
)
