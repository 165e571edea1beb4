/*
 * Holds a call-to-action's action, label and type, serializable by kotlinx and parcelled by hand.
 * writeToParcel and the Parcel constructor must use the same field order, and CREATOR rebuilds
 * single instances and arrays from parcels.
 */
package com.miretra.android.lwcore.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class CtaNew(
    val action: String = "",
    val label: String = "",
    val type: String = ""
): Parcelable {
    /**
     * Reads in the order action, label, type. A null string in the parcel throws at the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(label)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CtaNew> {
        override fun createFromParcel(parcel: Parcel): CtaNew {
            return CtaNew(parcel)
        }

        override fun newArray(size: Int): Array<CtaNew?> {
            return arrayOfNulls(size)
        }
    }

}
