/*
 * Holds the display text and character limit for the note-sending screen and flattens them into an
 * Android Parcel so they can be passed between components. writeToParcel writes the six fields in
 * declaration order, and SendNoteConstantsCreator reads them back in that same order, so the two
 * must be changed together.
 */
package com.miretra.android.sendnote

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SendNoteConstants(
    val fomoMessage: String,
    val numberOfCharAllowed: Int,
    val header: String,
    val subHeader: String,
    val placeHolderText: String,
    val chooseTemplateCTAText: String
) : Parcelable {

    class SendNoteConstantsCreator : Parcelable.Creator<SendNoteConstants> {
        /**
         * Every text field is non-null, so a null string read at any of these positions makes the
         * !! throw a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = SendNoteConstants(
            fomoMessage = parcel.readString()!!,
            numberOfCharAllowed = parcel.readInt(),
            header = parcel.readString()!!,
            subHeader = parcel.readString()!!,
            placeHolderText = parcel.readString()!!,
            chooseTemplateCTAText = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SendNoteConstants?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendNoteConstants> = SendNoteConstantsCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fomoMessage)
        out.writeInt(numberOfCharAllowed)
        out.writeString(header)
        out.writeString(subHeader)
        out.writeString(placeHolderText)
        out.writeString(chooseTemplateCTAText)
    }
}
