/*
 * Packs a card to be sent, made of a type tag, an optional title and a nested CardDetail, into an
 * Android Parcel so it can pass between components. Each class writes its fields in writeToParcel
 * and reads them back in its Parcel constructor in the same order. Its CREATOR companion lets
 * Android rebuild instances from that parcel.
 */
package com.miretra.android.appdata.dto.response.mycards

import android.os.Parcel
import android.os.Parcelable

data class SendCardCommonModel(
    val type: String,
    var title:String? = null,
    val card: CardDetail
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order of type, title, card; reading in any other order
     * would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readParcelable(CardDetail::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeParcelable(card, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class CardDetail(
        val weeklyCardId:String? = null,
        val content:String
    ):Parcelable{
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(weeklyCardId)
            parcel.writeString(content)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CardDetail> {
            override fun createFromParcel(parcel: Parcel): CardDetail {
                return CardDetail(parcel)
            }

            override fun newArray(size: Int): Array<CardDetail?> {
                return arrayOfNulls(size)
            }
        }

    }


    companion object CREATOR : Parcelable.Creator<SendCardCommonModel> {
        override fun createFromParcel(parcel: Parcel): SendCardCommonModel {
            return SendCardCommonModel(parcel)
        }

        override fun newArray(size: Int): Array<SendCardCommonModel?> {
            return arrayOfNulls(size)
        }
    }
}
