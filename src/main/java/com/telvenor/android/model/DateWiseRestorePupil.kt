/*
 * Gson model pairing a date string with a count string, both defaulting to empty.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class DateWiseRestorePupil(

    @SerializedName("date")
    val date: String? = "",

    @SerializedName("count")
    val count: String? = ""
)
