/*
 * Wraps one optional MediaObject so it can be passed through an Android Parcel. writeToParcel and
 * CREATOR must agree on one layout: an int flag, followed by the MediaObject fields only when the
 * flag is 1.
 */
package com.miretra.android.data.model.home

import android.os.Parcel
import android.os.Parcelable

data class Media(
    var answer_0 : MediaObject? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the nested object
        val answer = answer_0
        if (answer != null) {
            parcel.writeInt(1)
            answer.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            // A flag of 0 means nothing more was written, so reading stops there and answer_0
            // stays null.
            return Media(if (parcel.readInt() != 0) MediaObject.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }
}
