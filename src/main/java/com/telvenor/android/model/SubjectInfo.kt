/*
 * Pairs a subject id with a subject name, and its text form is just the name.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class SubjectInfo(
    @SerializedName("CSubjectId")
    val subjectId: String? = "",

    @SerializedName("Subject")
    val subject: String? = "",

) {

    /**
     * A null subject gives an empty string instead of "null".
     */
    override fun toString(): String {
        return subject ?: ""
    }
}
