/*
 * Declares one Retrofit suspend call that posts only act, api_key and api_pass to app_updateinfo
 * and returns the decoded MaintenanceInfoRS.
 */
package com.telvenor.android.api

import com.telvenor.android.model.MaintenanceInfoRS

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AppUpdateApi {


    @FormUrlEncoded
    @POST("app_updateinfo")
    suspend fun getAppUpdateInfo(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
    ): MaintenanceInfoRS


}
