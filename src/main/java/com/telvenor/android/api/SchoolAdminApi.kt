/*
 * Declares Retrofit suspend calls for listing and extending states, LGAs, wards, cities and
 * schools, plus pupil and fingerprint queries, CMS pages and a device heartbeat. Every call is a
 * form POST, and each returns the body decoded into its response type, with HTTP failures thrown
 * as exceptions. All calls but getCMSPages send act, api_key and api_pass. The list calls narrow
 * step by step: the state list takes no filter, and each lower level takes one more id than the
 * level above.
 */
package com.telvenor.android.api

import com.telvenor.android.model.AddCityRS
import com.telvenor.android.model.AddWardCityRS
import com.telvenor.android.model.CityItemListRS
import com.telvenor.android.model.CmsPageResponse
import com.telvenor.android.model.DeviceUpdatesRS
import com.telvenor.android.model.FingerPrintStatus
import com.telvenor.android.model.LgaItemListRS
import com.telvenor.android.model.LoginUserResponse
import com.telvenor.android.model.PupilCountInSchoolRS
import com.telvenor.android.model.SchoolItemListResponse
import com.telvenor.android.model.SchoolPupilListResponse
import com.telvenor.android.model.StateItemListRS
import com.telvenor.android.model.WardItemListRS
import com.telvenor.android.presentation.utility.SessionStore

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SchoolAdminApi {

    /**
     * Same path, fields and LoginUserResponse as AgentAccountApi.getAgentInfo.
     */
    @FormUrlEncoded
    @POST("get_agent_info")
    suspend fun getAgentInfo(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("agent_id") agentId: String,
    ): LoginUserResponse

    /**
     * The list calls use the keys state and lga, while getInternetNoCoverageSchools and the add
     * calls use state_id and lga_id. Each key must stay exactly as written for its path.
     */
    @FormUrlEncoded
    @POST("list_ward_counter")
    suspend fun listWardCounter(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("state") stateId: String,
        @Field("lga") lgaId: String
    ): WardItemListRS

    @FormUrlEncoded
    @POST("final_school_list")
    suspend fun getFinalSchoolList(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String
    ): SchoolItemListResponse

    /**
     * page is a String, so page 2 is sent as the text 2; this call decodes into
     * SchoolPupilListResponse rather than SchoolItemListResponse.
     */
    @FormUrlEncoded
    @POST("internet_nocoverage_school")
    suspend fun getInternetNoCoverageSchools(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("state_id") stateId: String,
        @Field("page") page: String,
    ): SchoolPupilListResponse

    /**
     * Places the new city under a ward_id. By contrast, addCityToWard sends an lga_id, and
     * addWardCity creates a ward and a city together.
     */
    @FormUrlEncoded
    @POST("add_city")
    suspend fun addCity(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("ward_id") wardId: String,
        @Field("new_city") newCity: String
    ): AddCityRS

    @FormUrlEncoded
    @POST("list_state_counter")
    suspend fun listStateCounter(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
    ): StateItemListRS

    /**
     * Posts lga_id, not a ward id, to add_city_woward, and shares AddCityRS with addCity.
     */
    @FormUrlEncoded
    @POST("add_city_woward")
    suspend fun addCityToWard(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("lga_id") lgaId: String,
        @Field("new_city") newCity: String
    ): AddCityRS

    @FormUrlEncoded
    @POST("get_fingerprint_status")
    suspend fun getFingerprintStatus(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("school_id") schoolId: String
    ): FingerPrintStatus

    /**
     * Field keys here are capitalised (DeviceCode, Batlevel, AppVer, IMEI, LAT, LON, AndroidOS)
     * and form keys are case-sensitive, so they must stay as written; every value, battery level
     * included, goes as a String.
     */
    @FormUrlEncoded
    @POST("call_home")
    suspend fun callHome(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("DeviceCode") deviceCode: String,
        @Field("Batlevel") batLevel: String,
        @Field("AppVer") appVersion: String,
        @Field("IMEI") imei: String,
        @Field("LAT") lat: String,
        @Field("LON") lon: String,
        @Field("AndroidOS") androidOS: String,
        @Field("generic1") generic1: String,
        @Field("generic2") generic2: String,
    ): DeviceUpdatesRS

    /**
     * Sends the state and lga ids with both new names in one request.
     */
    @FormUrlEncoded
    @POST("add_ward_city")
    suspend fun addWardCity(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("state_id") stateId: String,
        @Field("lga_id") lgaId: String,
        @Field("new_ward") newWard: String,
        @Field("new_city") newCity: String
    ): AddWardCityRS

    @FormUrlEncoded
    @POST("get_total_pupilSchool")
    suspend fun getTotalPupilsSchool(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("school_id") schoolId: String
    ): PupilCountInSchoolRS

    /**
     * The deepest list filter, taking state, lga, ward and city ids. It returns the same type as
     * getFinalSchoolList and listSchoolByState.
     */
    @FormUrlEncoded
    @POST("list_school_counter")
    suspend fun listSchoolCounter(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("state") stateId: String,
        @Field("lga") lgaId: String,
        @Field("ward") wardId: String,
        @Field("city") cityId: String
    ): SchoolItemListResponse

    @FormUrlEncoded
    @POST("list_lga_counter")
    suspend fun listLgaCounter(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("state") stateId: String,
    ): LgaItemListRS

    @FormUrlEncoded
    @POST("list_city_counter")
    suspend fun listCityCounter(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("state") stateId: String,
        @Field("lga") lgaId: String,
        @Field("ward") wardId: String,
    ): CityItemListRS

    /**
     * The only call here without the credential fields; it sits under api/ and sends language,
     * which defaults to SessionStore.language read at call time.
     */
    @FormUrlEncoded
    @POST("api/get_pages")
    suspend fun getCMSPages(
        @Field("page_code") pageCode: String,
        @Field("language") language: String = SessionStore.language
    ): CmsPageResponse


    /**
     * Pages through one state's schools; the form key is page, while the parameter is named
     * pageID.
     */
    @FormUrlEncoded
    @POST("list_school_by_state")
    suspend fun listSchoolByState(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("state") stateId: String,
        @Field("page") pageID: String,
    ): SchoolItemListResponse


}
