/*
 * Carousel item that can be passed in a Parcel, made of six nullable strings and a badge count
 * that defaults to 0. The Parcel constructor reads the strings by position in the same order
 * writeToParcel writes them. Reordering either side would shift every field.
 */
package com.miretra.android.data.model.home

import android.os.Parcel
import android.os.Parcelable

data class CarouseData(
    var carouselId: String? = null,
    var type: String?,
    val title: String?,
    var imageURL:String?,
    var subType:String?,
    var webURL:String?,
    var badgeCount:Int = 0

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),parcel.readString(),parcel.readString(),
        parcel.readString(),parcel.readString(),parcel.readString(),parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carouselId)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(imageURL)
        parcel.writeString(subType)
        parcel.writeString(webURL)
        // The badge count is written last to match the final readInt in the constructor.
        parcel.writeInt(badgeCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarouseData> {
        override fun createFromParcel(parcel: Parcel): CarouseData {
            return CarouseData(parcel)
        }

        override fun newArray(size: Int): Array<CarouseData?> {
            return arrayOfNulls(size)
        }
    }
}
