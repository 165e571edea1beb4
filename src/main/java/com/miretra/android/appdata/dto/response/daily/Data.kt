/*
 * Holds three optional string fields that kotlinx.serialization can decode and that Android can
 * pass between components as a Parcelable, written and read by hand.
 */
package com.miretra.android.appdata.dto.response.daily

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val id: String? = null,
    val subSectionId: String? = null,
    val type: String? = null,
) : Parcelable {

    /**
     * Fields are written in id, subSectionId, type order, and createFromParcel reads them back in
     * that same order, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(subSectionId)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
