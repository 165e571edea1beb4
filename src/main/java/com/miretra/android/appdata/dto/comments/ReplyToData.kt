/*
 * Carries a reply's caption, type and url through a Parcel as three nullable strings, so
 * writeToParcel and Creator must use the same order.
 */
package com.miretra.android.appdata.dto.comments

import android.os.Parcel
import android.os.Parcelable

data class ReplyToData(
    var caption: String? = null,

    var type: String? = null,

    var url: String? = null
) : Parcelable {

    class Creator : Parcelable.Creator<ReplyToData> {
        override fun createFromParcel(input: Parcel): ReplyToData {
            // Reads caption, type and url in the order writeToParcel wrote them. A null written by
            // writeString comes back as null.
            return ReplyToData(
                input.readString(), input.readString(), input.readString()
            )
        }

        override fun newArray(size: Int): Array<ReplyToData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReplyToData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(flags: Parcel, input: Int) {
        flags.writeString(caption)
        flags.writeString(type)
        flags.writeString(url)
    }
}
