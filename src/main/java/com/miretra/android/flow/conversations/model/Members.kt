/*
 * Pairs a user profile with a user id and parcels them, profile first and then id.
 */
package com.miretra.android.flow.conversations.model

import android.os.Parcel
import android.os.Parcelable

import com.miretra.android.lwcore.model.UserProfileModel

/**
 * userId defaults to an empty string when built in code.
 */
data class Members(
    val profile: UserProfileModel,
    val userId: String = "",
) : Parcelable {
    /**
     * Both reads use !!, so a parcel holding a null profile or id throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(Members::class.java.classLoader)!!,
        parcel.readString()!!

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable stores the class name, which is why the read supplies a class loader.
        parcel.writeParcelable(profile, flags)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Members> {
        override fun createFromParcel(parcel: Parcel): Members {
            return Members(parcel)
        }

        override fun newArray(size: Int): Array<Members?> {
            return arrayOfNulls(size)
        }
    }
}
