/*
 * Holds four optional string-keyed maps of answers and passes them between Android components by
 * writing them to a Parcel by hand. writeToParcel stores media, text, others and taggedUser in
 * that fixed order, and CREATOR.createFromParcel reads them back in the same order. Each map is
 * stored as a presence flag, then a count, then its key/value pairs. Media values are written and
 * read through MediaObject's own parcel methods.
 */
package com.miretra.android.data.model.home

import android.os.Parcel
import android.os.Parcelable

data class WeeklyAnswers(
    var media: Map<String, MediaObject>? = null,
    var text: Map<String, String>? = null,
    var others: Map<String, String>? = null,
    val taggedUser: Map<String, String>? = null,
) : Parcelable {

    /**
     * Returning 0 declares that the flattened form holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each map becomes an int flag: 0 alone for null, or 1 followed by the size and the pairs in
     * iteration order. Example: text = {"q1": "yes"} writes 1, 1, "q1", "yes".
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        media?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for ((key, value) in it) {
                dest.writeString(key)
                // The value's bytes sit inline between keys, so createFromParcel must call
                // MediaObject.CREATOR at exactly this point.
                value.writeToParcel(dest, 0)
            }
        } ?: run {
            dest.writeInt(0)
        }

        text?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for ((key, value) in it) {
                dest.writeString(key)
                dest.writeString(value)
            }
        } ?: run {
            dest.writeInt(0)
        }

        // others and then taggedUser follow text, matching the third and fourth reads in
        // createFromParcel.
        others?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for ((key, value) in it) {
                dest.writeString(key)
                dest.writeString(value)
            }
        } ?: run {
            dest.writeInt(0)
        }

        taggedUser?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for ((key, value) in it) {
                dest.writeString(key)
                dest.writeString(value)
            }
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeeklyAnswers> = object : Parcelable.Creator<WeeklyAnswers> {

            // Constructor arguments are evaluated left to right, so the parcel is consumed in the
            // order writeToParcel produced it. Reordering either side misaligns every later read.
            override fun createFromParcel(parcel: Parcel): WeeklyAnswers {
                return WeeklyAnswers(
                    parcel.let {
                        // Only a 0 flag gives null, so a null map and an empty map (flag 1, size
                        // 0) stay distinct after the round trip.
                        if (parcel.readInt() != 0) {
                            val size = it.readInt()
                            val mediaObject = mutableMapOf<String, MediaObject>()
                            for (i in 0 until size) {
                                // The !! throws a NullPointerException if the parcel yields a null
                                // string here, for example when reads are out of step with writes.
                                mediaObject[it.readString()!!] = MediaObject.CREATOR.createFromParcel(parcel)
                            }
                            mediaObject
                        } else {
                            null
                        }
                    },

                    parcel.let {
                        if (parcel.readInt() != 0) {
                            val size = it.readInt()
                            val text = mutableMapOf<String, String>()
                            for (i in 0 until size) {
                                // The key is read before its value, mirroring the write order.
                                text[it.readString()!!] = it.readString()!!
                            }
                            text
                        } else {
                            null
                        }
                    },

                    parcel.let {
                        if (parcel.readInt() != 0) {
                            val size = it.readInt()
                            val others = mutableMapOf<String, String>()
                            for (i in 0 until size) {
                                others[it.readString()!!] = it.readString()!!
                            }
                            others
                        } else {
                            null
                        }
                    },

                    parcel.let {
                        if (parcel.readInt() != 0) {
                            val size = it.readInt()
                            val taggedUser = mutableMapOf<String, String>()
                            for (i in 0 until size) {
                                taggedUser[it.readString()!!] = it.readString()!!
                            }
                            taggedUser
                        } else {
                            null
                        }
                    },
                )
            }

            // This gives the framework a typed array of the requested size, filled with nulls.
            override fun newArray(size: Int): Array<WeeklyAnswers?> {
                return arrayOfNulls(size)
            }

        }
    }

}
