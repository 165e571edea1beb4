/*
 * Carries a week's theme text, image URL, title, Quote2 and two flags, and can be passed between
 * Android components as a Parcelable.
 */
package com.miretra.android.appdata.dto.response.weeklyHeader

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import app.config2.Quote as Quote2

data class WeekTheme(
    @SerializedName("content")
    val content: String,

    @SerializedName("imageURL")
    val imageUrl: String,

    @SerializedName("title")
    val title: String,

    val newUpdate: Boolean = false,

    val quote: Quote2,

    val imagePresent: Boolean
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; any nonzero int becomes true,
     * and a null string or quote throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readParcelable(WeekTheme::class.java.classLoader)!!,
        parcel.readInt() != 0
    )

    /**
     * Booleans go out as 1 or 0, and quote is written as a nested Parcelable.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(content)
            writeString(imageUrl)
            writeString(title)
            writeInt(if (newUpdate) 1 else 0)
            writeParcelable(quote, flags)
            writeInt(if (imagePresent) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds this companion by the name CREATOR to rebuild instances; newArray returns a
     * null-filled array.
     */
    companion object CREATOR : Parcelable.Creator<WeekTheme> {
        override fun createFromParcel(parcel: Parcel): WeekTheme = WeekTheme(parcel)
        override fun newArray(size: Int): Array<WeekTheme?> = arrayOfNulls(size)
    }
}
