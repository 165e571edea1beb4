/*
 * Models a paged JSON response of users, read through Gson names, where each entry holds a
 * profile, an optional phone contact, a count of shared paths and remind flags. Entries serve as
 * markable list items and can travel through a Parcel, so writeToParcel and the Parcel constructor
 * must keep the same field order. Equality and hashing use userId alone, so two entries for one
 * user collapse into one in sets and maps.
 */
package com.miretra.android.appdata.dto.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.lwcore.model.ContactsModel
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.ui.common.state.UiProgressState as ProgressState
import app.model3.MarkableItem
import relationship.RelationShipActions.Action.RelationShipType

data class RelationShipModel(
    @SerializedName("result")
    val result: Result
) : BaseResponse() {
    data class Result(
        @SerializedName("total")
        val total: Int,
        @SerializedName("count")
        val count: Int,
        @SerializedName("data")
        val data: List<Data>
    ) {
        /**
         * One user row; the UI fields declared in the body sit outside the constructor, so copy()
         * resets them to their defaults.
         */
        data class Data(
            @SerializedName("userId")
            val userId: String,
            @SerializedName("profile")
            val profile: UserProfileModel,
            @SerializedName("phone")
            val phone: ContactsModel?,
            @SerializedName("paths_together")
            val pathsTogether: Int,
            @SerializedName("remind")
            var remind: Boolean,
            @SerializedName("remindStatus")
            val remindStatus: Boolean,
            var relationShipActionText: String = "Remind",
            var old: Boolean = true,
            val displayText: String?,
            val compliment: Int
        ) : MarkableItem, Parcelable {
            /**
             * Neither this, relationShipType nor isMarked is written to the Parcel, so an item
             * rebuilt from one starts at DEFAULT, REMIND and unmarked.
             */
            var uiProgressState: ProgressState = ProgressState.DEFAULT
            var relationShipType: RelationShipType = RelationShipType.REMIND
            /**
             * For userId "42" this yields "42_remind".
             */
            override val identity: String
                get() = "${userId}_remind"
            override var isMarked: Boolean = false

            /**
             * Reads fields in exactly the order writeToParcel writes them, and any nonzero int
             * comes back as true; the !! calls throw if userId, profile or relationShipActionText
             * was null.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readParcelable<UserProfileModel>(Data::class.java.classLoader)!!,
                parcel.readParcelable<ContactsModel>(Data::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt()
            ) {
            }

            // Items of the same user are equal, whatever their other fields.
            override fun equals(other: Any?): Boolean {
                return if (other is Data) {
                    userId == other.userId
                } else {
                    // Other must be a different object here, since it is not a Data, so the
                    // default identity check returns false.
                    super.equals(other)
                }
            }

            /**
             * Hashes only userId so that it stays consistent with equals.
             */
            override fun hashCode(): Int {
                return userId.hashCode()
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(userId)
                parcel.writeParcelable(profile, flags)
                parcel.writeParcelable(phone, flags)
                parcel.writeInt(pathsTogether)
                parcel.writeInt(if (remind) 1 else 0)
                parcel.writeInt(if (remindStatus) 1 else 0)
                parcel.writeString(relationShipActionText)
                parcel.writeInt(if (old) 1 else 0)
                parcel.writeString(displayText)
                parcel.writeInt(compliment)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel): Data {
                    return Data(parcel)
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }

        }
    }
}
