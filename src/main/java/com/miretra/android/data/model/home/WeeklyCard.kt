package com.miretra.android.data.model.home

import android.os.Parcel
import android.os.Parcelable

/**
 * A weekly fill-in card: its id and its path text (blanks marked in content). Handed to the send
 * card screens as the "weeklyCardContent" extra.
 */
data class WeeklyCard(
    val weeklyCardId: String? = null,
    val content: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(weeklyCardId)
        parcel.writeString(content)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WeeklyCard> {
        override fun createFromParcel(parcel: Parcel): WeeklyCard = WeeklyCard(parcel)

        override fun newArray(size: Int): Array<WeeklyCard?> = arrayOfNulls(size)
    }
}
