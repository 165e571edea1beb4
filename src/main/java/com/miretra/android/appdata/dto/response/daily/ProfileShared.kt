/*
 * Carries a shared profile's name and image URL between Android components as a Parcelable. The
 * three strings are written and read back in the same fixed order, and the initials and full name
 * are recomputed from the names on every access.
 */
package com.miretra.android.appdata.dto.response.daily

import android.os.Parcel
import android.os.Parcelable

data class ProfileShared(
    val firstName: String = "",
    val lastName: String = "",
    val profileImageURL: String = ""
) : Parcelable {
    /**
     * Takes the first character of each non-empty name, so "Ana" and "" give "A".
     */
    val initials: String
        get() = buildString {
            if (firstName.isNotEmpty()) append(firstName[0])
            if (lastName.isNotEmpty()) append(lastName[0])
        }

    val fullName: String
        get() = "$firstName $lastName"

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(profileImageURL)
    }

    class Creator : Parcelable.Creator<ProfileShared> {
        override fun createFromParcel(parcel: Parcel) = ProfileShared(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ProfileShared>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileShared> = Creator()
    }
}
