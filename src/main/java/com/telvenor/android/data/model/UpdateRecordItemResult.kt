package com.telvenor.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * Response model; sKey is nullable, so callers must handle null as well as empty.
 */
data class UpdateRecordItemResult(
    @SerializedName("st_skey")
    val sKey: String? = "",

    @SerializedName("st_phone")
    val telephone: String
)
