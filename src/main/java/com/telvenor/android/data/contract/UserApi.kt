/*
 * Declares school finalisation uploads and reference-list downloads. The uploads for head teacher,
 * school rep, school detail, cooks, Sbmc and comments all take FinalizeSchoolRequest and return
 * FinalizeSchoolInfoRS, and uploadComments also takes a FinaliseItemStatus. uploadStudents takes
 * no request, only a MutableLiveData<Int> that the implementation can write to while it runs.
 */
package com.telvenor.android.data.contract

import androidx.lifecycle.MutableLiveData
import com.telvenor.android.data.common.Either
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.model.BankListRS
import com.telvenor.android.model.BaseResponse
import com.telvenor.android.model.CheckSchoolIsFinaliseOrNotPRQ
import com.telvenor.android.model.CheckSchoolIsFinaliseOrNotRS
import com.telvenor.android.model.FinaliseItemStatus
import com.telvenor.android.model.FinalizeSchoolInfoRS
import com.telvenor.android.model.FinalizeSchoolRequest
import com.telvenor.android.model.MaritalStatusListRS
import com.telvenor.android.model.OccupationListResponse
import com.telvenor.android.model.SchoolClassListRS
import com.telvenor.android.model.UploadStudentItemRS

interface UserApi {

    /**
     * Returns only the plain BaseResponse, while getBankList and getSchoolClassList return typed
     * lists.
     */
    suspend fun downloadSchoolClassAndBanks(): Either<MyException, BaseResponse>

    suspend fun uploadHeadTeacher(request: FinalizeSchoolRequest): Either<MyException, FinalizeSchoolInfoRS>

    suspend fun uploadSchoolRep(request: FinalizeSchoolRequest): Either<MyException, FinalizeSchoolInfoRS>

    suspend fun uploadSchoolDetail(request: FinalizeSchoolRequest): Either<MyException, FinalizeSchoolInfoRS>

    suspend fun uploadCooks(request: FinalizeSchoolRequest): Either<MyException, FinalizeSchoolInfoRS>

    suspend fun uploadStudents(totalClassProgressLiveData: MutableLiveData<Int>): Either<MyException, UploadStudentItemRS>

    suspend fun uploadSbmc(request: FinalizeSchoolRequest): Either<MyException, FinalizeSchoolInfoRS>

    suspend fun uploadComments(request: FinalizeSchoolRequest, item: FinaliseItemStatus): Either<MyException, FinalizeSchoolInfoRS>

    /**
     * Takes its own request type and returns CheckSchoolIsFinaliseOrNotRS, not the
     * FinalizeSchoolInfoRS of the upload calls.
     */
    suspend fun checkSchoolIsFinalisedOrNot(request: CheckSchoolIsFinaliseOrNotPRQ): Either<MyException, CheckSchoolIsFinaliseOrNotRS>

    /**
     * getMaritalStatusList, getOccupationList and getBankList take no input, and each returns its
     * own list response type.
     */
    suspend fun getMaritalStatusList(): Either<MyException, MaritalStatusListRS>

    suspend fun getOccupationList(): Either<MyException, OccupationListResponse>

    suspend fun getBankList(): Either<MyException, BankListRS>

    suspend fun getSchoolClassList(): Either<MyException, SchoolClassListRS>

}
