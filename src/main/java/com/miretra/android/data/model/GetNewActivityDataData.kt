/*
 * Middle Parcelable layer of an activity entry, holding answer identifiers and the nested user.
 * The Parcel constructor must read answerId, answerType and user in the order writeToParcel writes
 * them.
 */
package com.miretra.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class GetNewActivityDataData(var answerId: String? = null,
                             var answerType: String? = null,
                             var user: GetNewActivityOtherData? = null) : Parcelable {
    /**
     * user is read with GetNewActivityOtherData's class loader so the nested object's CREATOR can
     * be found.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(GetNewActivityOtherData::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answerId)
        parcel.writeString(answerType)
        parcel.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetNewActivityDataData> {
        override fun createFromParcel(parcel: Parcel): GetNewActivityDataData {
            return GetNewActivityDataData(parcel)
        }

        override fun newArray(size: Int): Array<GetNewActivityDataData?> {
            return arrayOfNulls(size)
        }
    }
}
