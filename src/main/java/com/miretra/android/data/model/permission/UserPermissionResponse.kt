/*
 * Wraps a PermissionResult with an ApiStatus so the pair can travel in a Parcel. Each is written
 * as a nested, possibly null Parcelable and read back in the same order by the secondary
 * constructor, which CREATOR calls.
 */
package com.miretra.android.data.model.permission

import android.os.Parcel
import android.os.Parcelable
import com.miretra.android.data.model.ApiStatus

data class UserPermissionResponse(
    var result : PermissionResult? = null,
    var status : ApiStatus? = null
) : Parcelable {
    /**
     * Each read is given its own class's loader so the nested type can be found when unparcelling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PermissionResult::class.java.classLoader),
        parcel.readParcelable(ApiStatus::class.java.classLoader),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(result, flags)
        parcel.writeParcelable(status, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserPermissionResponse> {
        override fun createFromParcel(parcel: Parcel): UserPermissionResponse {
            return UserPermissionResponse(parcel)
        }

        override fun newArray(size: Int): Array<UserPermissionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
