/*
 * Carries a short-bio answer, a map of nullable string keys to nullable string values, across a
 * Parcel as one serialized object.
 */
package com.miretra.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class ShortBioAnswer(var text: HashMap<String?, String?>? = hashMapOf()) : Parcelable {
    /**
     * Reads back the single map written by writeToParcel; the cast checks only that the value is a
     * HashMap, not its key and value types.
     */
    constructor(parcel: Parcel) : this(parcel.readSerializable() as HashMap<String?, String?>?) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShortBioAnswer> {
        override fun createFromParcel(parcel: Parcel): ShortBioAnswer {
            return ShortBioAnswer(parcel)
        }

        override fun newArray(size: Int): Array<ShortBioAnswer?> {
            return arrayOfNulls(size)
        }
    }
}
