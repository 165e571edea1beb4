/*
 * Holds sample answers, each with content text, a list of positions and a nested list of string
 * lists. Parcel has no direct helper for the nested list, so writeToParcel stores it as a count
 * followed by one string list per entry, and the constructor reads it back in that same order.
 */
package com.miretra.android.appdata.dto.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SampleAnswerModel(
    val samples: List<Samples>
) {
    data class Samples(
        @SerializedName("content")
        val content: String,
        @SerializedName("positions")
        val positions: List<String>,
        @SerializedName("samples")
        val samples: List<List<String>>
    ): Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.let {
                // For samples [["a"],["b","c"]] the parcel holds 2, then ["a"], then ["b","c"], so
                // this loop reads two lists back.
                val s = it.readInt()
                mutableListOf<List<String>>().apply {
                    repeat(s) {
                       add(parcel.createStringArrayList()!!)
                    }
                }
            }
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(content)
            parcel.writeStringList(positions)
            parcel.writeInt(samples.size)
            samples.forEach {
                parcel.writeStringList(it)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Samples> {
            override fun createFromParcel(parcel: Parcel): Samples {
                return Samples(parcel)
            }

            override fun newArray(size: Int): Array<Samples?> {
                return arrayOfNulls(size)
            }
        }
    }
}
