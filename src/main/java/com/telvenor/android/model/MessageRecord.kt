/*
 * Data model for a message that Gson fills from the capitalised JSON keys and that Android
 * components pass to one another as a Parcelable. writeToParcel writes six strings and then five
 * file-record lists. The companion's creator reads them back in exactly that order, so adding,
 * removing or reordering a field means changing both sides together. Each list carries a presence
 * flag, so a null list and an empty list come back as different values after the round trip.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MessageRecord(
    @SerializedName("CMessageId")
    var cMessageId: String? = "",
    @SerializedName("CustomerId")
    var customerId: String? = "",
    @SerializedName("EOAgentId")
    var EOAgentId: String? = "",
    @SerializedName("ProfileId")
    var profileId: String? = "",
    @SerializedName("Content")
    var content: String? = "",
    @SerializedName("EntryDateTime")
    var entryDateTime: String? = "",
    @SerializedName("FileRecords")
    var fileRecords: List<FileRecord>? = emptyList(),
    @SerializedName("FileRecords1")
    var fileRecords1: List<FileRecord>? = emptyList(),
    @SerializedName("FileRecords2")
    var fileRecords2: List<FileRecord>? = emptyList(),
    @SerializedName("FileRecords3")
    var fileRecords3: List<FileRecord>? = emptyList(),
    @SerializedName("FileRecords4")
    var fileRecords4: List<FileRecord>? = emptyList()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageRecord> = MessageRecordCreator()

        private class MessageRecordCreator : Parcelable.Creator<MessageRecord> {
            override fun createFromParcel(parcel: Parcel): MessageRecord {
                return MessageRecord(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    readFileRecords(parcel),
                    readFileRecords(parcel),
                    readFileRecords(parcel),
                    readFileRecords(parcel),
                    readFileRecords(parcel)
                )
            }

            // Mirrors writeFileRecords: a 0 flag yields null; otherwise it reads a count and
            // builds that many entries with FileRecord.CREATOR. For example, flag 1 followed by
            // count 0 gives an empty list, not null.
            private fun readFileRecords(parcel: Parcel): List<FileRecord>? {
                val exists = parcel.readInt()
                if (exists != 0) {
                    val size = parcel.readInt()
                    val temp = arrayListOf<FileRecord>()
                    for (i in 0 until size) {
                        temp.add(FileRecord.CREATOR.createFromParcel(parcel))
                    }
                    return temp
                }
                return null
            }

            override fun newArray(size: Int): Array<MessageRecord?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format and must stay in step with createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.cMessageId)
        out.writeString(this.customerId)
        out.writeString(this.EOAgentId)
        out.writeString(this.profileId)
        out.writeString(this.content)
        out.writeString(this.entryDateTime)
        writeFileRecords(out, flags, this.fileRecords)
        writeFileRecords(out, flags, this.fileRecords1)
        writeFileRecords(out, flags, this.fileRecords2)
        writeFileRecords(out, flags, this.fileRecords3)
        writeFileRecords(out, flags, this.fileRecords4)
    }

    private fun writeFileRecords(
        out: Parcel,
        flags: Int,
        fileRecords: List<FileRecord>?
    ) {
        // A null list writes only the 0 flag; a list writes 1, then its size, then each entry
        // through FileRecord's own writeToParcel, whose format must match FileRecord.CREATOR.
        if (fileRecords == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val size = fileRecords.size
            out.writeInt(size)
            for (i in 0 until size) {
                fileRecords[i].writeToParcel(out, flags)
            }
        }
    }
}
