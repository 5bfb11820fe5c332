/*
 * Declares the Retrofit conversation calls, all POSTed to one relative path, iResponse2.php, which
 * is resolved against the Retrofit base URL. Five calls send URL-encoded form fields: first act,
 * APIKey, APIPassword and SpecialAuthCode, then agent, conversation or location values. One call
 * sends a body that the caller builds, unchanged. Because the path never changes, only these
 * values tell the requests apart. Each suspend call returns the parsed body or throws when the
 * status is not 2xx.
 */
package com.telvenor.android.api

import com.telvenor.android.model.ConversationMessageListRS
import com.telvenor.android.model.ConversationMessageRS
import com.telvenor.android.model.ConversationSummaryRS
import com.telvenor.android.model.SendMessageRS
import com.telvenor.android.model.SubjectListResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ConversationApi {

    @POST("iResponse2.php")
    suspend fun sendConversationRequest(@Body body: RequestBody): SendMessageRS

    @FormUrlEncoded
    @POST("iResponse2.php")
    suspend fun fetchConversations(
        @Field("act") act: String,
        @Field("APIKey") apiKey: String,
        @Field("APIPassword") apiPass: String,
        @Field("SpecialAuthCode") specialAuthCode: String
    ): SubjectListResponse

    @FormUrlEncoded
    @POST("iResponse2.php")
    suspend fun getAgentDetails(
        @Field("act") act: String,
        @Field("APIKey") apiKey: String,
        @Field("APIPassword") apiPass: String,
        @Field("SpecialAuthCode") specialAuthCode: String,
        @Field("EOAgentId") eoAgentId: String
    ): ConversationSummaryRS

    @FormUrlEncoded
    @POST("iResponse2.php")
    suspend fun getConversationDetails(
        @Field("act") act: String,
        @Field("APIKey") apiKey: String,
        @Field("APIPassword") apiPass: String,
        @Field("SpecialAuthCode") specialAuthCode: String,
        @Field("EOAgentId") eoAgentId: String,
        @Field("ConversationId") conversationId: String
    ): ConversationMessageRS

    /**
     * This call names the sender by EOAdminId, where the other calls here use EOAgentId. Latitude
     * and longitude go as strings, so the caller chooses their formatting: for example, 12.5 is
     * sent as whatever text the caller produced for it.
     */
    @FormUrlEncoded
    @POST("iResponse2.php")
    suspend fun updateConversationLocation(
        @Field("act") act: String,
        @Field("APIKey") apiKey: String,
        @Field("APIPassword") apiPass: String,
        @Field("SpecialAuthCode") specialAuthCode: String,
        @Field("EOAdminId") eoAdminId: String,
        @Field("ConversationId") conversationId: String,
        @Field("ConversationStatus") conversationStatus: String,
        @Field("DeviceCode") deviceCode: String,
        @Field("Latitude") latitude: String,
        @Field("Longitude") longitude: String
    ): ConversationMessageRS

    /**
     * This call takes no ConversationId, only an agent and a status. Its reply is parsed as
     * ConversationMessageListRS, not the ConversationMessageRS used by the single-conversation
     * calls.
     */
    @FormUrlEncoded
    @POST("iResponse2.php")
    suspend fun updateConversationStatus(
        @Field("act") act: String,
        @Field("APIKey") apiKey: String,
        @Field("APIPassword") apiPass: String,
        @Field("SpecialAuthCode") specialAuthCode: String,
        @Field("EOAgentId") eoAgentId: String,
        @Field("ConversationStatus") conversationStatus: String
    ): ConversationMessageListRS
}
