/*
 * Request body that Gson serializes under the snake_case keys in its SerializedName annotations,
 * carrying act, the api_key/api_pass pair, state_id, lga_id and the new ward and city names.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class AddWardCityPRQ(
        @SerializedName("act") val act: String,
        @SerializedName("api_key") val api_key: String,
        @SerializedName("api_pass") val api_pass: String,
        @SerializedName("state_id") val state_id: String,
        @SerializedName("lga_id") val lga_id: String,
        @SerializedName("new_ward") val new_ward: String,
        @SerializedName("new_city") val new_city: String
)
