/*
 * Carries four optional string-keyed answer maps across an Android Parcel. writeToParcel writes
 * the maps in a fixed order (media, text, others, taggedUser), and Creator.createFromParcel reads
 * them back in that same order, so the two must change together. A null map comes back as null. An
 * empty map comes back as an empty map, because it is written with flag 1 and count 0. Media
 * values are handed to MediaObject's own parcel code.
 */
package com.miretra.android.lwcore.model

import android.os.Parcel
import android.os.Parcelable

data class WeeklyAnswers(

        var media: MutableMap<String, MediaObject>? = null,
        var text: MutableMap<String, String>? = null,
        var others: MutableMap<String, String>? = null,
        val taggedUser: MutableMap<String, String>? = null
) : Parcelable {
    /**
     * Returns 0, so no special contents such as file descriptors are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each map is written as a presence flag (0 or 1), followed by its size and entries.
    override fun writeToParcel(dest: Parcel, flags: Int) {

        // Each media entry is its key followed by whatever MediaObject.writeToParcel emits; two
        // entries give 1, 2, key, object, key, object.
        media?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                dest.writeString(it.key)
                it.value.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)

        text?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        } ?: dest.writeInt(0)

        others?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        } ?: dest.writeInt(0)

        // taggedUser is written last, so the reader must read it fourth.
        taggedUser?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        } ?: dest.writeInt(0)

    }

    class Creator : Parcelable.Creator<WeeklyAnswers> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): WeeklyAnswers {

            // The locals use nullable keys and values because readString returns String?; the
            // types are narrowed only at the return.
            var media: MutableMap<String?, MediaObject?>? = null
            var text: MutableMap<String?, String?>? = null
            var others: MutableMap<String?, String?>? = null
            var taggedUser: MutableMap<String?, String?>? = null

            // Any nonzero flag means present. A zero flag leaves the map null and skips the count
            // entirely.
            if (source.readInt() != 0) {
                media = mutableMapOf()
                val mediaCount = source.readInt()
                repeat(mediaCount) {
                    val key = source.readString()
                    // This must consume exactly what MediaObject wrote, or every later read in
                    // this method falls out of step.
                    val value = MediaObject.CREATOR.createFromParcel(source)
                    // A repeated key overwrites the earlier entry, so the rebuilt map can hold
                    // fewer entries than the count.
                    media[key] = value
                }
            }

            if (source.readInt() != 0) {
                text = mutableMapOf()
                val textCount = source.readInt()
                repeat(textCount) {
                    val key = source.readString()
                    val value = source.readString()
                    text[key] = value
                }
            }

            if (source.readInt() != 0) {
                others = mutableMapOf()
                val othersCount = source.readInt()
                repeat(othersCount) {
                    val key = source.readString()
                    val value = source.readString()
                    others[key] = value
                }
            }

            if (source.readInt() != 0) {
                taggedUser = mutableMapOf()
                val taggedUserCount = source.readInt()
                repeat(taggedUserCount) {
                    val key = source.readString()
                    val value = source.readString()
                    taggedUser[key] = value
                }
            }


            // The casts change only the declared type and check no entries, relying on
            // writeToParcel having written non-null keys and values.
            return WeeklyAnswers(
                media as MutableMap<String, MediaObject>?,
                text as MutableMap<String, String>?,
                others as MutableMap<String, String>?,
                taggedUser as MutableMap<String, String>?
            )
        }

        override fun newArray(size: Int): Array<WeeklyAnswers?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeeklyAnswers> = Creator()
    }
}
