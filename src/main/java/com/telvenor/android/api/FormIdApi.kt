/*
 * Declares one Retrofit suspend call that posts the act, api_key and api_pass fields, plus
 * batchCode as batch_formtype, to generateFormId and decodes GenerateMissingQrRS.
 */
package com.telvenor.android.api

import com.telvenor.android.model.GenerateMissingQrRS

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FormIdApi {

    @FormUrlEncoded
    @POST("generateFormId")
    suspend fun generateFormId(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("batch_formtype") batchCode: String
    ): GenerateMissingQrRS


}
