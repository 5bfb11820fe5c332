/*
 * Pairs a staff key, defaulting to empty, with a required phone number.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class StaffContact(
    @SerializedName("st_skey")
    val staffKey: String? = "",

    @SerializedName("st_phone")
    val phone: String
)
