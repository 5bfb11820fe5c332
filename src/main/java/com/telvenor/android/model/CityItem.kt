/*
 * Stores one city row in the Room "cities" table, keyed by city_id, with Gson reading the same
 * snake_case names from JSON, and passes between Android components as Parcelable. writeToParcel
 * flattens the fields, and the CREATOR companion returns a CityItemCreator that reads them back.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "cities")
data class CityItem (
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "city_id")
    @SerializedName("city_id")
    var cityId: Int,

    @ColumnInfo(name = "city_title")
    @SerializedName("city_title")
    val cityTitle: String? = "",

    @ColumnInfo(name = "city_total_count")
    @SerializedName("city_total_count")
    var cityTotalCount: String? = "",

    @ColumnInfo(name = "lga_id")
    @SerializedName("lga_id")
    val lgaId: String? = "",

    @ColumnInfo(name = "ward_id")
    @SerializedName("ward_id")
    val wardId: String? = ""
): Parcelable {
    /**
     * Returns 0 since no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match CityItemCreator.createFromParcel: id, title, total count, lgaId,
     * wardId. Reordering either side shifts strings into the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(cityId)
        out.writeString(cityTitle)
        out.writeString(cityTotalCount)
        out.writeString(lgaId)
        out.writeString(wardId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CityItem> = CityItemCreator()
    }
}
