/*
 * Parcelable section of a conversation pack, written to and read from a Parcel field by field.
 */
package com.miretra.android.flow.conversations.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The section a conversation pack belongs to; type "letters" marks letter packs.
 */
data class Section(
    val id: String? = null,
    val title: String? = null,
    val type: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order id, title, type must match createFromParcel exactly. writeString and readString
     * carry nulls through.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(title)
        writeString(type)
    }

    class Creator : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel) = Section(
            id = parcel.readString(),
            title = parcel.readString(),
            type = parcel.readString(),
        )

        override fun newArray(size: Int): Array<Section?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Section> = Creator()
    }
}
