/*
 * Builds the successful UploadStudentItemRS for offline_student_add, with status true and a fixed
 * message, from no input.
 */
package com.telvenor.android.data.repository

import com.telvenor.android.model.UploadStudentItemRS

internal class UploadStudentsSuccessLambda() {
    suspend operator fun invoke(): UploadStudentItemRS {
        return UploadStudentItemRS("offline_student_add").apply {
            this.setStatus(true)
            this.message = "Students uploaded successfully"
        }
    }
}
