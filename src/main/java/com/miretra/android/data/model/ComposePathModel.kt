/*
 * Carries six nullable strings for a composed path entry and can be passed between Android
 * components as a Parcelable. A Parcel stores values without names, so writeToParcel and the
 * Parcel constructor must handle the fields in the same order.
 */
package com.miretra.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class ComposePathModel(
    var content: String?,
    var date: String?,
    var day: String?,
    var pathId: String?,
    var othersPrefix: String?,
    var title: String?

):Parcelable {
    /**
     * Reads the six strings back in exactly the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(date)
        parcel.writeString(day)
        parcel.writeString(pathId)
        parcel.writeString(othersPrefix)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ComposePathModel> {
        override fun createFromParcel(parcel: Parcel): ComposePathModel {
            return ComposePathModel(parcel)
        }

        override fun newArray(size: Int): Array<ComposePathModel?> {
            return arrayOfNulls(size)
        }
    }
}
