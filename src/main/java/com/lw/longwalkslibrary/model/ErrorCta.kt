/*
 * Parcelable call-to-action for an error, holding a label, a type and an optional Action;
 * CommonErrorDetailModel nests it as its cta.
 */
package com.lw.longwalkslibrary.model

import android.os.Parcel
import android.os.Parcelable

data class ErrorCta(
    val label: String?,
    val type: String?,
    val action: Action?
): Parcelable {
    /**
     * Reads label, type, then action, mirroring writeToParcel; the Action is rebuilt with Action's
     * class loader, and a null written for it comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Action::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(type)
        parcel.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorCta> {
        override fun createFromParcel(parcel: Parcel): ErrorCta {
            return ErrorCta(parcel)
        }

        override fun newArray(size: Int): Array<ErrorCta?> {
            return arrayOfNulls(size)
        }
    }
}
