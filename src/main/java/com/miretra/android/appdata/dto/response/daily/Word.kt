/*
 * Holds a word with its language and meaning, and writes it into an Android Parcel and reads it
 * back as three strings.
 */
package com.miretra.android.appdata.dto.response.daily

import android.os.Parcel
import android.os.Parcelable

open class Word(val language: String = "",
                val meaning: String = "",
                val word:String = "") : Parcelable {

    /**
     * The write order here must match the read order in Creator.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            it.writeString(language)
            it.writeString(meaning)
            it.writeString(word)
        }
    }

    class Creator : Parcelable.Creator<Word> {
        override fun createFromParcel(parcel: Parcel): Word {
            val lang = parcel.readString()
            val mng = parcel.readString()
            val wd = parcel.readString()
            // Null strings read from the parcel become empty, like the constructor defaults.
            return Word(lang ?: "", mng ?: "", wd ?: "")
        }
        override fun newArray(size: Int): Array<Word?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Word> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }
}
