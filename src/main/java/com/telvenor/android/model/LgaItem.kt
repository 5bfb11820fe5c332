/*
 * Describes a local government area that is both a Room row in the "lgas" table and a Gson-parsed
 * object, with the column names matching the JSON keys. The same instance can also be passed
 * between components as a Parcelable, written and read in the order id, title, count. Equality and
 * the hash cover all three fields.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "lgas")
class LgaItem(
    @SerializedName("lga_id") @ColumnInfo(name = "lga_id") @PrimaryKey(autoGenerate = false) val lgaId: Int,
    @SerializedName("lga_title") @ColumnInfo(name = "lga_title") val lgaTitle: String? = "",
    @SerializedName("lga_total_count") @ColumnInfo(name = "lga_total_count") var lgaTotalCount: String? = ""
) : Parcelable
{
    companion object CREATOR : Parcelable.Creator<LgaItem>
    {
        override fun createFromParcel(parcel: Parcel): LgaItem
        {
            // Reads the int first and then the two strings, mirroring writeToParcel. A title or
            // count written as null is restored as null.
            return LgaItem(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LgaItem?>
        {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int)
    {
        out.writeInt(lgaId)
        out.writeString(lgaTitle)
        out.writeString(lgaTotalCount)
    }

    override fun toString(): String
    {
        return "LgaItem(lgaId=$lgaId, lgaTitle=$lgaTitle, lgaTotalCount=$lgaTotalCount)"
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is LgaItem) return false

        if (lgaId != other.lgaId) return false
        if (lgaTitle != other.lgaTitle) return false
        if (lgaTotalCount != other.lgaTotalCount) return false

        return true
    }

    override fun hashCode(): Int
    {
        // Seeds the hash with the id itself, so an item with id 5 and two null strings hashes to 5
        // * 31 * 31 = 4805.
        var result = lgaId
        result = 31 * result + (lgaTitle?.hashCode() ?: 0)
        result = 31 * result + (lgaTotalCount?.hashCode() ?: 0)
        return result
    }


}
