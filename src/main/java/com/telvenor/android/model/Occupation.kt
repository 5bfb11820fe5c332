/*
 * Describes an occupation that Gson reads from JSON, Room stores in the occupation table keyed by
 * occupationId, and Android passes between components as a Parcelable. Annotations fix the Room
 * column names and the Gson keys apart from the property names, so renaming a property does not
 * change either one. The hand-written equals and hashCode cover all three fields, and toString
 * returns only the title.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The primary key comes from the occupation_id value instead of being generated by Room, so two
 * occupations with the same id share one key.
 */
@Entity(tableName = "occupation")
data class Occupation(
    @ColumnInfo(name = "occupation_id")
    @PrimaryKey(autoGenerate = false)
    @SerializedName(value = "occupation_id") val occupationId: Int,

    @ColumnInfo(name = "occupation_title")
    @SerializedName(value = "occupation_title") val occupationTitle: String? = "",

    @ColumnInfo(name = "occupation_status")
    @SerializedName(value = "occupation_status") val occupationStatus: String? = ""
) : Parcelable{
    /**
     * Reads an Int and then two strings, the same order that writeToParcel writes them; changing
     * one side without the other scrambles the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun toString(): String {
        // A null title shows as empty text.
        return occupationTitle ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Occupation) return false

        if (occupationId != other.occupationId) return false
        if (occupationTitle != other.occupationTitle) return false
        if (occupationStatus != other.occupationStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the raw id. For example, id 3 with both strings null gives 31*(31*3) = 2883.
        var result = occupationId
        result = 31 * result + (occupationTitle?.hashCode() ?: 0)
        result = 31 * result + (occupationStatus?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(occupationId)
        parcel.writeString(occupationTitle)
        parcel.writeString(occupationStatus)
    }

    /**
     * CREATOR builds each instance through the Parcel constructor above.
     */
    companion object CREATOR : Parcelable.Creator<Occupation> {
        override fun createFromParcel(parcel: Parcel): Occupation {
            return Occupation(parcel)
        }

        override fun newArray(size: Int): Array<Occupation?> {
            return arrayOfNulls(size)
        }
    }
}
