/*
 * Holds a total, a count and a list of GetNewActivityData, and lets Android parcel it.
 * writeToParcel writes the three fields, and CREATOR.createFromParcel passes the Parcel to the
 * secondary constructor, which reads them back.
 */
package com.miretra.android.data.model.OtherUserDetailModel

import android.os.Parcel
import android.os.Parcelable
import com.miretra.android.data.model.GetNewActivityData

data class ActivityOfOtherUsers(
    var total: Int? = 0,
    var count: Int? = 0,
    var data: ArrayList<GetNewActivityData>? = null
):Parcelable {
    /**
     * Reads in the same order that writeToParcel wrote. readValue returns null for a written null,
     * so the nullable Ints keep their null after a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readArrayList(GetNewActivityData::class.java.classLoader) as ArrayList<GetNewActivityData>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(total)
        parcel.writeValue(count)
        parcel.writeList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityOfOtherUsers> {
        override fun createFromParcel(parcel: Parcel): ActivityOfOtherUsers {
            return ActivityOfOtherUsers(parcel)
        }

        override fun newArray(size: Int): Array<ActivityOfOtherUsers?> {
            return arrayOfNulls(size)
        }
    }
}
