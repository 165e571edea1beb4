/*
 * Holds a user's location (city, full and short country names, optional coordinates and optional
 * state) as a value that works with both kotlinx serialization and Android Parcels. Parceling is
 * written by hand, so each writeToParcel and its matching Creator.createFromParcel must handle the
 * fields in exactly the same order. A 0/1 int before the coordinates tells the reader whether two
 * doubles follow.
 */
package com.miretra.android.lwcommonui.model

import android.os.Parcel
import android.os.Parcelable

@kotlinx.serialization.Serializable
class UserLocationModel(
    val cityName: String,
    val countryFullName: String,
    val countryShortName: String,
    val latLong: LatLong? = null,
    val stateName:String? = null
): Parcelable {
    /**
     * The no-argument constructor gives three empty strings, with latLong and stateName left null.
     */
    constructor() : this("","","")
    @kotlinx.serialization.Serializable
    data class LatLong(
        val lat: Double,
        val long: Double
    ) : Parcelable {
        constructor() : this(0.0, 0.0)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(lat)
            parcel.writeDouble(long)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LatLong> = Creator()
        }

        class Creator : Parcelable.Creator<LatLong> {
            override fun createFromParcel(parcel: Parcel): LatLong {
                return LatLong(
                    parcel.readDouble(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<LatLong?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityName)
        parcel.writeString(countryFullName)
        parcel.writeString(countryShortName)
        // The flag lets the reader tell a missing latLong from a present one: null writes only 0,
        // while a present value writes 1 followed by lat and then long.
        if (latLong == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The nested write adds no header of its own, so LatLong's createFromParcel reads the
            // two doubles directly after the flag.
            latLong.writeToParcel(parcel, flags)
        }
        // stateName may be null and is written last, matching the final read in createFromParcel.
        parcel.writeString(stateName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLocationModel> = Creator()
    }

    class Creator : Parcelable.Creator<UserLocationModel> {
        override fun createFromParcel(parcel: Parcel): UserLocationModel {
            return UserLocationModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else LatLong.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserLocationModel?> {
            return arrayOfNulls(size)
        }
    }
}
