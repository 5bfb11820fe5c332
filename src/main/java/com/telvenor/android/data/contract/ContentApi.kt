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

/**
 * Everything except getPupilsLiveData suspends and wraps failures in Either.
 */
interface ContentApi {

    /**
     * The caller owns selectFileMessageLevel and observes it; the outcome itself is the Boolean.
     */
    suspend fun saveFaqs(
        faqResponse: List<FaqModel>,
        selectFileMessageLevel: MutableLiveData<String>
    ): Either<MyException, Boolean>

    suspend fun getFaqs(isRefreshCached: Boolean): Either<MyException, FaqListResponse>

    suspend fun checkContent(): Either<MyException, Boolean>

    suspend fun getPupilsOnBackup(request: RestorePupilRequest): Either<MyException, PupilOnBackupListRS>

    /**
     * This does not suspend. The LiveData is returned at once and observers receive later values.
     */
    fun getPupilsLiveData(schoolId: String): LiveData<List<PupilOnBackup>>

    /**
     * Restore and date lookups all take the same RestorePupilRequest.
     */
    suspend fun restorePupils(request: RestorePupilRequest): Either<MyException, RestorePupilRS>

    suspend fun restorePin(request: RestorePupilRequest): Either<MyException, RestorePinRS>

    suspend fun getPupilsByDate(request: RestorePupilRequest): Either<MyException, DateWiseRestorePupilResponse>

}
