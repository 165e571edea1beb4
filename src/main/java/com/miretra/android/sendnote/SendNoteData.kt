/*
 * Bundles the other user's id and image URL with the SendNoteConstants text so they can be passed
 * as one Parcelable.
 */
package com.miretra.android.sendnote

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SendNoteData(
    val otherProfileImgUrl: String,
    val otherUserId: String,
    val specialNoteConstants: SendNoteConstants
) : Parcelable {

    class SendNoteDataCreator : Parcelable.Creator<SendNoteData> {
        override fun createFromParcel(parcel: Parcel) = SendNoteData(
            otherProfileImgUrl = parcel.readString()!!,
            otherUserId = parcel.readString()!!,
            specialNoteConstants = SendNoteConstants.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<SendNoteData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendNoteData> = SendNoteDataCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(otherProfileImgUrl)
        out.writeString(otherUserId)
        // The nested constants are written inline with no length or marker, so createFromParcel
        // must read them last, right after the two strings, through SendNoteConstants.CREATOR on
        // the same parcel.
        specialNoteConstants.writeToParcel(out, flags)
    }
}
