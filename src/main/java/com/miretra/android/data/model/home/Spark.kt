/*
 * Holds one spark's id, theme text, content, type, subtype, optional Quote and three flags, and
 * copies them through a Parcel. writeToParcel writes six strings, then a presence int for the
 * quote followed by its three strings when the quote is there, then the three booleans as ints.
 * createFromParcel reads the same sequence back as constructor arguments, in the same order.
 */
package com.miretra.android.data.model.home

import android.os.Parcel
import android.os.Parcelable

data class Spark(
    var sparkId: String? = null,
    var themeTitle: String? = null,
    var themeDescription: String? = null,
    var content: String? = null,
    var type: String? = null,
    var subType: String? = null,
    var quote: Quote? = null,
    var current: Boolean = false,
    var media: Boolean = false,
    var mediaOptional: Boolean = false
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sparkId)
        parcel.writeString(themeTitle)
        parcel.writeString(themeDescription)
        parcel.writeString(content)
        parcel.writeString(type)
        parcel.writeString(subType)
        // Presence flag followed by the nested quote
        val currentQuote = quote
        if (currentQuote != null) {
            parcel.writeInt(1)
            currentQuote.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Booleans are stored as 1 or 0 and read back with != 0, so any non-zero int restores
        // true.
        parcel.writeInt(if(current) 1 else 0)
        parcel.writeInt(if(media) 1 else 0)
        parcel.writeInt(if(mediaOptional) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Spark> {
        override fun createFromParcel(parcel: Parcel): Spark {
            // Arguments are evaluated left to right, which matches the write order. For a spark
            // with no quote the reader sees 0 and skips Quote.CREATOR, so the next readInt lands
            // on current.
            return Spark(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) Quote.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Spark?> {
            return arrayOfNulls(size)
        }
    }
}
