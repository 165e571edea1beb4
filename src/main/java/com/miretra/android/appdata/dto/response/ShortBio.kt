/*
 * Holds a short bio text and an optional map of answers as an observable, Parcelable value so it
 * can be bound to views and passed through Android bundles. ShortBio writes its content string and
 * then the nested ShortBioAnswer, and its Parcel constructor reads them back in that order.
 * ShortBioAnswer stores its whole map as one Serializable entry.
 */
package com.miretra.android.appdata.dto.response

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable

data class ShortBio(var content: String? = null, var answers: ShortBioAnswer? = null) : BaseObservable(), Parcelable {
    /**
     * Reads must mirror writeToParcel: the string first, then the nested Parcelable, loaded with
     * ShortBioAnswer's class loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(ShortBioAnswer::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeParcelable(answers, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShortBio> {
        override fun createFromParcel(parcel: Parcel): ShortBio {
            return ShortBio(parcel)
        }

        override fun newArray(size: Int): Array<ShortBio?> {
            return arrayOfNulls(size)
        }
    }

    data class ShortBioAnswer(var text: HashMap<String, String>? = null) : Parcelable {
        /**
         * The map comes back as a plain Serializable and is cast unchecked, and a null map written
         * out reads back as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readSerializable() as HashMap<String, String>?
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(text)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShortBioAnswer> {
            override fun createFromParcel(parcel: Parcel): ShortBioAnswer {
                return ShortBioAnswer(parcel)
            }

            override fun newArray(size: Int): Array<ShortBioAnswer?> {
                return arrayOfNulls(size)
            }
        }

    }
}
