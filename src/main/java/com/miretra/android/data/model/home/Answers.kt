/*
 * Makes an answer's media and its text, others and taggedUser string maps parcelable so they can
 * be passed between Android components. writeToParcel and the Parcel constructor must use the same
 * field order: a media presence flag followed by the media itself, then the three maps. Each map
 * is written by writeStringMap and read back by readStringMap.
 */
package com.miretra.android.data.model.home

import android.os.Parcel
import android.os.Parcelable

data class Answers(
    var media: Media? = null,
    var text: Map<String, String>? = null,
    var others: Map<String, String>? = null,
    var taggedUser: Map<String, String>? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a zero flag yields null
     * media without reading any media data.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) Media.CREATOR.createFromParcel(parcel) else null,
        readStringMap(parcel),
        readStringMap(parcel),
        readStringMap(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val media = media
        if (media != null) {
            parcel.writeInt(1)
            media.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        writeStringMap(parcel, text)
        writeStringMap(parcel, others)
        writeStringMap(parcel, taggedUser)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Answers> {
        override fun createFromParcel(parcel: Parcel): Answers {
            return Answers(parcel)
        }

        override fun newArray(size: Int): Array<Answers?> {
            return arrayOfNulls(size)
        }

        // A presence flag (1/0) precedes the entry count and the key/value pairs
        private fun readStringMap(parcel: Parcel): Map<String, String>? {
            if (parcel.readInt() == 0) return null
            // The stored count drives the loop; for example, a count of 2 runs the loop twice and
            // reads four strings.
            var size = parcel.readInt()
            val map = LinkedHashMap<String?, String?>(size)
            while (size != 0) {
                // The key is read before the value because Kotlin evaluates the index argument
                // before the assigned value, which matches the key-then-value order in
                // writeStringMap.
                map[parcel.readString()] = parcel.readString()
                size--
            }
            @Suppress("UNCHECKED_CAST")
            return map as Map<String, String>
        }

        private fun writeStringMap(parcel: Parcel, map: Map<String, String>?) {
            if (map != null) {
                parcel.writeInt(1)
                parcel.writeInt(map.size)
                for ((key, value) in map) {
                    parcel.writeString(key)
                    parcel.writeString(value)
                }
            } else {
                parcel.writeInt(0)
            }
        }
    }
}
