/*
 * Rebuilds a WardItem from a Parcel by reading one int and then four nullable strings, passed by
 * position in constructor order.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

class WardItemCreator : Parcelable.Creator<WardItem> {
    override fun createFromParcel(parcel: Parcel): WardItem {
        return WardItem(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<WardItem?> {
        return arrayOfNulls(size)
    }
}
