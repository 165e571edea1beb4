/*
 * Wraps a result string and a nested Status in a response model that parcels both, the string
 * first and then the Status.
 */
package com.miretra.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class SyncContactModel(var result: String? = null, var status: Status? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
            parcel.readParcelable(Status::class.java.classLoader)) {
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
        // The flags are forwarded so that Status is written under the same parcel context.
        parcel.writeParcelable(status, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SyncContactModel> {
        override fun createFromParcel(parcel: Parcel): SyncContactModel {
            return SyncContactModel(parcel)
        }

        override fun newArray(size: Int): Array<SyncContactModel?> {
            return arrayOfNulls(size)
        }
    }
}
