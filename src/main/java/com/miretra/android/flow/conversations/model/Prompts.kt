/*
 * Counts total and filled prompts and implements Parcelable by hand so the pair can pass between
 * Android components.
 */
package com.miretra.android.flow.conversations.model

import android.os.Parcel
import android.os.Parcelable

data class Prompts(
    val total: Int = 0,
    val filled: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(total)
        writeInt(filled)
    }

    class Creator : Parcelable.Creator<Prompts> {
        /**
         * Reads total before filled, matching the write order; swapping them would exchange the
         * values without any error.
         */
        override fun createFromParcel(parcel: Parcel) = Prompts(
            total = parcel.readInt(),
            filled = parcel.readInt(),
        )

        override fun newArray(size: Int): Array<Prompts?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Prompts> = Creator()
    }
}
