/*
 * Parcelable wrapper around one nullable info string, written to and read back from a Parcel as a
 * single string.
 */
package com.lw.longwalkslibrary.model

import android.os.Parcel
import android.os.Parcelable

data class Action(val info: String?):  Parcelable {
    /**
     * Reads the one string writeToParcel writes, so the two must stay in step.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(info)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Action> {
        override fun createFromParcel(parcel: Parcel): Action {
            return Action(parcel)
        }

        override fun newArray(size: Int): Array<Action?> {
            return arrayOfNulls(size)
        }
    }
}
