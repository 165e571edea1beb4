/*
 * Holds a user's profile and makes it Parcelable by hand. writeToParcel writes the fields in a
 * fixed order, and Creator reads them back in that same order, so the two must change together.
 */
package com.miretra.android.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.miretra.android.data.model.user.AmbassadorModel
import java.util.TimeZone

data class UserProfileModel(
    var dateOfBirth: Double? = null,
    var firstName: String = "",
    var gender: String = "",
    var lastName: String = "",
    var profileImageURL: String = "",
    val timezone: String = TimeZone.getDefault().id,
    val ambassador: AmbassadorModel? = null,
    val mobileNumber: String? = null,
    val userId: String? = null,
) : Parcelable {

    /**
     * With an empty lastName this ends in a space, e.g. "Ann ".
     */
    val fullName: String
        get() = "$firstName $lastName"

    /**
     * Ann Lee gives "AL", an empty firstName with Lee gives "L", and both names empty give "".
     */
    val initials: String
        get() = StringBuilder().apply {
            if (firstName.isNotEmpty()) append(firstName[0])
            if (lastName.isNotEmpty()) append(lastName[0])
        }.toString()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1/0 flag before dateOfBirth and ambassador tells the reader whether a value follows.
        dateOfBirth?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(firstName)
        parcel.writeString(gender)
        parcel.writeString(lastName)
        parcel.writeString(profileImageURL)
        parcel.writeString(timezone)
        ambassador?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(mobileNumber)
        parcel.writeString(userId)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<UserProfileModel> {
        /**
         * The five String reads use !!, which holds for parcels from writeToParcel; a null there
         * throws.
         */
        override fun createFromParcel(parcel: Parcel) = UserProfileModel(
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcelableCreator<AmbassadorModel>().createFromParcel(
                parcel
            ),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<UserProfileModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
