/*
 * Holds a user's profile as a data-binding observable that can be sent both through kotlinx
 * serialization and through an Android Parcel. The derived getters build initials and display text
 * from the first and last name. writeToParcel and CREATOR.createFromParcel must handle the fields
 * in the same order. Adding, removing or reordering a field means changing both together.
 * setProfileImgUrl changes the image URL and notifies bound views, while setUserLocation replaces
 * the location without any notification.
 */
package com.miretra.android.lwcore.model

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import binding.BR
import com.miretra.android.lwcommonui.model.UserLocationModel
import com.miretra.android.lwcore.model.AmbassadorModel.PopUp.Cta
import java.util.TimeZone
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

/**
 * When no timezone is passed, it takes the device's default time zone ID at construction.
 */
@Serializable
data class UserProfileModel(

    var dateOfBirth: Double? = null,

    var firstName: String = "",

    var gender: String = "",

    var lastName: String = "",

    var profileImageURL: String = "",

    val timezone: String = TimeZone.getDefault().id,

    var ambassador: AmbassadorModel? = null,

    val mobileNumber: String? = null,

    val userId: String? = null,

    val description: String? = null,

    val title: String? = null,

    val isPublicProfile: Boolean? = null,

    val showAmbassadorPopup: Boolean? = false,

    val isEligibleAmbassador: Boolean? = false,

    val eligibleForLocation: Boolean? = false,

    val ambassadorCta: Cta? = null,

    var location: UserLocationModel? = null,

    var dob: String? = null,
    var ageLabel: String? = null,
    var dobLabel: String? = null,
    var genderId: Int? = null,
) : BaseObservable(), Parcelable {

    /**
     * Returns the first character of firstName as a string, or an empty string when firstName is
     * empty; "Ana" gives "A".
     */
    val firstNameInitial: String
        get() {
            return if (firstName.isNotEmpty()) {
                firstName[0].toString()
            } else {
                ""
            }
        }

    /**
     * Builds up to two characters from the first letters of each name; "Ana" and "Lee" give "AL",
     * an empty lastName gives "A", and both empty give "".
     */
    val initials: String
        get() {
            val sb = StringBuilder()
            if (firstName.isNotEmpty()) {
                sb.append(firstName[0])
            }
            if (lastName.isNotEmpty()) {
                sb.append(lastName[0])
            }
            return sb.toString()
        }

    val displayName: String
        get() = "@" + fullName

    /**
     * The space is always present, so an empty lastName gives "Ana " and two empty names give a
     * single space.
     */
    val fullName: String
        get() = "$firstName $lastName"

    /**
     * Each nullable number, boolean or nested model is written as an int flag, 0 for null or 1 for
     * present, followed by the value only when present. createFromParcel checks the same flags to
     * decide whether to read a value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      if (dateOfBirth == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeDouble(dateOfBirth!!)
      }
      writeString(firstName)
      writeString(gender)
      writeString(lastName)
      writeString(profileImageURL)
      writeString(timezone)
      if (ambassador == null) {
        writeInt(0)
      } else {
        writeInt(1)
        ambassador!!.writeToParcel(parcel, flags)
      }
      writeString(mobileNumber)
      writeString(userId)
      writeString(description)
      writeString(title)
      if (isPublicProfile == null) {
        writeInt(0)
      } else {
        writeInt(1)
        // After the presence flag, the boolean itself is stored as 1 or 0; createFromParcel turns
        // any nonzero int back into true.
        writeInt(if (isPublicProfile == true) 1 else 0)
      }
      if (showAmbassadorPopup == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(if (showAmbassadorPopup == true) 1 else 0)
      }
      if (isEligibleAmbassador == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(if (isEligibleAmbassador == true) 1 else 0)
      }
      if (eligibleForLocation == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(if (eligibleForLocation == true) 1 else 0)
      }
      if (ambassadorCta == null) {
        writeInt(0)
      } else {
        writeInt(1)
        ambassadorCta!!.writeToParcel(parcel, flags)
      }
      // The location has no separate flag because writeParcelable encodes null itself; it is read
      // back with readParcelable using this class's class loader.
      writeParcelable(location, flags)
      writeString(dob)
      writeString(ageLabel)
      writeString(dobLabel)
      if (genderId == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(genderId!!)
      }
    }
  }

    override fun describeContents(): Int {
        return 0
    }

    fun setProfileImgUrl(url: String) {
        this.profileImageURL = url
        // Notifying with BR.profileImageURL refreshes views bound to that property; assigning
        // profileImageURL directly does not.
        notifyPropertyChanged(BR.profileImageURL)
    }
      fun setUserLocation( location: UserLocationModel?) {
        this.location = location
    }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UserProfileModel> = object : Parcelable.Creator<UserProfileModel> {
      override fun createFromParcel(parcel: Parcel): UserProfileModel {
        // The arguments are positional, so they must follow both the constructor order and the
        // write order. The non-null string fields can be read with !! because writeToParcel always
        // writes them from non-null properties.
        return UserProfileModel(
          if (parcel.readInt() == 0) null else parcel.readDouble(),
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          if (parcel.readInt() == 0) null else parcelableCreator<AmbassadorModel>().createFromParcel(parcel),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          if (parcel.readInt() == 0) null else parcelableCreator<Cta>().createFromParcel(parcel),
          parcel.readParcelable(UserProfileModel::class.java.classLoader),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readInt()
        )
      }

      // Returns an array of the requested size filled with nulls, as Parcelable.Creator requires.
      override fun newArray(parcelSize: Int): Array<UserProfileModel?> {
        return arrayOfNulls(parcelSize)
      }
    }
  }
}
