package com.lw.longwalkslibrary.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The clickable part of an error's subtitle: the pattern to replace, the text shown instead, and
 * what a tap does ("email" or "web", with action.info as the address or URL).
 */
data class PlaceHolder(
    val pattern: String?,
    val patternText: String?,
    val type: String?,
    val action: Action?
): Parcelable {
    /**
     * Must mirror writeToParcel order: pattern, patternText, type, then action.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Action::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pattern)
        parcel.writeString(patternText)
        parcel.writeString(type)
        parcel.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaceHolder> {
        override fun createFromParcel(parcel: Parcel): PlaceHolder {
            return PlaceHolder(parcel)
        }

        override fun newArray(size: Int): Array<PlaceHolder?> {
            return arrayOfNulls(size)
        }
    }
}
