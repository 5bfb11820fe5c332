/*
 * Models the same record shape as ShipmentSchool, with Room columns and Gson keys sharing
 * snake_case names. The record crosses Android component boundaries as a Parcelable. Data leaves
 * through writeToParcel and comes back through CREATOR.createFromParcel, and the two must agree on
 * field order and types. Any field added to the constructor needs a matching write and read at the
 * same position, or every value after it is read into the wrong property.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Room table "shipping_school_local", separate from "shipping_school". The parcel layout matches
 * ShipmentSchool field for field. Unlike there, formCount and awbRef are val here, so a change
 * needs copy().
 */
@Entity(tableName = "shipping_school_local")
data class ShipmentSchoolLocal(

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
    val formCount: Int,

    @ColumnInfo(name = "timestamp")
    @SerializedName("timestamp")
    val timestamp: String,

    @ColumnInfo(name = "awb_ref")
    @SerializedName("awb_ref")
    val awbRef: String,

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
     * The order is id, six strings, formCount, timestamp, awbRef, then the three extras. Only the
     * extras may be null at this point.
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
        val CREATOR: Parcelable.Creator<ShipmentSchoolLocal> = object : Parcelable.Creator<ShipmentSchoolLocal> {

            // Each read consumes the next value, so this sequence mirrors writeToParcel exactly.
            // The eight !! strings throw NullPointerException on a null. extra1 to extra3 stay
            // null when null was written, rather than falling back to their empty defaults.
            override fun createFromParcel(`in`: Parcel): ShipmentSchoolLocal {
                return ShipmentSchoolLocal(
                    `in`.readInt(),
                    `in`.readString()!!, `in`.readString()!!, `in`.readString()!!, `in`.readString()!!,
                    `in`.readString()!!, `in`.readString()!!, `in`.readInt(),
                    `in`.readString()!!,`in`.readString()!!, `in`.readString(), `in`.readString(),
                    `in`.readString()
                )
            }

            // Parcelable.Creator needs this method to build typed arrays, and every entry starts
            // as null.
            override fun newArray(size: Int): Array<ShipmentSchoolLocal?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}
