/*
 * Stores, removes and observes update records in the local database through AppDao for
 * NotificationRepository callers. Each write runs its DAO call inside BaseRepository's execute and
 * yields true once that call returns.
 */
package com.telvenor.android.data.repository

import androidx.lifecycle.LiveData
import com.telvenor.android.data.common.BaseRepository
import com.telvenor.android.data.common.Either
import com.telvenor.android.data.contract.NotificationRepository
import com.telvenor.android.data.database.AppDao
import com.telvenor.android.model.UpdateRecordItem
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.api.RecordApi

class UpdateRecordRepository(val appDao: AppDao,
                             apiService: RecordApi
): BaseRepository(),NotificationRepository {

    /**
     * Clears every stored update record, whereas deleteUpdateRecord removes only the given item.
     */
    override suspend fun deleteUpdateRecordDB(): Either<MyException, Boolean> =
        execute {
            appDao.deleteAllUpdateRecords()
            true
        }

    override suspend fun deleteUpdateRecord(record: UpdateRecordItem): Either<MyException, Boolean> =
        execute {
            appDao.deleteUpdateRecord(item = record)
            true
        }


    override suspend fun insertUpdateRecord(list: UpdateRecordItem): Either<MyException, Boolean> =
        execute {
            appDao.insertUpdateRecord(list)
            true
        }

    /**
     * The !! makes a null from observeUpdateRecords throw a NullPointerException here instead of
     * reaching observers.
     */
    override fun observeAll(): LiveData<List<UpdateRecordItem>> =
        appDao.observeUpdateRecords()!!
}
