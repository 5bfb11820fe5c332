/*
 * Carries a city result made of an optional nested CityItem plus a city id and title. It is parsed
 * by Gson under the annotated keys and passed between components as a Parcelable, where
 * writeToParcel and CREATOR must read and write in the same order.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddCityRS (
    @SerializedName("city")
    var city_item: CityItem? = null,

    @SerializedName("city_id")
    val city_id: String? = "",

    @SerializedName("city_title")
    val city_title: String? = ""
) : BaseResponse(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // An int flag of 1 or 0 records whether a CityItem follows. createFromParcel checks this
        // flag before calling CityItem.CREATOR, so a null item reads back as null.
        if (city_item == null) {
            writeInt(0)
        } else {
            writeInt(1)
            city_item!!.writeToParcel(dest, flags)
        }
        writeString(city_id)
        writeString(city_title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddCityRS> = object : Parcelable.Creator<AddCityRS> {
            // The reads follow the write order of flag, optional item, id and title. Swapping any
            // of them makes later reads return the wrong values.
            override fun createFromParcel(source: Parcel): AddCityRS = AddCityRS(
                source.readInt().let { if (it == 0) null else CityItem.CREATOR.createFromParcel(source) },
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<AddCityRS?> = arrayOfNulls(size)
        }
    }
}
