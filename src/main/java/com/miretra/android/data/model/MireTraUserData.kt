/*
 * Pairs a user id and relationship label with a profile and an invite flag, and converts the entry
 * to and from a Parcel. CREATOR must read the four fields in exactly the order writeToParcel
 * writes them, or each value lands in the wrong field.
 */
package com.miretra.android.data.model

import android.os.Parcel
import android.os.Parcelable

import com.miretra.android.lwcore.model.UserProfileModel

data class MireTraUserData(
    val relationship: String?,
    val userId: String?,
    val profile: UserProfileModel,
    var isInvited: Boolean = false
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(relationship)
        parcel.writeString(userId)
        parcel.writeParcelable(profile, flags)
        // The flag is stored as an int, 1 for true and 0 for false, and any non-zero value reads
        // back as true.
        parcel.writeInt(if (isInvited) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MireTraUserData> {
        override fun createFromParcel(parcel: Parcel): MireTraUserData {
            return MireTraUserData(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<UserProfileModel>(MireTraUserData::class.java.classLoader)!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MireTraUserData?> {
            return arrayOfNulls(size)
        }
    }
}
