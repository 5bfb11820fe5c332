/*
 * Response adding the nested Info maintenance details to BaseResponse; info is null by default.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class MaintenanceInfoRS(
        @SerializedName("Info") val info: MaintenanceInfo? = null
) : BaseResponse()
