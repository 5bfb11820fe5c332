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
 * Every call takes HelpDeskPRQ except sendMessage, which takes ConversationPostRequest and returns
 * its own SendMessageRS.
 */
interface OrderApi {

    suspend fun getConversationSummary(request: HelpDeskPRQ): Either<MyException, ConversationSummaryRS>

    suspend fun getConversationMessage(request: HelpDeskPRQ): Either<MyException, ConversationMessageRS>

    suspend fun getConversationMessages(request: HelpDeskPRQ): Either<MyException, ConversationMessageListRS>

    suspend fun getSubjects(request: HelpDeskPRQ): Either<MyException, SubjectListResponse>

    /**
     * A reply returns ConversationMessageRS, the same type getConversationMessage returns.
     */
    suspend fun replyToConversation(request: HelpDeskPRQ): Either<MyException, ConversationMessageRS>

    suspend fun sendMessage(request: ConversationPostRequest): Either<MyException, SendMessageRS>

}
