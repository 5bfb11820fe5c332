/*
 * Returns whatever FinalizeSchoolInfoRS the shared Ref.ObjectRef holds when invoked, so a later
 * reassignment of element is seen.
 */
package com.telvenor.android.data.repository

import com.telvenor.android.model.FinalizeSchoolInfoRS
import kotlin.jvm.internal.Ref

internal class UploadCommentsLambda(private val response: Ref.ObjectRef<FinalizeSchoolInfoRS>) {
    suspend operator fun invoke(): FinalizeSchoolInfoRS {
        return this@UploadCommentsLambda.response.element
    }
}
