/*
 * Holds one synced contact's phone, name, profile image URL and invite flag, and parcels the three
 * strings in declaration order.
 */
package com.miretra.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class SyncContactDetials(var phone: String? = null, var name: String? = null , var profileImageURL: String? = null, var isInvited: Boolean = false) : Parcelable {
    /**
     * isInvited is not read from the parcel, so every restored copy starts with false whatever the
     * original held.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        false) {
        }

    /**
     * Writes only the three strings, in the order the Parcel constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(name)
        parcel.writeString(profileImageURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SyncContactDetials> {
        override fun createFromParcel(parcel: Parcel): SyncContactDetials {
            return SyncContactDetials(parcel)
        }

        override fun newArray(size: Int): Array<SyncContactDetials?> {
            return arrayOfNulls(size)
        }
    }
}
