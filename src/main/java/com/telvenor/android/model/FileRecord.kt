/*
 * Holds one file's id, type and name, which Gson maps from CMFileId, FileType and FileName, and
 * which Android components can pass to each other as a Parcelable. The secondary constructor and
 * writeToParcel must keep the same three-string order, and CREATOR rebuilds each instance through
 * that constructor.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FileRecord(
    @SerializedName("CMFileId")
    val cMFileId: String? = "",
    @SerializedName("FileType")
    val fileType: String? = "",
    @SerializedName("FileName")
    val fileName: String? = ""
) : Parcelable{
    /**
     * Reads the strings in the order writeToParcel wrote them; a null that was written comes back
     * as null, not as the empty default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cMFileId)
        parcel.writeString(fileType)
        parcel.writeString(fileName)
    }

    companion object CREATOR : Parcelable.Creator<FileRecord> {
        override fun createFromParcel(parcel: Parcel): FileRecord {
            return FileRecord(parcel)
        }

        override fun newArray(size: Int): Array<FileRecord?> {
            return arrayOfNulls(size)
        }
    }
}
