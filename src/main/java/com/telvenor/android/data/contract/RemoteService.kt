/*
 * Declares three remote calls: generating an invitation code for a phone number, adding a school,
 * and fetching add-school utility data. Each returns Either with MyException on the Left.
 */
package com.telvenor.android.data.contract

import com.telvenor.android.data.common.Either
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.model.AddSchoolRequest
import com.telvenor.android.model.AddSchoolResponse
import com.telvenor.android.model.GenerateInvitationCodeRS
import com.telvenor.android.model.SchoolUtilityApiRS

interface RemoteService {

    // Invitation
    suspend fun generateInvitationCode(phoneNumber: String): Either<MyException, GenerateInvitationCodeRS>

    // Add school
    suspend fun addSchool(request: AddSchoolRequest): Either<MyException, AddSchoolResponse>

    suspend fun getAddSchoolUtilityData(): Either<MyException, SchoolUtilityApiRS>

}
