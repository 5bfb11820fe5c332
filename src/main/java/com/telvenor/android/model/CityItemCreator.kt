/*
 * Rebuilds a CityItem from a Parcel by reading one int and then four nullable strings, passed by
 * position in constructor order.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

class CityItemCreator : Parcelable.Creator<CityItem> {
    override fun createFromParcel(parcel: Parcel): CityItem {
        return CityItem(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<CityItem?> {
        return arrayOfNulls(size)
    }
}
