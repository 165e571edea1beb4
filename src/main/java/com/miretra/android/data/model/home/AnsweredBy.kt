/*
 * Parcelable holder of a nullable user profile, user id and summary, written to and read from a
 * Parcel in a fixed order.
 */
package com.miretra.android.data.model.home

import android.os.Parcel
import android.os.Parcelable

import com.miretra.android.lwcore.model.UserProfileModel

data class AnsweredBy(
    var profile: UserProfileModel? = null,
    var userId: String? = null,
    var summary: String? = null
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. Changing either order alone
     * mismatches the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(UserProfileModel::class.java.classLoader),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(profile, flags)
        parcel.writeString(userId)
        parcel.writeString(summary)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable machinery can find it to rebuild single instances and
     * arrays.
     */
    companion object CREATOR : Parcelable.Creator<AnsweredBy> {
        override fun createFromParcel(parcel: Parcel): AnsweredBy {
            return AnsweredBy(parcel)
        }

        override fun newArray(size: Int): Array<AnsweredBy?> {
            return arrayOfNulls(size)
        }
    }

}
