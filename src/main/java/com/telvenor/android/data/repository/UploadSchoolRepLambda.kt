/*
 * A suspending function object that gives back the FinalizeSchoolInfoRS instance it was
 * constructed with.
 */
package com.telvenor.android.data.repository

import com.telvenor.android.model.FinalizeSchoolInfoRS

internal class UploadSchoolRepLambda(private val response: FinalizeSchoolInfoRS) {
    suspend operator fun invoke(): FinalizeSchoolInfoRS {
        return this@UploadSchoolRepLambda.response
    }
}
