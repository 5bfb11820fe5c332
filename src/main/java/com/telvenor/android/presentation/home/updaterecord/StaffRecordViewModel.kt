package com.telvenor.android.presentation.home.updaterecord

import androidx.lifecycle.LiveData
import com.telvenor.android.data.contract.NotificationRepository

/**
 * The staff task (job) of the update-record screens, on top of the records themselves. Closing the
 * job removes its picture folder, clears the stored task and empties the update records.
 */
class StaffRecordViewModel(repository: NotificationRepository) : UpdateRecordViewModel(repository) {

    /**
     * Emits true once the job is closed, after the records are deleted. A failed delete goes to
     * errorLiveData instead.
     */
    fun getBackupState(): LiveData<Boolean> = staffDeleteResult

    /**
     * Closes the open job. recordDir is the folder the job's pictures were saved in; an empty or
     * missing path deletes no files.
     */
    fun startBackup(recordDir: String) {
        deleteFileAsync(recordDir)
    }
}
