/*
 * Converts a user profile update request to and from an Android Parcel by hand, so it can be
 * passed between components. The write method and the nested Creator must handle the same fields
 * in the same order, because a Parcel holds values by position and not by name. Each nullable
 * number, boolean or nested ambassador object is stored as an int presence flag (0 for null, 1 for
 * present), followed by its value only when present. Strings are written directly, and the
 * location is written as a self-describing Parcelable. The static CREATOR field exposes the
 * Creator so Android can rebuild instances.
 */
package com.miretra.android.lwcore.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.miretra.android.lwcommonui.model.UserLocationModel

/**
 * The three defaults showAmbassadorPopup, isEligibleAmbassador and eligibleForLocation are false
 * rather than null, so a default instance writes flag 1 and value 0 for each of them.
 */
data class UserProfileUpdateRequestModel(
    var dateOfBirth: Double? = null,
    var firstName: String? = null,
    var gender: String? = null,
    var lastName: String? = null,
    var profileImageURL: String? = null,
    var ambassador: AmbassadorModel? = null,
    val mobileNumber: String? = null,
    val userId: String? = null,
    val description: String? = null,
    val title: String? = null,
    val isPublicProfile: Boolean? = null,
    val showAmbassadorPopup: Boolean? = false,
    val isEligibleAmbassador: Boolean? = false,
    val eligibleForLocation: Boolean? = false,
    val ambassadorCta: AmbassadorModel.PopUp.Cta? = null,
    var location: UserLocationModel? = null,
    var dob: String? = null,
    var ageLabel: String? = null,
    var dobLabel: String? = null,
    var genderId: Int? = null,
) : Parcelable {
    /**
     * Returning 0 tells Android that the written contents contain no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This sequence is a contract with createFromParcel: adding, removing or reordering a write
     * needs the same change on the read side, or every later read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (dateOfBirth == null) {
                writeInt(0)
            } else {
                writeInt(1)
                dateOfBirth?.let {
                    writeDouble(it)
                }
            }

            writeString(firstName)
            writeString(gender)
            writeString(lastName)
            writeString(profileImageURL)

            // The ambassador is written inline, without its class name, so the reader must rebuild
            // it with the AmbassadorModel creator specifically.
            if (ambassador == null) {
                writeInt(0)
            } else {
                writeInt(1)
                ambassador?.writeToParcel(parcel, flags)
            }
            writeString(mobileNumber)
            writeString(userId)
            writeString(description)
            writeString(title)

            // For example, false is written as 1, 0 and null as a single 0, so null and false stay
            // distinct after a round trip.
            if (isPublicProfile == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isPublicProfile) 1 else 0)
            }

            if (showAmbassadorPopup == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (showAmbassadorPopup) 1 else 0)
            }

            if (isEligibleAmbassador == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isEligibleAmbassador) 1 else 0)
            }

            if (eligibleForLocation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (eligibleForLocation) 1 else 0)
            }

            if (ambassadorCta == null) {
                writeInt(0)
            } else {
                writeInt(1)
                ambassadorCta?.writeToParcel(this, flags)
            }

            // writeParcelable also records the class name and accepts null, so this field needs no
            // separate presence flag.
            writeParcelable(location, flags)
            writeString(dob)
            writeString(ageLabel)
            writeString(dobLabel)

            // For example, genderId 5 is written as 1, 5, while null is written as 0 alone.
            if (genderId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                genderId?.let {
                    writeInt(it)
                }
            }
        }
    }

    /**
     * Reads the values positionally as constructor arguments in declaration order. Each presence
     * flag is read before its value, which consumes exactly the ints that were written.
     */
    class Creator : Parcelable.Creator<UserProfileUpdateRequestModel> {
        override fun createFromParcel(parcel: Parcel): UserProfileUpdateRequestModel {
            return UserProfileUpdateRequestModel(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },

                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),

                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<AmbassadorModel>().createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),

                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Any nonzero stored int becomes true.
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<AmbassadorModel.PopUp.Cta>().createFromParcel(parcel)
                },
                parcel.readParcelable(UserProfileUpdateRequestModel::class.java.classLoader),

                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
            )
        }

        /**
         * Creates an array of nulls of the requested size, which Android fills when it unparcels
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<UserProfileUpdateRequestModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfileUpdateRequestModel> = Creator()
    }
}
