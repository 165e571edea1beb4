/*
 * Carries two nullable strings, text and icon, through an Android Parcel, where writeToParcel and
 * Creator must keep the same field order.
 */
package com.miretra.android.appdata.dto

import android.os.Parcel
import android.os.Parcelable

data class WelcomeData(
    val text: String?,
    val icon: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(icon)
    }

    class Creator : Parcelable.Creator<WelcomeData> {
        override fun createFromParcel(parcel: Parcel): WelcomeData {
            // Reads text first and then icon; changing either side's order would swap the two
            // values.
            return WelcomeData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<WelcomeData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelcomeData> = Creator()
    }

}
