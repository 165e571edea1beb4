/*
 * Parcelable error detail with text fields, an optional ErrorCta and an optional PlaceHolder,
 * carried as the data of CommonErrorInfoModel. writeToParcel writes its seven fields in
 * declaration order, and the Parcel constructor reads them back in that same order, loading each
 * nested Parcelable with its own class loader.
 */
package com.lw.longwalkslibrary.model

import android.os.Parcel
import android.os.Parcelable

data class CommonErrorDetailModel(
    val description: String?,
    val cta: ErrorCta?,
    val label: String?,
    val imageURL: String?,
    val title: String?,
    val subTitle: String?,
    val placeHolder: PlaceHolder?
): Parcelable {
    /**
     * Reads must match writeToParcel exactly: description, cta, label, imageURL, title, subTitle,
     * placeHolder; swapping two string reads would silently swap their values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(ErrorCta::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(PlaceHolder::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeParcelable(cta, flags)
        parcel.writeString(label)
        parcel.writeString(imageURL)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeParcelable(placeHolder, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonErrorDetailModel> {
        override fun createFromParcel(parcel: Parcel): CommonErrorDetailModel {
            return CommonErrorDetailModel(parcel)
        }

        override fun newArray(size: Int): Array<CommonErrorDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
