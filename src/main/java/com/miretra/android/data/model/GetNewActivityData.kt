/*
 * Carries an activity entry through an Android Parcel, nesting GetNewActivityDataData, which
 * itself nests GetNewActivityOtherData. The Parcel constructor reads fields in the same order
 * writeToParcel writes them, so both must change together. timestamp and fromOtherUserProfile use
 * writeValue and readValue so a null survives the round trip.
 */
package com.miretra.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class GetNewActivityData(var activityId: String? = null,
                              var displayText: String? = null,
                              var type: String? = null,
                              var subType: String? = null,
                              var timestamp: Long? = null,
                              var data: GetNewActivityDataData? = null,
                              var fromOtherUserProfile: Boolean? = false) : Parcelable {
    /**
     * A null written for fromOtherUserProfile reads back as null through as? Boolean, not as the
     * default false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readParcelable(GetNewActivityDataData::class.java.classLoader),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityId)
        parcel.writeString(displayText)
        parcel.writeString(type)
        parcel.writeString(subType)
        parcel.writeValue(timestamp)
        parcel.writeParcelable(data, flags)
        parcel.writeValue(fromOtherUserProfile)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR provides the static field the Parcelable contract looks up when
     * recreating instances.
     */
    companion object CREATOR : Parcelable.Creator<GetNewActivityData> {
        override fun createFromParcel(parcel: Parcel): GetNewActivityData {
            return GetNewActivityData(parcel)
        }

        override fun newArray(size: Int): Array<GetNewActivityData?> {
            return arrayOfNulls(size)
        }
    }
}
