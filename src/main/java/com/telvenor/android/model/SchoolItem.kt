package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "schools")
data class SchoolItem(
    @PrimaryKey(autoGenerate = false)
    @SerializedName("school_id")
    @ColumnInfo(name = "school_id")
    var schoolId: Int,
    @SerializedName("school_title")
    @ColumnInfo(name = "school_title")
    var schoolTitle: String? = "",
    @SerializedName("school_state")
    @ColumnInfo(name = "school_state")
    var schoolState: String? = "",
    @SerializedName("school_abbreviation")
    @ColumnInfo(name = "school_abbreviation")
    var schoolAbbreviation: String? = "",
    @SerializedName("school_lga")
    @ColumnInfo(name = "school_lga")
    var schoolLga: String? = "",
    @SerializedName("school_ward")
    @ColumnInfo(name = "school_ward")
    var schoolWard: String? = "",
    @SerializedName("school_city")
    @ColumnInfo(name = "school_city")
    var schoolCity: String? = "",
    @SerializedName("school_code")
    @ColumnInfo(name = "school_code")
    var schoolCode: String? = "",
    @SerializedName("school_datetime")
    @ColumnInfo(name = "school_datetime")
    var schoolDatetime: String? = "",
    @SerializedName("school_status")
    @ColumnInfo(name = "school_status")
    var schoolStatus: String? = "",
    @SerializedName("state_title")
    @ColumnInfo(name = "state_title")
    var stateTitle: String? = "",
    @SerializedName("lga_title")
    @ColumnInfo(name = "lga_title")
    var lgaTitle: String? = "",
    @SerializedName("ward_title")
    @ColumnInfo(name = "ward_title")
    var wardTitle: String? = "",
    @SerializedName("city_title")
    @ColumnInfo(name = "city_title")
    var cityTitle: String? = "",
    @SerializedName("school_final")
    @ColumnInfo(name = "school_final")
    var schoolFinal: String? = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchoolItem> = SchoolItemCreator()

        private class SchoolItemCreator : Parcelable.Creator<SchoolItem> {
            override fun createFromParcel(parcel: Parcel): SchoolItem {
                // The arguments are positional, so each read must land on the constructor
                // parameter written at the same position. A string written as null reads back as
                // null, not as the empty default.
                return SchoolItem(
                    parcel.readInt(),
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
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SchoolItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Only "0" maps to Pending and only "2" maps to Block; every other value, including null, "1"
    // or an empty string, falls through to Completed. A null status makes the safe call yield
    // null, and null == true is false.
    fun getStatusText(): String = when {
        schoolStatus?.contentEquals("0") == true -> "Pending"
        schoolStatus?.contentEquals("2") == true -> "Block"
        else -> "Completed"
    }

    // Returns 0 because the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.schoolId)
        out.writeString(this.schoolTitle)
        out.writeString(this.schoolState)
        out.writeString(this.schoolAbbreviation)
        out.writeString(this.schoolLga)
        out.writeString(this.schoolWard)
        out.writeString(this.schoolCity)
        out.writeString(this.schoolCode)
        out.writeString(this.schoolDatetime)
        out.writeString(this.schoolStatus)
        out.writeString(this.stateTitle)
        out.writeString(this.lgaTitle)
        out.writeString(this.wardTitle)
        out.writeString(this.cityTitle)
        out.writeString(this.schoolFinal)
    }
}
