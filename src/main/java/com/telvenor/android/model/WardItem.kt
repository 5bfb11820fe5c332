/*
 * Stores one ward row in the Room "wards" table, keyed by ward_id, with Gson reading the same
 * snake_case names from JSON, and passes between Android components as Parcelable. writeToParcel
 * flattens the fields, and the CREATOR companion returns a WardItemCreator that reads them back.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "wards")
data class WardItem (
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "ward_id")
    @SerializedName("ward_id")
    var wardId: Int,

    @ColumnInfo(name = "ward_title")
    @SerializedName("ward_title")
    val wardTitle: String? = "",

    @ColumnInfo(name = "ward_total_count")
    @SerializedName("ward_total_count")
    var wardTotalCount: String? = "",

    @ColumnInfo(name = "state_id")
    @SerializedName("state_id")
    val stateId: String? = "",

    @ColumnInfo(name = "lga_id")
    @SerializedName("lga_id")
    val lgaId: String? = ""
): Parcelable {
        /**
         * Returns 0 since no field is a file descriptor.
         */
        override fun describeContents(): Int {
        return 0
    }

        /**
         * Write order must match WardItemCreator.createFromParcel: id, title, total count,
         * stateId, lgaId. Reordering either side shifts strings into the wrong fields.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(wardId)
        out.writeString(wardTitle)
        out.writeString(wardTotalCount)
        out.writeString(stateId)
        out.writeString(lgaId)
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WardItem> = WardItemCreator()
    }

}
