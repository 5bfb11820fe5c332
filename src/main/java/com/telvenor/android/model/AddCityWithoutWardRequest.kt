/*
 * Request body for adding a city under an lga_id; Gson writes each non-null, default-free field
 * under its @SerializedName key.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class AddCityWithoutWardRequest(
    @SerializedName("act") val action: String,
    @SerializedName("api_key") val apiKey: String,
    @SerializedName("api_pass") val apiPass: String,
    @SerializedName("lga_id") val lgaId: String,
    @SerializedName("new_city") val newCity: String
)
{
    /**
     * Output uses the JSON key names under the label AddCityWithoutWardPRQ.
     */
    override fun toString(): String {
        return "AddCityWithoutWardPRQ(act=$action, api_key=$apiKey, api_pass=$apiPass, lga_id=$lgaId, new_city=$newCity)"
    }
}
