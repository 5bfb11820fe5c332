/*
 * Adds a nullable occupation list, read from the JSON key "List", to BaseResponse.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class OccupationListResponse(
    @SerializedName("List")
    val list: List<Occupation>? = emptyList()
) : BaseResponse()
