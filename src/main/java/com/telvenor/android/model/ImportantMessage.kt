/*
 * Room entity for the table important_msg that Gson also fills from JSON. It is made Parcelable by
 * hand so it can be carried in a Bundle or Intent. writeToParcel and createFromParcel must handle
 * the nine fields in the same order and with the same types, or fields will be read into the wrong
 * slots.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * autoGenerate is false, so messageId must come from the JSON, and two messages with the same
 * message_id share one primary key.
 */
@Entity(tableName = "important_msg")
data class ImportantMessage(
    @PrimaryKey(autoGenerate = false)
    @SerializedName("message_id")
    @ColumnInfo(name = "message_id")
    val messageId: Int,

    @SerializedName("message_datetime")
    @ColumnInfo(name = "message_datetime")
    val messageDatetime: String? = "",

    @SerializedName("message_code")
    @ColumnInfo(name = "message_code")
    val messageCode: String? = "",

    @SerializedName("message_title")
    @ColumnInfo(name = "message_title")
    val messageTitle: String? = "",

    @SerializedName("message_desc")
    @ColumnInfo(name = "message_desc")
    val messageDesc: String? = "",

    @SerializedName("message_notification")
    @ColumnInfo(name = "message_notification")
    val messageNotification: String? = "",

    @SerializedName("message_status")
    @ColumnInfo(name = "message_status")
    val messageStatus: String? = "",

    @SerializedName("message_link")
    @ColumnInfo(name = "message_link")
    val messageLink: String? = "",

    @SerializedName("message_read")
    @ColumnInfo(name = "message_read")
    var messageRead: String? = "0"
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the Int id first, then the eight strings in constructor order. A new field has to be
     * added here and in createFromParcel alike.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(messageId)
        out.writeString(messageDatetime)
        out.writeString(messageCode)
        out.writeString(messageTitle)
        out.writeString(messageDesc)
        out.writeString(messageNotification)
        out.writeString(messageStatus)
        out.writeString(messageLink)
        out.writeString(messageRead)
    }

    /**
     * Named CREATOR so that Parcelable finds it as the static CREATOR field of ImportantMessage.
     */
    companion object CREATOR : Parcelable.Creator<ImportantMessage> {
        override fun createFromParcel(parcel: Parcel): ImportantMessage = ImportantMessage(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ImportantMessage?> = arrayOfNulls(size)
    }
}
