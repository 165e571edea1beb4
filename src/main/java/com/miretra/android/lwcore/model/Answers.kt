/*
 * Answers carries optional media plus three optional string-to-string maps, and can be serialized
 * with kotlinx.serialization or passed between Android components as a Parcelable. writeToParcel
 * emits the fields in a fixed order: media, text, others, taggedUser. Each field is preceded by an
 * int flag, 0 for null and 1 for present. Creator.createFromParcel consumes the same sequence in
 * the same order, so the two methods must change together.
 */
package com.miretra.android.lwcore.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class Answers(
    var media: Media? = null,
    var text: Map<String, String>? = null,
    var others: Map<String, String>? = null,
    var taggedUser: Map<String, String>? = null,
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (media == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Media is written inline with no class name, so the reader must call Media's creator
            // directly rather than a generic readParcelable.
            media!!.writeToParcel(parcel, flags)
        }
        if (text == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A map is written as its size followed by alternating key and value strings; for
            // example, text = {"a" to "x"} yields 1, 1, "a", "x".
            parcel.writeInt(text!!.size)
            for ((k, v) in text!!) {
                parcel.writeString(k)
                parcel.writeString(v)
            }
        }
        if (others == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(others!!.size)
            for ((k, v) in others!!) {
                parcel.writeString(k)
                parcel.writeString(v)
            }
        }
        if (taggedUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(taggedUser!!.size)
            for ((k, v) in taggedUser!!) {
                parcel.writeString(k)
                parcel.writeString(v)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Answers> = Creator()
    }

    class Creator : Parcelable.Creator<Answers> {
        override fun createFromParcel(parcel: Parcel): Answers {
            val media = if (parcel.readInt() == 0)
                null else parcelableCreator<Media>().createFromParcel(parcel)

            val text = if (parcel.readInt() == 0)
                null else mutableMapOf<String, String>().apply {
                repeat(parcel.readInt()) {
                    // The writer only stores non-null Strings, so the !! assertions hold for
                    // parcels produced by writeToParcel.
                    this[parcel.readString()!!] = parcel.readString()!!
                }
            }
            val others = if (parcel.readInt() == 0)
                null else mutableMapOf<String, String>().apply {
                repeat(parcel.readInt()) {
                    this[parcel.readString()!!] = parcel.readString()!!
                }
            }
            // The condition is inverted relative to the others, but the meaning is the same: a
            // nonzero flag means the map is present.
            val taggedUser = if (parcel.readInt() != 0) mutableMapOf<String, String>().apply {
                repeat(parcel.readInt()) {
                    this[parcel.readString()!!] = parcel.readString()!!
                }
            } else null

            return Answers(media, text, others, taggedUser)
        }

        override fun newArray(size: Int): Array<Answers?> {
            return arrayOfNulls(size)
        }
    }
}
