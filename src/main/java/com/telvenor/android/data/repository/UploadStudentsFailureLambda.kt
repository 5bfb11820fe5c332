/*
 * Turns an exception into a failed UploadStudentItemRS for offline_student_add.
 */
package com.telvenor.android.data.repository

import com.telvenor.android.model.UploadStudentItemRS

internal class UploadStudentsFailureLambda(private val exception: Exception) {
    suspend operator fun invoke(): UploadStudentItemRS {
        return UploadStudentItemRS("offline_student_add").apply {
            // localizedMessage is used only when message is empty but not null; a null message
            // goes straight to the fixed text, and "" with localizedMessage "timeout" gives
            // "timeout".
            exception.message?.ifEmpty { exception.localizedMessage }
                .orEmpty().ifEmpty { "Something went wrong" }.let {
                this.setStatus(false)
                this.message = it
            }
        }
    }
}
