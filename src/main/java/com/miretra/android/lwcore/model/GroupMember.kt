/*
 * Pairs a user id with a profile and carries both through an Android Parcel, with the id first and
 * the profile's own fields written inline after it.
 */
package com.miretra.android.lwcore.model

import android.os.Parcel
import android.os.Parcelable

data class GroupMember(
    val userId: String,
    val profile: UserProfileModel
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        profile.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GroupMember> {
        /**
         * Reads in the same order writeToParcel wrote, and a null id in the parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel): GroupMember {
            return GroupMember(
                parcel.readString()!!,
                UserProfileModel.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<GroupMember?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupMember> = Creator()
    }
}
