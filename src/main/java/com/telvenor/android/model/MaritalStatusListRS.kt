/*
 * Gson response that wraps the JSON "List" array of MaritalStatus. Callers must still handle a
 * null list.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class MaritalStatusListRS(
    @field:SerializedName("List")
    val list: List<MaritalStatus>? = emptyList()
) : BaseResponse()
