/*
 * Forwards each help-desk request to the matching ConversationApi call and returns the outcome as
 * an Either of MyException or the typed response. Every method except sendConversationMessage
 * unpacks a HelpDeskPRQ into separate arguments, with act, APIKey, APIPassword and SpecialAuthCode
 * always first. sendConversationMessage instead passes only the body of a ConversationPostRequest.
 * No state is kept between calls, so the methods can be called in any order.
 */
package com.telvenor.android.data.repository

import com.telvenor.android.api.ConversationApi
import com.telvenor.android.data.common.BaseRepository
import com.telvenor.android.data.common.Either
import com.telvenor.android.data.contract.OrderApi
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.model.ConversationMessageListRS
import com.telvenor.android.model.ConversationMessageRS
import com.telvenor.android.model.ConversationPostRequest
import com.telvenor.android.model.ConversationSummaryRS
import com.telvenor.android.model.HelpDeskPRQ
import com.telvenor.android.model.SendMessageRS
import com.telvenor.android.model.SubjectListResponse

class HelpDeskRepository(private val helpDeskApiService: ConversationApi) : BaseRepository(),
    OrderApi {


    /***
     * This method will get all messages to display for particular conversation
     * @param request: HelpDeskPRQ
     */
    override suspend fun getConversationDetailMessageList(request: HelpDeskPRQ): Either<MyException, ConversationMessageRS> {
        // Nullable ids are sent as empty strings, so a missing EOAgentId or ConversationId still
        // goes into the service call instead of stopping here.
        return safeApiCall {
            helpDeskApiService.getConversationDetails(
                request.act,
                request.APIKey,
                request.APIPassword,
                request.SpecialAuthCode,
                request.EOAgentId ?: "",
                request.ConversationId ?: ""
            )
        }
    }

    /***
     * This will get all conversation list under particular eoAgent
     *
     */
    override suspend fun getConversationList(request: HelpDeskPRQ): Either<MyException, ConversationMessageListRS> {
        return safeApiCall {
            // Calls updateConversationStatus and passes ConversationStatus (empty when null) after
            // the agent id; the reply is read as a ConversationMessageListRS.
            helpDeskApiService.updateConversationStatus(
                request.act,
                request.APIKey,
                request.APIPassword,
                request.SpecialAuthCode,
                request.EOAgentId ?: "",
                request.ConversationStatus ?: ""
            )
        }
    }

    /*
    This will get list of subject for selecting helpdesk message
     */
    override suspend fun getConversationSubjectList(request: HelpDeskPRQ): Either<MyException, SubjectListResponse> {
        return safeApiCall {
            // Only the four credential fields are sent; no agent or conversation id is part of
            // this request.
            helpDeskApiService.fetchConversations(
                request.act,
                request.APIKey,
                request.APIPassword,
                request.SpecialAuthCode
            )
        }
    }

    /***
     * This mehtod will get the overall Summary report and information for particular agent
     */
    override suspend fun getConversationSummary(request: HelpDeskPRQ): Either<MyException, ConversationSummaryRS> {
        return safeApiCall {
            // The agent id is the only field sent besides the credentials, as an empty string when
            // null.
            helpDeskApiService.getAgentDetails(
                request.act,
                request.APIKey,
                request.APIPassword,
                request.SpecialAuthCode, request.EOAgentId ?: ""
            )
        }
    }

    /***
     * This api will close any ticket
     */
    override suspend fun closeTicket(request: HelpDeskPRQ): Either<MyException, ConversationMessageRS> {
        return safeApiCall {
            // Closing sends the conversation id together with ConversationStatus, DeviceCode and
            // the Latitude/Longitude pair through updateConversationLocation, and each null field
            // goes out as an empty string.
            helpDeskApiService.updateConversationLocation(
                request.act,
                request.APIKey,
                request.APIPassword,
                request.SpecialAuthCode,
                request.EOAgentId ?: "",
                request.ConversationId ?: "",
                request.ConversationStatus ?: "",
                request.DeviceCode ?: "",
                request.Latitude ?: "",
                request.Longitude ?: ""
            )
        }
    }

    /**
     * Unlike the other methods, the request is not split into fields: its body is passed through
     * whole.
     */
    override suspend fun sendConversationMessage(request: ConversationPostRequest): Either<MyException, SendMessageRS> {
        return safeApiCall {
            helpDeskApiService.sendConversationRequest(
               request.body
            )
        }
    }

}
