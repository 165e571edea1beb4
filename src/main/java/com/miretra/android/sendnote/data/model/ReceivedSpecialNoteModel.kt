/*
 * Holds a received note's title and text, serializable with kotlinx.serialization and passable
 * between Android components as a Parcelable. writeToParcel writes both strings in field order,
 * and CREATOR rebuilds the object by reading them back in that same order.
 */
package com.miretra.android.sendnote.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ReceivedSpecialNoteModel(
    val title: String,
    val note: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(note)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceivedSpecialNoteModel> =
            object : Parcelable.Creator<ReceivedSpecialNoteModel> {
                // Reads title, then note; the non-null assertions match the non-null fields that
                // writeToParcel wrote.
                override fun createFromParcel(parcel: Parcel): ReceivedSpecialNoteModel =
                    ReceivedSpecialNoteModel(
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<ReceivedSpecialNoteModel?> = arrayOfNulls(size)
            }
    }
}
