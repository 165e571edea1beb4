/*
 * Parcels a WelcomeInfoResponse3_0 by delegating both directions to it: writing calls its
 * writeToParcel, and reading calls its CREATOR, so the wrapper adds no data of its own.
 */
package com.miretra.android.appdata.dto

import android.os.Parcel
import android.os.Parcelable

data class WelcomeInfo3_0(
    val response: WelcomeInfoResponse3_0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // No wrapper header is written, so this parcel reads back like a bare response.
        response.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<WelcomeInfo3_0> {
        override fun createFromParcel(parcel: Parcel): WelcomeInfo3_0 =
            WelcomeInfo3_0(WelcomeInfoResponse3_0.CREATOR.createFromParcel(parcel))

        override fun newArray(count: Int): Array<WelcomeInfo3_0?> = arrayOfNulls(count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelcomeInfo3_0> = Creator()
    }

}
