/*
 * Extends BaseResponse with a nullable MyShipment list that Gson reads from the records key.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class MyShipmentResponse(
    @SerializedName("records")
    val shipments: List<MyShipment>? = null
) : BaseResponse()
