/*
 * Holds the practice popup's image URL, description, title and Stats list, and flattens them into
 * an Android Parcel and back. writeToParcel and the Parcel constructor must read and write the
 * four fields in the same order, or the values land in the wrong fields.
 */
package com.miretra.android.appdata.dto.request.remoteConfig

import android.os.Parcel
import android.os.Parcelable

data class PracticePopupData(var imgUrl: String?, var description:String?, var title:String?, var stats: List<Stats>?) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(Stats)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imgUrl)
        parcel.writeString(description)
        parcel.writeString(title)
        // Written last because the constructor reads it last with createTypedArrayList; a null
        // list is written as a marker and reads back as null.
        parcel.writeTypedList(stats)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PracticePopupData?> {
        override fun createFromParcel(parcel: Parcel): PracticePopupData? {
            return PracticePopupData(parcel)
        }

        override fun newArray(size: Int): Array<PracticePopupData?> {
            return arrayOfNulls(size)
        }
    }

}
