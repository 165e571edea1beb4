/*
 * Holds a phone number as a country code, a national number and its text form. It can be
 * serialized by kotlinx, Gson and Android parcels, and Gson also accepts the key national_number.
 */
package com.miretra.android.lwcore.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ContactsModel(
    var countryCode: Int = 0,
    @SerializedName(value = "nationalNumber", alternate = ["national_number"])
    var nationalNumber: Long = 0,
    var numberString: String = ""
) : Parcelable
