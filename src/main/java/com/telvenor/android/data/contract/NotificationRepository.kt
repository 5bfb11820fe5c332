package com.telvenor.android.data.contract

import androidx.lifecycle.LiveData
import com.telvenor.android.data.common.Either
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.model.UpdateRecordItem

interface NotificationRepository {

    suspend fun insertUpdateRecord(item: UpdateRecordItem): Either<MyException, Boolean>

    /**
     * Takes no argument, unlike deleteUpdateRecord(item), so it is not limited to one record.
     */
    suspend fun deleteUpdateRecordDB(): Either<MyException, Boolean>

    suspend fun deleteUpdateRecord(item: UpdateRecordItem): Either<MyException, Boolean>

    fun observeAll(): LiveData<List<UpdateRecordItem>>
}
