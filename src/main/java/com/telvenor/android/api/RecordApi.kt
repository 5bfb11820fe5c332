package com.telvenor.android.api

import com.telvenor.android.model.UpdateRecordItemResponse

import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface RecordApi {

    /**
     * This returns an RxJava Single, so nothing is sent until it is subscribed. The file parts go
     * out in this order, after the text parts; a null thumb part is left out.
     */
    @Multipart
    @POST("update_record")
    fun updateRecord(
        @Part("act") act: RequestBody,
        @Part("api_key") apiKey: RequestBody,
        @Part("api_pass") apiPass: RequestBody,
        @Part("select_group") selectGroup : RequestBody,
        @Part("phone") phone : RequestBody,
        @Part filePart1: MultipartBody.Part,
        @Part filePart2: MultipartBody.Part?,
        @Part filePart3: MultipartBody.Part?,

        ): Single<UpdateRecordItemResponse>




}
