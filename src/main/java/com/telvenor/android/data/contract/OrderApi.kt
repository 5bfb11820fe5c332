/*
 * Declares help-desk conversation calls: a summary, the conversation list, subjects, one
 * conversation's messages, closing a ticket and posting a message. Each returns Either with
 * MyException on the Left.
 */
package com.telvenor.android.data.contract

import com.telvenor.android.data.common.Either
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.model.ConversationMessageListRS
import com.telvenor.android.model.ConversationMessageRS
import com.telvenor.android.model.ConversationPostRequest
import com.telvenor.android.model.ConversationSummaryRS
import com.telvenor.android.model.HelpDeskPRQ
import com.telvenor.android.model.SendMessageRS
import com.telvenor.android.model.SubjectListResponse

/**
 * Every call takes HelpDeskPRQ except sendConversationMessage, which takes ConversationPostRequest and returns
 * its own SendMessageRS.
 */
interface OrderApi {

    suspend fun getConversationSummary(request: HelpDeskPRQ): Either<MyException, ConversationSummaryRS>

    suspend fun getConversationDetailMessageList(request: HelpDeskPRQ): Either<MyException, ConversationMessageRS>

    /**
     * Returns ConversationMessageListRS, which is a different type from the ConversationMessageRS
     * of a single conversation's detail.
     */
    suspend fun getConversationList(request: HelpDeskPRQ): Either<MyException, ConversationMessageListRS>

    suspend fun getConversationSubjectList(request: HelpDeskPRQ): Either<MyException, SubjectListResponse>

    /**
     * Closing returns ConversationMessageRS, the same type getConversationDetailMessageList returns.
     */
    suspend fun closeTicket(request: HelpDeskPRQ): Either<MyException, ConversationMessageRS>

    /**
     * The only call whose request is not HelpDeskPRQ.
     */
    suspend fun sendConversationMessage(request: ConversationPostRequest): Either<MyException, SendMessageRS>

}
