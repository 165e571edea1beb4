/*
 * Holds the five display strings of a save-note response and copies them through Android Parcels.
 * writeToParcel writes them in declaration order and CREATOR reads them back in that order, so
 * adding or reordering a field needs the same change in both.
 */
package com.miretra.android.sendnote.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SaveNoteAPIResponse(
    val imageIcon: String,
    val header: String,
    val subHeader: String,
    val noteText: String,
    val ctaText: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageIcon)
        parcel.writeString(header)
        parcel.writeString(subHeader)
        parcel.writeString(noteText)
        parcel.writeString(ctaText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SaveNoteAPIResponse> {
        /**
         * Each non-null assertion throws if the parcel yields a null string at that position.
         */
        override fun createFromParcel(parcel: Parcel): SaveNoteAPIResponse =
            SaveNoteAPIResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<SaveNoteAPIResponse?> = arrayOfNulls(size)
    }
}
