/*
 * Wraps a list of AdapterParams with an optional label so it can travel in a Parcel, also carrying
 * a private index and selected flag. The secondary constructor rebuilds an instance from a Parcel
 * in exactly the order writeToParcel writes it, and CREATOR is the entry point Android uses to
 * unparcel it.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import app.location.AdapterParams

class AdapterParamsHolder(
    val params: ArrayList<AdapterParams>,
    private val label: String?
) : Parcelable {
    private var index = 0
    private var selected: Boolean = false
    /**
     * Reads must mirror writeToParcel's order (list, label, index, selected byte), or later fields
     * read the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readArrayList(AdapterParams::class.java.getClassLoader()) as ArrayList<AdapterParams>,
        parcel.readString()) {
        index = parcel.readInt()
        // The flag is stored as one byte, 1 or 0, and any nonzero byte reads back as true.
        selected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(params)
        parcel.writeString(label)
        parcel.writeInt(index)
        parcel.writeByte(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdapterParamsHolder> {
        override fun createFromParcel(parcel: Parcel): AdapterParamsHolder {
            return AdapterParamsHolder(parcel)
        }

        override fun newArray(size: Int): Array<AdapterParamsHolder?> {
            return arrayOfNulls(size)
        }
    }
}
