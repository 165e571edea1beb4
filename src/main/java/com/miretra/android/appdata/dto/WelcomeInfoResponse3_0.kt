/*
 * Writes a title, subtitle, CtaNew and WelcomeData list into an Android Parcel and rebuilds them
 * from one. CREATOR hands each parcel to the secondary constructor, which must read fields in the
 * same order that writeToParcel writes them.
 */
package com.miretra.android.appdata.dto

import android.os.Parcel
import android.os.Parcelable
import com.miretra.android.lwcore.model.CtaNew

data class WelcomeInfoResponse3_0(val title: String?, val subTitle: String?, val cta: CtaNew, val data: List<WelcomeData>): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<CtaNew>(WelcomeInfoResponse3_0::class.java.classLoader) as CtaNew,
        mutableListOf<WelcomeData>().apply{
            // The count is read once, before any items, so a stored count of 3 gives three
            // createFromParcel calls in a row.
            for (i in 0 until parcel.readInt()) {
                this.add(WelcomeData.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subTitle)
        out.writeParcelable(cta, flags)
        // The size goes ahead of the items so the reader knows how many to read; an empty list
        // writes only 0.
        out.writeInt(data.size)
        data.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WelcomeInfoResponse3_0> {
        override fun createFromParcel(parcel: Parcel): WelcomeInfoResponse3_0 {
            return WelcomeInfoResponse3_0(parcel)
        }

        override fun newArray(size: Int): Array<WelcomeInfoResponse3_0?> {
            return arrayOfNulls(size)
        }
    }
}
