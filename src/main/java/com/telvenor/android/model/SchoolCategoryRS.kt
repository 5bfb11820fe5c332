/*
 * Gson response that wraps the JSON "List" array of CategoryItem. Callers must still handle a null
 * list.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class SchoolCategoryRS (

    @field:SerializedName("List")
    val list: List<CategoryItem>? = emptyList()
) : BaseResponse()
