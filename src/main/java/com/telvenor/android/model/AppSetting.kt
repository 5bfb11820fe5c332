/*
 * Holds app settings that Gson parses from JSON by the @SerializedName keys on top of
 * BaseResponse. Every raw field is a nullable string, and two derived flags turn the "1"-style
 * values into booleans.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class AppSetting (

        @field:SerializedName("android_googlurl")
        val androidGooglurl: String? = "",

        @field:SerializedName("android_currversion")
        val androidCurrversion: String? = "",

        @field:SerializedName("android_forcedownlaod")
        val androidForcedownlaod: String? = "",

        @field:SerializedName("android_showsccaning")
        val androidShowsccaning: String? = "",

        @field:SerializedName("android_message1")
        val androidMessage1: String? = "",

        @field:SerializedName("android_message2")
        val androidMessage2: String? = ""
) : BaseResponse() {

        /**
         * True only when the field is exactly "1". Null, empty, "0" or "true" all give false.
         */
        val isAndroidForcedownlaod: Boolean
                get() = androidForcedownlaod?.contentEquals("1") ?: false

        /**
         * Follows the same rule as the download flag: only the exact string "1" counts as true.
         */
        val isAndroidShowsccaning: Boolean
                get() = androidShowsccaning?.contentEquals("1") ?: false
}
