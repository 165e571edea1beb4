/*
 * Wraps a list of user entries with an optional count and total, and makes the group Parcelable.
 * The parcel constructor reads the fields back in the same order that writeToParcel writes them.
 */
package com.miretra.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class MireTraUser(
    val count: Int?,
    val total: Int?,
    val data : ArrayList<MireTraUserData>
): Parcelable {

    /**
     * Null is a valid value for count and total here: writeValue records it, and the safe cast
     * restores it as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readArrayList(MireTraUserData::class.java.classLoader) as ArrayList<MireTraUserData>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(count)
        parcel.writeValue(total)
        // writeList stores each entry as a Parcelable, which is why reading passes
        // MireTraUserData's class loader.
        parcel.writeList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MireTraUser> {
        override fun createFromParcel(parcel: Parcel): MireTraUser {
            return MireTraUser(parcel)
        }

        override fun newArray(size: Int): Array<MireTraUser?> {
            return arrayOfNulls(size)
        }
    }
}
