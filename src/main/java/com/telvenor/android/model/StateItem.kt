/*
 * State record that acts as a Room row in the states table, a Gson JSON object and a Parcelable
 * all at once, and every column name matches its JSON key. stateId is the primary key, taken from
 * the data rather than generated by Room. stateTotalCount is kept as a string.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "states")
data class StateItem(
        @PrimaryKey(autoGenerate = false)
        @ColumnInfo(name = "state_id")
        @SerializedName("state_id")
        val stateId: Int,

        @ColumnInfo(name = "state_title")
        @SerializedName("state_title")
        val stateTitle: String? = "",

        @ColumnInfo(name = "state_abbrv_title")
        @SerializedName("state_abbrv_title")
        val stateAbbrvTitle: String? = "",

        @ColumnInfo(name = "state_total_count")
        @SerializedName("state_total_count")
        val stateTotalCount: String? = ""

) : Parcelable {

    /**
     * Reads the int id, then three strings, in the order writeToParcel writes them. Changing one
     * side without the other shifts every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stateId)
        parcel.writeString(stateTitle)
        parcel.writeString(stateAbbrvTitle)
        parcel.writeString(stateTotalCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR is what the Parcelable framework looks up to rebuild single
     * items and arrays.
     */
    companion object CREATOR : Parcelable.Creator<StateItem> {
        override fun createFromParcel(parcel: Parcel): StateItem {
            return StateItem(parcel)
        }

        override fun newArray(size: Int): Array<StateItem?> {
            return arrayOfNulls(size)
        }
    }
}
