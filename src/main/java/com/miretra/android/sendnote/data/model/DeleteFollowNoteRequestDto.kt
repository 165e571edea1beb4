/*
 * Carries the other user's id for a follow-note delete request and sends it through a Parcel as a
 * single string.
 */
package com.miretra.android.sendnote.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class DeleteFollowNoteRequestDto(
    val otherUserId: String
) : Parcelable {

    class DeleteFollowNoteRequestDtoCreator : Parcelable.Creator<DeleteFollowNoteRequestDto> {
        /**
         * If the parcel holds a null at this position, readString()!! throws, because otherUserId
         * is non-null.
         */
        override fun createFromParcel(parcel: Parcel) = DeleteFollowNoteRequestDto(
            otherUserId = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<DeleteFollowNoteRequestDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteFollowNoteRequestDto> = DeleteFollowNoteRequestDtoCreator()
    }
        
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(otherUserId)
    }
}
