/*
 * Extends BaseResponse with one Int read from the JSON key final into finalStatus.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class CheckSchoolIsFinaliseOrNotRS(
    @SerializedName("final")
    val finalStatus: Int
) : BaseResponse()
