/*
 * Carries an optional ReplyToData answer and an answer index through a Parcel. writeToParcel
 * writes a presence marker, then the answer's fields, then the index, and Creator reads them in
 * that same order, so both must change together.
 */
package com.miretra.android.appdata.dto.comments

import android.os.Parcel
import android.os.Parcelable

data class ReplyTo(

    var answer: ReplyToData? = null,

    var answerIndex: String? = null

) : Parcelable {

    class Creator : Parcelable.Creator<ReplyTo> {
        override fun createFromParcel(input: Parcel): ReplyTo {
            // A marker of 0 means no answer fields follow, so reading goes straight on to the
            // index string.
            val answer: ReplyToData? = if (input.readInt() == 0) null else ReplyToData.CREATOR.createFromParcel(input)
            return ReplyTo(
                answer, input.readString()
            )
        }

        override fun newArray(size: Int): Array<ReplyTo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReplyTo> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Here flags is the destination Parcel and input holds the write flags.
     */
    override fun writeToParcel(flags: Parcel, input: Int) {
        // A leading 0/1 marker tells the reader whether an answer follows
        answer.let {
            if (it == null) {
                flags.writeInt(0)
            } else {
                flags.writeInt(1)
                answer!!.writeToParcel(flags, input)
            }
        }
        flags.writeString(answerIndex)
    }
}
