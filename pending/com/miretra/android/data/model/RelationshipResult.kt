/*
 * Carries a UsersModel, a UserActivity and a nullable remind flag between Android components as a
 * Parcelable. The parcel constructor must read fields in the same order that writeToParcel writes
 * them.
 */
package com.miretra.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class RelationshipResult(val user: UsersModel?, val activity: UserActivity?, val remind: Boolean?)
    :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(UsersModel::class.java.classLoader),
        parcel.readParcelable(UserActivity::class.java.classLoader),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(user, flags)
        parcel.writeParcelable(activity, flags)
        // writeValue tags the value's type, so a null remind comes back as null and not as false.
        parcel.writeValue(remind)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelationshipResult> {
        override fun createFromParcel(parcel: Parcel): RelationshipResult {
            return RelationshipResult(parcel)
        }

        override fun newArray(size: Int): Array<RelationshipResult?> {
            return arrayOfNulls(size)
        }
    }
}
