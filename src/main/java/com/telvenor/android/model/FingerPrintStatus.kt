package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of get_fingerprint_status. A detail of "1" means the school takes no fingerprints.
 */
data class FingerPrintStatus(
    @SerializedName("detail")
    val detail: String? = ""
) : BaseResponse()
