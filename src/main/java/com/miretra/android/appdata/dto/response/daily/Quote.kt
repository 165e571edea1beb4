/*
 * Carries an author and a quote and can be sent through a Parcel; writeToParcel and
 * createFromParcel must keep the same field order, author then quote.
 */
package com.miretra.android.appdata.dto.response.daily

import android.os.Parcel
import android.os.Parcelable

data class Quote(val author: String, val quote: String): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(author)
        parcel.writeString(quote)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Quote> {
        override fun createFromParcel(parcel: Parcel): Quote {
            // Reads in write order; a null string read from the parcel throws here.
            return Quote(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Quote?> {
            return arrayOfNulls(size)
        }
    }
}
