/*
 * Bundles a user id with its profile so the pair can travel through a Parcel. writeToParcel writes
 * the id and then the profile, and the private constructor reads them back in that same order, so
 * the two must always change together.
 */
package com.miretra.android.flow.conversations.model

import android.os.Parcel
import android.os.Parcelable
import com.miretra.android.data.model.UserProfileModel

data class GroupMember(val userId: String, val profile: UserProfileModel) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.userId)
        this.profile.writeToParcel(dest, 0)
    }
    companion object CREATOR : Parcelable.Creator<GroupMember> {
        override fun createFromParcel(parcel: Parcel): GroupMember {
            return GroupMember(parcel)
        }

        override fun newArray(size: Int): Array<GroupMember?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        UserProfileModel.CREATOR.createFromParcel(parcel)
    )
}
