/*
 * Backed-up pupils read from the "records" key, or an empty list when that key is absent.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class PupilOnBackupListRS(
    @SerializedName("records")
    val records: List<PupilOnBackup>? = emptyList()

) : BaseResponse()
