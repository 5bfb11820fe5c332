/*
 * Response extending BaseResponse with the SchoolOwner entries read from the JSON "List" key.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class SchoolOwnerRS(
    @SerializedName("List")
    val list: List<SchoolOwner>? = emptyList()
): BaseResponse()
