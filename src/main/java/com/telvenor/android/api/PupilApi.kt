/*
 * Declares Retrofit calls for pupil lists, pupil counts, an RPin, FAQs, a raw URL fetch and one
 * multipart pupil upload. Every POST goes to a relative path under the base URL and sends act,
 * api_key and api_pass, plus a school, date or page value. Seven calls are suspend functions that
 * return the parsed body or throw when the status is not 2xx. observePupils and savePupilInfo
 * return RxJava Observables instead; these need an RxJava call adapter on the Retrofit instance
 * and send nothing until they are subscribed.
 */
package com.telvenor.android.api

import com.telvenor.android.model.BackupStudentRS
import com.telvenor.android.model.DateWiseRestorePupilResponse
import com.telvenor.android.model.FaqListResponse
import com.telvenor.android.model.PupilOnBackupListRS
import com.telvenor.android.model.RestorePinRS
import com.telvenor.android.model.RestorePupilRS
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface PupilApi {

    /**
     * This call has the same fields and response type as countPupils; only the path differs,
     * tpupilsCount versus pupilsCount.
     */
    @FormUrlEncoded
    @POST("tpupilsCount")
    suspend fun countTeacherPupils(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("school_id") schoolId: String
    ): DateWiseRestorePupilResponse

    /**
     * This call uses the same path and fields as fetchPupils but returns a cold Observable, so
     * each subscription sends the POST again.
     */
    @FormUrlEncoded
    @POST("pupils")
    fun observePupils(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("school_id") schoolId: String,
        @Field("date") date: String
    ): Observable<RestorePupilRS>

    @FormUrlEncoded
    @POST("pupils")
    suspend fun fetchPupils(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("school_id") schoolId: String,
        @Field("date") date: String
    ): RestorePupilRS

    /**
     * page is sent as text, so the caller formats the number itself: page 2 must be passed as "2".
     */
    @FormUrlEncoded
    @POST("schoolpupils")
    suspend fun listSchoolPupils(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("school_id") schoolId: String,
        @Field("page") page: String
    ): PupilOnBackupListRS

    @FormUrlEncoded
    @POST("getrpin")
    suspend fun fetchRPin(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("school_id") schoolId: String,
        @Field("school_code") schoolCode: String
    ): RestorePinRS

    @FormUrlEncoded
    @POST("faq")
    suspend fun listFaqs(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String
    ): FaqListResponse

    @FormUrlEncoded
    @POST("pupilsCount")
    suspend fun countPupils(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("school_id") schoolId: String
    ): DateWiseRestorePupilResponse

    @Multipart
    @POST("pupils_info")
    fun savePupilInfo(
        @Part("act") act: RequestBody,
        @Part("api_key") apiKey: RequestBody,
        @Part("api_pass") apiPass: RequestBody,
        @Part("pupils_school_id") schoolId: RequestBody,
        @Part("pupils_EO_id") eoId: RequestBody,
        @Part("pupils_device_code") deviceCode: RequestBody,
        @Part("pupils_form_id") formId: RequestBody,
        @Part pupil_child_image: MultipartBody.Part,
        @Part imgfront: MultipartBody.Part,
        @Part imgback: MultipartBody.Part,
        @Part("pupils_lat") lat: RequestBody,
        @Part("pupils_lon") lon: RequestBody,
        @Part("app_version") app_version: RequestBody,
        @Part("battery_level") battery: RequestBody,
        @Part("app_school_code") code: RequestBody,
        @Part("pupils_fname") fname: RequestBody,
        @Part("pupils_surname") lname: RequestBody,
        @Part("pupils_gender") gender: RequestBody,
        @Part("pupils_class") pclass: RequestBody,
        @Part("pupils_dob") dob: RequestBody
    ): Observable<BackupStudentRS>

    @GET
    suspend fun fetchUrl(@Url url: String): ResponseBody
}
