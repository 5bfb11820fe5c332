/*
 * Declares two shipment calls in different styles: getShipment is a suspend function that fetches
 * shipments for one eo_id, while submitAwb returns an RxJava Single. The Single needs an RxJava 2
 * call adapter registered on the Retrofit instance and sends nothing until it is subscribed.
 */
package com.telvenor.android.api

import com.telvenor.android.model.MyShipmentResponse
import com.telvenor.android.model.ShippingStudentResponse

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ShipmentApi {

    @FormUrlEncoded
    @POST("shipment")
    suspend fun getShipment(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("eo_id") agentId: String
    )
            : MyShipmentResponse

    /**
     * All sixteen fields are non-null Strings, so each one is sent as text exactly as the caller
     * formats it, qty, battery_level, lat and lon included.
     */
    @FormUrlEncoded
    @POST("awb")
    fun submitAwb(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String,
        @Field("form_id") formId: String,
        @Field("fo_type") foType: String,
        @Field("awb_ref_code") awbRefCode: String,
        @Field("school_code") schoolCode: String,
        @Field("school_name") schoolName: String,
        @Field("qty") qty: String,
        @Field("eo_id") eoId: String,
        @Field("eo_telephone") eoTelephone: String,
        @Field("device_code") deviceCode: String,
        @Field("app_version") appVersion: String,
        @Field("battery_level") batteryLevel: String,
        @Field("lat") lat: String,
        @Field("lon") lon: String
        ): Single<ShippingStudentResponse>



}
