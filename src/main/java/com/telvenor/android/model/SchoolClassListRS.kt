/*
 * Gson response that wraps the JSON "List" array of SchoolClass. Callers must still handle a null
 * list.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class SchoolClassListRS(
    @field:SerializedName("List")
    val list: List<SchoolClass>? = emptyList()
) : BaseResponse()
