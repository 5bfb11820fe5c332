/*
 * Response adding a nullable Records list of RestorePupilData items, empty by default.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class RestorePupilRS(@SerializedName("Records") val records: List<RestorePupilData>? = listOf()) : BaseResponse()
