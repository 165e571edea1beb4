/*
 * Carries an optional error and message pair that can be written to and rebuilt from an Android
 * Parcel.
 */
package com.miretra.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class ApiStatus(
    var error: String? = null,
    var msg: String? = null
) : Parcelable {
    /**
     * Reads the two strings in the same order writeToParcel writes them; reversing either order
     * would swap error and msg.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(error)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApiStatus> {
        override fun createFromParcel(parcel: Parcel): ApiStatus {
            return ApiStatus(parcel)
        }

        override fun newArray(size: Int): Array<ApiStatus?> {
            return arrayOfNulls(size)
        }
    }
}
