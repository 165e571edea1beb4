/*
 * Wraps a RelationShipResultNew and a Status as one Parcelable so the pair can pass between
 * Android components. The parcel constructor reads them back in the order writeToParcel writes
 * them.
 */
package com.miretra.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class RelationShipModelNew(
    var result: RelationShipResultNew? = null,
    var status: Status? = null
) : Parcelable {
    /**
     * Parcel keeps no field names, so reading status before result would give each field the
     * other's data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(RelationShipResultNew::class.java.classLoader),
        parcel.readParcelable(Status::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(result, flags)
        parcel.writeParcelable(status, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelationShipModelNew> {
        override fun createFromParcel(parcel: Parcel): RelationShipModelNew {
            return RelationShipModelNew(parcel)
        }

        override fun newArray(size: Int): Array<RelationShipModelNew?> {
            return arrayOfNulls(size)
        }
    }
}
