/*
 * Represents a contact with optional id, name and number plus a flag, written to and rebuilt from
 * a Parcel field by field.
 */
package com.miretra.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class ContactModel(
    var id: String?,
    var name: String?,
    var number: String?,
    var isLongWalkUser: Boolean
) : Parcelable {
    constructor() : this(null, null, null, false)

    /**
     * Reads in write order; the flag comes back true only when the stored int is exactly 1.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(number)
        dest.writeInt((if (isLongWalkUser) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ContactModel> =
            object : Parcelable.Creator<ContactModel> {
                override fun createFromParcel(source: Parcel): ContactModel =
                    ContactModel(source)

                override fun newArray(size: Int): Array<ContactModel?> = arrayOfNulls(size)
            }
    }
}
