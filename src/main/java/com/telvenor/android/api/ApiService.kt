/*
 * Declares the suspend Retrofit calls for school categories, levels and owners, invitation codes
 * and adding a school. Each call is a POST whose arguments go into a form-encoded body under the
 * names given in @Field. The converter registered on the Retrofit instance turns each reply body
 * into the declared response type. Every call sends act, api_key and api_pass before its own
 * fields, so callers must supply all three on each request.
 */
package com.telvenor.android.api

import com.telvenor.android.model.AddSchoolResponse
import com.telvenor.android.model.GenerateInvitationCodeRS
import com.telvenor.android.model.SchoolCategoryRS
import com.telvenor.android.model.SchoolLevelResponse
import com.telvenor.android.model.SchoolOwnerRS
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {
    @FormUrlEncoded
    @POST("school_cate")
    suspend fun getSchoolCategories(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String
    ): SchoolCategoryRS

    /**
     * agent_id travels as a plain string field next to the three shared credentials.
     */
    @FormUrlEncoded
    @POST("generate_inv_code")
    suspend fun generateInviteCode(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("agent_id") agentId: String
    ): GenerateInvitationCodeRS

    @FormUrlEncoded
    @POST("school_level")
    suspend fun getSchoolLevels(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String
    ): SchoolLevelResponse

    /**
     * Every field is a String, ids included, so callers must convert numeric ids to text before
     * calling.
     */
    @FormUrlEncoded
    @POST("add_school")
    suspend fun addSchool(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("school_type") schoolType: String,
        @Field("school_category_id") schoolCategoryId: String,
        @Field("school_location") schoolLocation: String,
        @Field("school_level_id") schoolLevelId: String,
        @Field("school_ownership_id") schoolOwnershipId: String,
        @Field("school_title") schoolTitle: String,
        @Field("school_state") schoolState: String,
        @Field("school_lga") schoolLga: String,
        @Field("school_ward") schoolWard: String,
        @Field("school_city") schoolCity: String
    ): AddSchoolResponse

    @FormUrlEncoded
    @POST("school_owner")
    suspend fun getSchoolOwners(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String
    ): SchoolOwnerRS
}
