/*
 * Holds total, count and a list of RelationShipData, and flattens them into a Parcel field by
 * field. Unlike its neighbours it is a plain class, so it has no generated equals, hashCode or
 * copy.
 */
package com.miretra.android.data.model

import android.os.Parcel
import android.os.Parcelable

class RelationShipResultNew(
    var total: Int? = null,
    var count: Int? = null,
    var data: ArrayList<RelationShipData>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        @Suppress("UNCHECKED_CAST")
        (parcel.readArrayList(RelationShipData::class.java.classLoader) as ArrayList<RelationShipData>?)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps a null Int distinct from zero when it is read back.
        parcel.writeValue(total)
        parcel.writeValue(count)
        parcel.writeList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelationShipResultNew> {
        override fun createFromParcel(parcel: Parcel): RelationShipResultNew {
            return RelationShipResultNew(parcel)
        }

        override fun newArray(size: Int): Array<RelationShipResultNew?> {
            return arrayOfNulls(size)
        }
    }


}
