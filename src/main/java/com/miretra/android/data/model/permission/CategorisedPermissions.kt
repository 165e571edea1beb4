/*
 * Holds two notification permission flags and flattens them for Parcel transport. The secondary
 * constructor reads two bytes in the order writeToParcel writes them (activity, then release), and
 * CREATOR's createFromParcel delegates to that constructor.
 */
package com.miretra.android.data.model.permission

import android.os.Parcel
import android.os.Parcelable

/**
 * Attached to [PermissionResult] as its categorised notification permissions.
 */
data class CategorisedPermissions(
    var activity : Boolean = false,
    var release : Boolean = false
):Parcelable {
    /**
     * Any nonzero byte reads back as true, so only 0 gives false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (activity) 1 else 0)
        parcel.writeByte(if (release) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategorisedPermissions> {
        override fun createFromParcel(parcel: Parcel): CategorisedPermissions {
            return CategorisedPermissions(parcel)
        }

        override fun newArray(size: Int): Array<CategorisedPermissions?> {
            return arrayOfNulls(size)
        }
    }

}
