/*
 * Response extending BaseResponse with an act string read from JSON.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class ForgotPinRS(
    @SerializedName("act")
    val act: String
): BaseResponse()
