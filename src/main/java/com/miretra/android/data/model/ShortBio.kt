/*
 * Holds bio text and a nested ShortBioAnswer, and is passed between Android components as a
 * Parcelable.
 */
package com.miretra.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class ShortBio (
    var content:String? = null,
    var answers: ShortBioAnswer? = null
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(ShortBioAnswer::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        // writeParcelable stores the class name with the contents so the constructor can rebuild
        // the nested object.
        parcel.writeParcelable(answers, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShortBio> {
        override fun createFromParcel(parcel: Parcel): ShortBio {
            return ShortBio(parcel)
        }

        override fun newArray(size: Int): Array<ShortBio?> {
            return arrayOfNulls(size)
        }
    }
}
