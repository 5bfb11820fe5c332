/*
 * Gson response carrying a school id, a school code and a restore pin. All three are nullable
 * strings that default to empty and extend BaseResponse.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class RestorePinRS(

    @SerializedName("school_id")
    val schoolId: String? = "",

    @SerializedName("school_code")
    val schoolCode: String? = "",

    @SerializedName("restore_pin")
    val restorePin: String? = ""
) : BaseResponse()
