/*
 * School class option that Gson parses from JSON, Room stores in "school_classes" and Android
 * passes between components as a Parcelable. The parcel layout, equals and hashCode all cover the
 * id, title and status in that order.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "school_classes")
class SchoolClass(
    @field:SerializedName("manage_class_id")
    @field:ColumnInfo(name = "manage_class_id")
    @field:PrimaryKey(autoGenerate = false)
    val manageClassId: Int,

    @field:SerializedName("manage_class_title")
    @field:ColumnInfo(name = "manage_class_title")
    val manageClassTitle: String? = "",

    @field:SerializedName("manage_class_status")
    @field:ColumnInfo(name = "manage_class_status")
    val manageClassStatus: String? = ""

) : Parcelable {

    /**
     * Shows only the class title, falling back to an empty string when the title is null.
     */
    override fun toString(): String {
        return manageClassTitle ?: ""
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two classes are equal only when id, title and status all match. A differing status alone
     * makes them unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchoolClass) return false

        if (manageClassId != other.manageClassId) return false
        if (manageClassTitle != other.manageClassTitle) return false
        if (manageClassStatus != other.manageClassStatus) return false

        return true
    }

    /**
     * Combines the same fields that equals compares, with a null counting as 0. For example, id 5
     * with title "A" (hash 65) and null status gives 5, then 220, then 6820.
     */
    override fun hashCode(): Int {
        var result = manageClassId
        result = 31 * result + (manageClassTitle?.hashCode() ?: 0)
        result = 31 * result + (manageClassStatus?.hashCode() ?: 0)
        return result
    }

    /**
     * Rebuilds a class by reading an int and two strings in the order writeToParcel wrote them. A
     * null string read back stays null.
     */
    class SchoolClassCreator : Parcelable.Creator<SchoolClass> {
        override fun createFromParcel(parcel: Parcel): SchoolClass {
            return SchoolClass(parcel.readInt(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SchoolClass?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The order written here is the layout that createFromParcel expects, so the two must change
     * together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(manageClassId)
        out.writeString(manageClassTitle)
        out.writeString(manageClassStatus)
    }

    companion object {
        @JvmField
        val CREATOR = SchoolClassCreator()
    }
}
