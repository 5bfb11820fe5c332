/*
 * Holds the five values of an add-city call, each mapped by Gson to a snake_case JSON key. The
 * class gives them value semantics: equality and the hash both use all five fields, in declaration
 * order.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

class AddCityRequest(
    @SerializedName("act") val action: String,
    @SerializedName("api_key") val apiKey: String,
    @SerializedName("api_pass") val apiPassword: String,
    @SerializedName("ward_id") val wardId: String,
    @SerializedName("new_city") val newCity: String
)
{
    /**
     * Labels each value with its JSON key name rather than its property name, so the output
     * matches the request body field for field.
     */
    override fun toString(): String
    {
        return "AddCityPRQ(act=$action, api_key=$apiKey, api_pass=$apiPassword, ward_id=$wardId," +
                " new_city=$newCity)"
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is AddCityRequest) return false

        if (action != other.action) return false
        if (apiKey != other.apiKey) return false
        if (apiPassword != other.apiPassword) return false
        if (wardId != other.wardId) return false
        if (newCity != other.newCity) return false

        return true
    }

    override fun hashCode(): Int
    {
        // Folds each field in with the multiplier 31, so swapping two field values generally
        // changes the hash. All fields are non-null Strings, so no null guard is needed.
        var result = action.hashCode()
        result = 31 * result + apiKey.hashCode()
        result = 31 * result + apiPassword.hashCode()
        result = 31 * result + wardId.hashCode()
        result = 31 * result + newCity.hashCode()
        return result
    }


}
