/*
 * Holds one school record with a form type, form count, timestamp and awb_ref. Room columns and
 * Gson keys use the same snake_case names. The record is passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must agree on order and types: an int,
 * six strings, an int, two strings, then three nullable strings. Reordering or adding a field on
 * only one side shifts every later read.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Room table "shipping_school". With autoGenerate, an insert with id 0 lets SQLite assign the next
 * row id. formCount and awbRef are var, so they can be changed on a stored instance.
 */
@Entity(tableName = "shipping_school")
data class ShipmentSchool(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    val id: Int,

    @ColumnInfo(name = "form_type")
    @SerializedName("form_type")
    val formType: String,

    @ColumnInfo(name = "school_id")
    @SerializedName("school_id")
    val schoolId: String,

    @ColumnInfo(name = "school_title")
    @SerializedName("school_title")
    val schoolTitle: String,

    @ColumnInfo(name = "school_code")
    @SerializedName("school_code")
    val schoolCode: String,

    @ColumnInfo(name = "school_state")
    @SerializedName("school_state")
    val schoolState: String,

    @ColumnInfo(name = "school_state_title")
    @SerializedName("school_state_title")
    val schoolStateTitle: String,

    @ColumnInfo(name = "form_count")
    @SerializedName("form_count")
    var formCount: Int,

    @ColumnInfo(name = "timestamp")
    @SerializedName("timestamp")
    val timestamp: String,

    @ColumnInfo(name = "awb_ref")
    @SerializedName("awb_ref")
    var awbRef: String,

    @ColumnInfo(name = "extra_1")
    @SerializedName("extra_1")
    val extra1: String? = "",

    @ColumnInfo(name = "extra_2")
    @SerializedName("extra_2")
    val extra2: String? = "",

    @ColumnInfo(name = "extra_3")
    @SerializedName("extra_3")
    val extra3: String? = ""
) : Parcelable {
    /**
     * Fields are written in constructor order, with id and formCount as ints and the rest as
     * strings. extra1 to extra3 may be written as null because writeString accepts null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(formType)
        out.writeString(schoolId)
        out.writeString(schoolTitle)
        out.writeString(schoolCode)
        out.writeString(schoolState)
        out.writeString(schoolStateTitle)
        out.writeInt(formCount)
        out.writeString(timestamp)
        out.writeString(awbRef)
        out.writeString(extra1)
        out.writeString(extra2)
        out.writeString(extra3)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShipmentSchool> = object : Parcelable.Creator<ShipmentSchool> {

            // Values are read back in write order. The eight !! strings throw NullPointerException
            // if the parcel held null there, because the matching constructor parameters are
            // non-null. The extras pass through as nullable.
            override fun createFromParcel(`in`: Parcel): ShipmentSchool {
                return ShipmentSchool(
                    `in`.readInt(),
                    `in`.readString()!!, `in`.readString()!!, `in`.readString()!!, `in`.readString()!!,
                    `in`.readString()!!, `in`.readString()!!, `in`.readInt(),
                    `in`.readString()!!,`in`.readString()!!, `in`.readString(), `in`.readString(),
                    `in`.readString()
                )
            }

            // Required by Parcelable.Creator to allocate typed arrays, and every slot starts as
            // null.
            override fun newArray(size: Int): Array<ShipmentSchool?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
