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

/**
 * Every call reports failure as Either.Left<MyException>. The school calls share
 * FinalizeSchoolRequest and FinalizeSchoolInfoRS, so changing those types touches all of them.
 */
interface UserApi {

    /**
     * The result is the plain BaseResponse, not a typed user model.
     */
    suspend fun getUserInfo(): Either<MyException, BaseResponse>

    suspend fun saveSchoolInfo(request: FinalizeSchoolRequest): Either<MyException, FinalizeSchoolInfoRS>

    suspend fun submitSchoolInfo(request: FinalizeSchoolRequest): Either<MyException, FinalizeSchoolInfoRS>

    suspend fun updateSchoolInfo(request: FinalizeSchoolRequest): Either<MyException, FinalizeSchoolInfoRS>

    suspend fun finalizeSchoolInfo(request: FinalizeSchoolRequest): Either<MyException, FinalizeSchoolInfoRS>

    /**
     * Progress goes to the caller-supplied LiveData rather than through the return value. The
     * caller creates and observes it.
     */
    suspend fun uploadStudents(totalClassProgressLiveData: MutableLiveData<Int>): Either<MyException, UploadStudentItemRS>

    suspend fun finalizeSchool(request: FinalizeSchoolRequest): Either<MyException, FinalizeSchoolInfoRS>

    /**
     * The item is passed separately from the request, so one FinalizeSchoolRequest can serve
     * several item uploads.
     */
    suspend fun uploadSchoolItem(request: FinalizeSchoolRequest, item: FinaliseItemStatus): Either<MyException, FinalizeSchoolInfoRS>

    suspend fun checkSchoolFinalised(request: CheckSchoolIsFinaliseOrNotPRQ): Either<MyException, CheckSchoolIsFinaliseOrNotRS>

    suspend fun getMaritalStatuses(): Either<MyException, MaritalStatusListRS>

    suspend fun getOccupations(): Either<MyException, OccupationListResponse>

    suspend fun getBanks(): Either<MyException, BankListRS>

    suspend fun getSchoolClasses(): Either<MyException, SchoolClassListRS>

}
