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
import e.a.e_2
import e.a.k.a
import kotlinx.coroutines.launch
import java.io.File

/**
 * Loads, inserts and deletes update records, and clears the stored staff task along with the staff
 * records.
 */
class UpdateRecordViewModel(private val repository: NotificationRepository) : FormIdViewModel() {
    private val tasks = ArrayList<StaffTaskItem>()

    private val disposables = a()
    val insertResult = SingleLiveEvent<Boolean>()
    private val recordEvent = SingleLiveEvent<Boolean>()
    val deleteResult = SingleLiveEvent<Boolean>()
    val staffDeleteResult = SingleLiveEvent<Boolean>()
    private val taskEvent = SingleLiveEvent<Boolean>()

    /**
     * Asks the repository for a LiveData on every access.
     */
    val records: LiveData<List<UpdateRecordItem>> get() = repository.observeAll()

    init {
        // Reads the stored staff task as soon as the view model is created.
        loadTaskInfo()
    }

    private fun deleteStaffDb() {
        launch {
            val result = repository.deleteAllStaff()
            postResult(result, staffDeleteResult)
        }
    }

    private fun deleteFile(path: String) {
        val file = File(path)
        // A missing path is skipped without error.
        if (file.exists()) {
            file.deleteRecursively()
        }
    }

    private fun onFileDeleted(deleted: Unit) {
        // The preference is cleared before the reload, so loadTaskInfo finds it empty.
        c.c.a.a.a.e("pref_staff_task", "")

        loadTaskInfo()
        deleteStaffDb()
    }

    private fun logError(error: Throwable) {
        error.printStackTrace()
    }

    // Deletes the file in the background, then clears the stored staff task and the staff records
    fun deleteFileAsync(path: String) {
        disposables.d(
            e_2.h {
                deleteFile(path)
            }.s(e.a.o.a.a())
                .k(e.a.j.b.a.a())
                .o(this::onFileDeleted, this::logError)
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes any file deletion still pending, so onFileDeleted cannot run after the view
        // model is cleared.
        disposables.a()
    }

    fun insertUpdateRecord(updateRecordItem: UpdateRecordItem) {
        launch {
            val result = repository.insertRecord(updateRecordItem)
            postResult(result, insertResult)
        }
    }

    fun deleteUpdateRecord(updateRecordItem: UpdateRecordItem) {
        launch {
            val result = repository.deleteRecord(updateRecordItem)
            postResult(result, deleteResult)
        }
    }

    fun loadTaskInfo() {
        val strTask = c.c.a.a.a.c("pref_staff_task", "")
        Logger.logDebug("TaskInfo : $strTask")
        // An empty preference means no stored task, so nothing is parsed.
        if (strTask.isNotEmpty()) {
            Gson().fromJson(strTask, StaffTaskItem::class.java)
        }
    }
}
