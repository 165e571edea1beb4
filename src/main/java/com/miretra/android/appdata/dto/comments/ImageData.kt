/*
 * Holds an optional thumbnail URL and image URL and carries them through an Android Parcel; the
 * CREATOR field supplies the Creator that rebuilds instances.
 */
package com.miretra.android.appdata.dto.comments

import android.os.Parcel
import android.os.Parcelable

data class ImageData(
    val thumbnailUrl: String? = null,
    val imageUrl: String? = null
) : Parcelable {

    class Creator : Parcelable.Creator<ImageData> {
        /**
         * Reads in the same order that writeToParcel writes, thumbnail first and then image, so
         * swapping either side swaps the two URLs.
         */
        override fun createFromParcel(parcel: Parcel) =
            ImageData(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<ImageData?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(thumbnailUrl)
        out.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageData> = Creator()
    }
}
