/*
 * Marital status option that is parsed from JSON by Gson, stored by Room in "marital_status" and
 * passed between Android components as a Parcelable. writeToParcel and MaritalStatusCreator must
 * agree on field order, and equals and hashCode use the same three fields.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "marital_status")
class MaritalStatus(
    @field:SerializedName("marital_id")
    @field:ColumnInfo(name = "marital_id")
    @field:PrimaryKey(autoGenerate = false)
    val maritalId: Int,

    @field:SerializedName("marital_title")
    @field:ColumnInfo(name = "marital_title")
    val maritalTitle: String? = "",

    @field:SerializedName("marital_status")
    @field:ColumnInfo(name = "marital_status")
    val maritalStatus: String? = ""

) : Parcelable {

    /**
     * Text form is the title alone, or an empty string when the title is null.
     */
    override fun toString(): String {
        return maritalTitle ?: ""
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares id, title and status, so two entries with the same id but different titles are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaritalStatus) return false

        if (maritalId != other.maritalId) return false
        if (maritalTitle != other.maritalTitle) return false
        if (maritalStatus != other.maritalStatus) return false

        return true
    }

    /**
     * Uses the same fields as equals, and a null adds 0. For example, id 2 with null title and
     * status gives 2, then 62, then 1922.
     */
    override fun hashCode(): Int {
        var result = maritalId
        result = 31 * result + (maritalTitle?.hashCode() ?: 0)
        result = 31 * result + (maritalStatus?.hashCode() ?: 0)
        return result
    }

    /**
     * Reads an int, then two strings, matching the order that writeToParcel writes. readString may
     * give null, which the nullable fields accept.
     */
    class MaritalStatusCreator : Parcelable.Creator<MaritalStatus> {
        override fun createFromParcel(parcel: Parcel): MaritalStatus {
            return MaritalStatus(parcel.readInt(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<MaritalStatus?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This write order defines the parcel layout, so any change here must be mirrored in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(maritalId)
        out.writeString(maritalTitle)
        out.writeString(maritalStatus)
    }

    companion object {
        @JvmField
        val CREATOR = MaritalStatusCreator()
    }
}
