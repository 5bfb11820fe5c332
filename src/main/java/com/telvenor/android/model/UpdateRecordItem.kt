/*
 * Holds one record keyed by telephone, with photo and thumb image strings, an skey, five spare
 * extra fields and a status. Room stores it in the updaterecord table, Gson reads it from JSON,
 * and it can be passed as a Parcelable. Every property is var, so callers can change a record in
 * place before saving it again. The helper methods at the end turn the thumb and skey fields into
 * display text and a presence check.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(
    tableName = "updaterecord",
)
/**
 * telephone is the non-null primary key, so two records with the same telephone share one key;
 * every other field is nullable and defaults to empty, except status, which defaults to "0".
 */
data class UpdateRecordItem(

    @ColumnInfo(name = "telephone")
    @PrimaryKey(autoGenerate = false)
    @SerializedName(value = "telephone") var telephone: String,

    @ColumnInfo(name = "type")
    @SerializedName(value = "type") var type : String? = "",

    @ColumnInfo(name = "student_photo")
    @SerializedName(value = "student_photo") var studentPhoto : String? = "",
    @ColumnInfo(name = "student_leftthumbphoto")
    @SerializedName(value = "student_leftthumbphoto") var studentLeftThumbPhoto : String? = "",
    @ColumnInfo(name = "student_rightthumbphoto")
    @SerializedName(value = "student_rightthumbphoto") var studentRightThumbPhoto : String? = "",
    @ColumnInfo(name = "skey")
    @SerializedName(value = "skey") var skey : String? = "",

    @ColumnInfo(name = "extra1")
    @SerializedName(value = "extra1") var extra1: String? = "",
    @ColumnInfo(name = "extra2")
    @SerializedName(value = "extra2") var extra2: String? = "",
    @ColumnInfo(name = "extra3")
    @SerializedName(value = "extra3") var extra3: String? = "",
    @ColumnInfo(name = "extra4")
    @SerializedName(value = "extra4") var extra4: String? = "",
    @ColumnInfo(name = "extra5")
    @SerializedName(value = "extra5") var extra5: String? = "",

    /**
     *  Status of records
     * */
    @ColumnInfo(name = "status")
    @SerializedName(value = "status") var status: String? = "0"
) : Parcelable {
    /**
     * Reads twelve strings in writeToParcel's order. The !! on the first one holds because
     * writeToParcel always writes the non-null telephone first.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),

        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the Parcel constructor exactly: telephone, type, the three
     * photos, skey, extra1 to extra5, then status.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(telephone)
        parcel.writeString(type)
        parcel.writeString(studentPhoto)
        parcel.writeString(studentLeftThumbPhoto)
        parcel.writeString(studentRightThumbPhoto)
        parcel.writeString(skey)
        parcel.writeString(extra1)
        parcel.writeString(extra2)
        parcel.writeString(extra3)
        parcel.writeString(extra4)
        parcel.writeString(extra5)
        parcel.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<UpdateRecordItem> {
        override fun createFromParcel(parcel: Parcel): UpdateRecordItem {
            return UpdateRecordItem(parcel)
        }

        override fun newArray(size: Int): Array<UpdateRecordItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Builds display text from the thumb photos that are present. Both present gives "Left Thumb :
     * Yes\nRight Thumb : Yes", only the right gives "Right Thumb : Yes", and neither gives an
     * empty string. Only the left line ends with a newline.
     */
    fun getThumbSummary(): String {
        var thumbSummary = ""
        if (studentLeftThumbPhoto.isNullOrEmpty().not()) {
            thumbSummary += "Left Thumb : Yes\n"
        }
        if (studentRightThumbPhoto.isNullOrEmpty().not()) {
            thumbSummary += "Right Thumb : Yes"
        }
        return thumbSummary
    }

    fun getSkeyOrDash(): String {
        // Returns skey when it has text, otherwise "-". The ?: "" only satisfies the compiler,
        // because skey was already checked for null and empty.
        return if (skey.isNullOrEmpty().not()) skey ?: "" else "-"
    }

    /**
     * Uses the same test as getSkeyOrDash, so the two agree on whether an skey exists.
     */
    fun hasSkey(): Boolean {
        return skey.isNullOrEmpty().not()
    }
}
