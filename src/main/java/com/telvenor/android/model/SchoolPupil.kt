/*
 * Represents one school with its title, code, student_in_school value and state id. It is read
 * from JSON, stored in the schools_pupils table keyed by schoolId, and passed between Android
 * components as a Parcelable. writeToParcel and createFromParcel must keep the same five-field
 * order, because the parcel is read back by position.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "schools_pupils")
data class SchoolPupil(
        @SerializedName("school_id")
        @ColumnInfo(name = "school_id")
        @PrimaryKey(autoGenerate = false)
        val schoolId: Int,

        @SerializedName("school_title")
        @ColumnInfo(name = "school_title") val schoolTitle: String? = "",

        @SerializedName("school_code")
        @ColumnInfo(name = "school_code") val schoolCode: String? = "",

        @SerializedName("student_in_school")
        @ColumnInfo(name = "student_in_school") val studentInSchool: String? = "",

        @SerializedName("state_id")
        @ColumnInfo(name = "state_id") var stateId: String? = ""

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here is the read order in createFromParcel: the Int first, then four
        // strings.
        parcel.writeInt(schoolId)
        parcel.writeString(schoolTitle)
        parcel.writeString(schoolCode)
        parcel.writeString(studentInSchool)
        parcel.writeString(stateId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchoolPupil) return false

        if (schoolId != other.schoolId) return false
        if (schoolTitle != other.schoolTitle) return false
        if (schoolCode != other.schoolCode) return false
        if (studentInSchool != other.studentInSchool) return false
        if (stateId != other.stateId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = schoolId
        result = 31 * result + (schoolTitle?.hashCode() ?: 0)
        result = 31 * result + (schoolCode?.hashCode() ?: 0)
        result = 31 * result + (studentInSchool?.hashCode() ?: 0)
        result = 31 * result + (stateId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SchoolItemPupil(schoolId=$schoolId, schoolTitle=$schoolTitle, schoolCode=$schoolCode, studentInSchool=$studentInSchool, state_id=$stateId)"
    }

    companion object CREATOR : Parcelable.Creator<SchoolPupil> {
        override fun createFromParcel(parcel: Parcel): SchoolPupil {
            return SchoolPupil(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<SchoolPupil?> {
            return arrayOfNulls(size)
        }
    }
}
