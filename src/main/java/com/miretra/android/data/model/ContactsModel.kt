/*
 * Holds a phone number as a country code, a national number and a display string, which Gson can
 * fill and Android can pass as a Parcelable. Gson accepts the national number under either the
 * nationalNumber or the national_number key.
 */
package com.miretra.android.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContactsModel (
    var countryCode:Int = 0

    ,@SerializedName(value = "nationalNumber", alternate =[  "national_number"])
    var nationalNumber:Long = 0L

    ,var numberString:String = ""
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(countryCode)
        parcel.writeLong(nationalNumber)
        parcel.writeString(numberString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATEOR {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactsModel> = object : Parcelable.Creator<ContactsModel> {
            override fun createFromParcel(parcel: Parcel): ContactsModel {
                // Reads in the same int, long, string order that writeToParcel writes; the !!
                // throws if the string read back is null.
                return ContactsModel(
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ContactsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
