/*
 * Holds a type and a value as nullable strings that can be passed between Android components as a
 * Parcelable.
 */
package com.miretra.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class Hints(
    var type: String? = null,
    var value: String? = null
) : Parcelable {

    /**
     * Reads type and then value, which matches the order writeToParcel writes them.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type)
        writeString(value)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Hints> = object : Parcelable.Creator<Hints> {
            override fun createFromParcel(source: Parcel): Hints = Hints(source)

            override fun newArray(size: Int): Array<Hints?> = arrayOfNulls(size)
        }
    }
}
