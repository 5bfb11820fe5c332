/*
 * Response parsed by Gson that can carry the ward and city either as nested objects or as flat id
 * and title strings, and that can be written to and rebuilt from a Parcel.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddWardCityRS(
        @SerializedName("ward") var ward_item: WardItem? = null,
        @SerializedName("city") var city_item: CityItem? = null,
        @SerializedName("ward_id") val ward_id: String? = "",
        @SerializedName("ward_title") val ward_title: String? = "",
        @SerializedName("city_id") val city_id: String? = "",
        @SerializedName("city_title") val city_title: String? = ""
) : BaseResponse(), Parcelable {
    /**
     * Must read in exactly the order writeToParcel writes: a presence int for each nested item,
     * the item itself only when that int is nonzero, then the four strings.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) WardItem.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) CityItem.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 or 1 flag comes before each nullable item; with a ward present and city null, the
        // parcel holds 1, the ward's data, 0, then the four strings.
        if (ward_item == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ward_item!!.writeToParcel(parcel, flags)
        }
        if (city_item == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            city_item!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(ward_id)
        parcel.writeString(ward_title)
        parcel.writeString(city_id)
        parcel.writeString(city_title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddWardCityRS> {
        override fun createFromParcel(parcel: Parcel): AddWardCityRS {
            return AddWardCityRS(parcel)
        }

        override fun newArray(size: Int): Array<AddWardCityRS?> {
            return arrayOfNulls(size)
        }
    }
}
