/*
 * Parcelable holder for a user id and profile nested inside activity data. writeToParcel writes
 * userId then profile, and the Parcel constructor reads them back in that order; a null profile
 * round-trips as null.
 */
package com.miretra.android.data.model

import android.os.Parcel
import android.os.Parcelable
import com.miretra.android.lwcore.model.UserProfileModel

data class GetNewActivityOtherData(var userId: String? = null,
                              var profile: UserProfileModel? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(UserProfileModel::class.java.classLoader)) {
    }

    /**
     * Passing flags through lets the profile follow the same write flags as its parent.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeParcelable(profile, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetNewActivityOtherData> {
        override fun createFromParcel(parcel: Parcel): GetNewActivityOtherData {
            return GetNewActivityOtherData(parcel)
        }

        override fun newArray(size: Int): Array<GetNewActivityOtherData?> {
            return arrayOfNulls(size)
        }
    }
}
