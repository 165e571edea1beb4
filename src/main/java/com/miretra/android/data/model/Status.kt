/*
 * Carries a message string and an error string as a Parcelable. Both go through writeString and
 * readString, which keep null values.
 */
package com.miretra.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class Status(
    var mess: String? = null,
    var error: String? = null
) : Parcelable {
    /**
     * mess must be read first because writeToParcel writes it first.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mess)
        parcel.writeString(error)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Status> {
        override fun createFromParcel(parcel: Parcel): Status {
            return Status(parcel)
        }

        override fun newArray(size: Int): Array<Status?> {
            return arrayOfNulls(size)
        }
    }
}
