/*
 * Declares FAQ and pupil-backup operations. downloadFaqs takes the FAQ list together with a
 * MutableLiveData<String> that the implementation can write to while the call runs.
 * getPupilOnBackupForSchool, getPupils, checkRestorePin and getPupilsCount all take
 * RestorePupilRequest but return different responses.
 */
package com.telvenor.android.data.contract

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvenor.android.data.common.Either
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.model.DateWiseRestorePupilResponse
import com.telvenor.android.model.FaqListResponse
import com.telvenor.android.model.FaqModel
import com.telvenor.android.model.PupilOnBackup
import com.telvenor.android.model.PupilOnBackupListRS
import com.telvenor.android.model.RestorePinRS
import com.telvenor.android.model.RestorePupilRS
import com.telvenor.android.model.RestorePupilRequest

interface ContentApi {

    suspend fun downloadFaqs(
        faqResponse: List<FaqModel>,
        selectFileMessageLevel: MutableLiveData<String>
    ): Either<MyException, Boolean>

    suspend fun getFaqs(isRefreshCached: Boolean): Either<MyException, FaqListResponse>

    suspend fun deletePupilOnBackFromDB(): Either<MyException, Boolean>

    suspend fun getPupilOnBackupForSchool(request: RestorePupilRequest): Either<MyException, PupilOnBackupListRS>

    /**
     * The only method here that does not suspend; it returns LiveData keyed by schoolId that
     * observers watch.
     */
    fun getPupilsLiveData(schoolId: String): LiveData<List<PupilOnBackup>>

    suspend fun getPupils(request: RestorePupilRequest): Either<MyException, RestorePupilRS>

    suspend fun checkRestorePin(request: RestorePupilRequest): Either<MyException, RestorePinRS>

    suspend fun getPupilsCount(request: RestorePupilRequest): Either<MyException, DateWiseRestorePupilResponse>

}
