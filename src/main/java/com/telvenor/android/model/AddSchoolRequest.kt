/*
 * Holds the fields of an add-school call as a body that Gson can serialise. Each property is
 * written under the snake_case key given in its @SerializedName, so renaming a Kotlin property
 * leaves the JSON unchanged, but editing an annotation changes it.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * All thirteen fields are non-null Strings with no defaults, so each one must be given at
 * construction. This includes the category, level and ownership ids, which are sent as text.
 */
data class AddSchoolRequest(
    @SerializedName("act")
    val act: String,
    @SerializedName("api_key")
    val apiKey: String,
    @SerializedName("api_pass")
    val apiPass: String,
    @SerializedName("school_type")
    val schoolType: String,
    @SerializedName("school_category_id")
    val schoolCategoryId: String,
    @SerializedName("school_location")
    val schoolLocation: String,
    @SerializedName("school_level_id")
    val schoolLevelId: String,
    @SerializedName("school_ownership_id")
    val schoolOwnershipId: String,
    @SerializedName("school_title")
    val schoolTitle: String,
    @SerializedName("school_state")
    val schoolState: String,
    @SerializedName("school_lga")
    val schoolLga: String,
    @SerializedName("school_ward")
    val schoolWard: String,
    @SerializedName("school_city")
    val schoolCity: String
) {
    /**
     * Labels the output AddSchoolPRQ and prints every field by its JSON key, including api_pass.
     */
    override fun toString(): String =
        "AddSchoolPRQ(act=$act, api_key=$apiKey, api_pass=$apiPass, school_type=$schoolType" +
            ", school_category_id=$schoolCategoryId, school_location=$schoolLocation, school_level_id=$schoolLevelId" +
            ", school_ownership_id=$schoolOwnershipId, school_title=$schoolTitle, school_state=$schoolState" +
            ", school_lga=$schoolLga, school_ward=$schoolWard, school_city=$schoolCity)"
}
