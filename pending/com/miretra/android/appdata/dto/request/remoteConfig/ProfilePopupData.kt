/*
 * Holds a profile popup's title, a list of Step items and two button labels, and moves them
 * through an Android Parcel. Gson fills it from JSON, and the Parcel constructor reads fields in
 * the order writeToParcel wrote them.
 */
package com.miretra.android.appdata.dto.request.remoteConfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfilePopupData(
    val title:String,
    @SerializedName("steps") val data: List<Step>,
    @SerializedName("temp_cta_text") val tempCta:String ,
    @SerializedName("cta_text") val cta:String? ) : Parcelable{
    /**
     * The !! on title, steps and tempCta throws NullPointerException if any was written as null;
     * only cta may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createTypedArrayList(Step)!!,
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeTypedList(data)
        parcel.writeString(tempCta)
        parcel.writeString(cta)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfilePopupData?> {
        override fun createFromParcel(parcel: Parcel): ProfilePopupData? {
            return ProfilePopupData(parcel)
        }

        override fun newArray(size: Int): Array<ProfilePopupData?> {
            return arrayOfNulls(size)
        }
    }

}
