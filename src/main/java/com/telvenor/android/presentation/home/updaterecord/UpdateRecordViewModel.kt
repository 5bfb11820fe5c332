/*
 * Wraps NotificationRepository calls for update records and reports their outcomes through
 * one-shot SingleLiveEvents. Insert and delete each run in a launched coroutine and post the
 * repository's result to insertResult or deleteResult. deleteFileAsync removes a path on an IO
 * thread, then on the main thread clears the stored staff task, reloads it and wipes the
 * update-record database. records exposes the repository's LiveData directly.
 */
package com.telvenor.android.presentation.home.updaterecord

import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.telvenor.android.data.contract.NotificationRepository
import com.telvenor.android.model.StaffTaskItem
import com.telvenor.android.model.UpdateRecordItem
import com.telvenor.android.presentation.core.FormIdViewModel
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.SingleLiveEvent
import com.telvenor.android.presentation.utility.deleteRecursively
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import java.io.File
import com.pixplicity.easyprefs.library.Prefs

open class UpdateRecordViewModel(private val repository: NotificationRepository) : FormIdViewModel() {
    private val tasks = ArrayList<StaffTaskItem>()

    private val disposables = CompositeDisposable()
    val insertResult = SingleLiveEvent<Boolean>()
    private val recordEvent = SingleLiveEvent<Boolean>()
    val deleteResult = SingleLiveEvent<Boolean>()
    val staffDeleteResult = SingleLiveEvent<Boolean>()
    private val taskEvent = SingleLiveEvent<Boolean>()

    /**
     * The getter calls observeAll on every read, so each access may return a different LiveData
     * object.
     */
    val records: LiveData<List<UpdateRecordItem>> get() = repository.observeAll()

    init {
        // Reads the "pref_staff_task" preference once when the view model is created.
        loadTaskInfo()
    }

    private fun deleteStaffDb() {
        launch {
            val result = repository.deleteUpdateRecordDB()
            postResult(result, staffDeleteResult)
        }
    }

    private fun deleteFile(path: String) {
        val file = File(path)
        // A missing path is not an error, and onFileDeleted still runs afterwards.
        if (file.exists()) {
            file.deleteRecursively()
        }
    }

    private fun onFileDeleted(deleted: Unit) {
        // The preference is cleared before loadTaskInfo, so the reload sees an empty string and
        // skips parsing.
        Prefs.putString("pref_staff_task", "")

        loadTaskInfo()
        deleteStaffDb()
    }

    private fun logError(error: Throwable) {
        error.printStackTrace()
    }

    // Deletes the file in the background, then clears the stored staff task and the staff records
    fun deleteFileAsync(path: String) {
        // Added to disposables so onCleared cancels work that is still pending.
        disposables.add(
            Observable.fromCallable {
                deleteFile(path)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFileDeleted, this::logError)
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun insertUpdateRecord(updateRecordItem: UpdateRecordItem) {
        launch {
            val result = repository.insertUpdateRecord(updateRecordItem)
            postResult(result, insertResult)
        }
    }

    fun deleteUpdateRecord(updateRecordItem: UpdateRecordItem) {
        launch {
            val result = repository.deleteUpdateRecord(updateRecordItem)
            postResult(result, deleteResult)
        }
    }

    fun loadTaskInfo() {
        val strTask = Prefs.getString("pref_staff_task", "")
        Logger.logDebug("TaskInfo : $strTask")
        // An empty string means no stored task, so the parse is skipped.
        if (strTask.isNotEmpty()) {
            Gson().fromJson(strTask, StaffTaskItem::class.java)
        }
    }
}
