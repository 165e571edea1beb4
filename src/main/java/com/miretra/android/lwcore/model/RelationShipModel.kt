/*
 * Gson-mapped response holding a page of relations: result carries total, count and a list of Data
 * entries, one per related user. Each entry has a profile, an optional phone contact, the number
 * of paths together and reminder flags. Data is Parcelable so entries can travel in a Parcel, and
 * it adds UI-only fields for action text and progress state.
 */
package com.miretra.android.lwcore.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.miretra.android.longwalksnetwork.model.BaseResponse
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.image.UploadStatus

data class RelationShipModel(@SerializedName("result") val result: Result) : BaseResponse() {

    data class Result(
        @SerializedName("total") val total: Int,
        @SerializedName("count") val count: Int,
        @SerializedName("data") val data: List<Data>
    ) {

        @Parcelize
        data class Data(
            @SerializedName("userId") val userId: String,
            @SerializedName("profile") val profile: UserProfileModel,
            @SerializedName("phone") val phone: ContactsModel?,
            @SerializedName("paths_together") val pathsTogether: Int,
            @SerializedName("remind") var remind: Boolean,
            @SerializedName("remindStatus") val remindStatus: Boolean,
            var relationShipActionText: String = "Remind",
            var old: Boolean = true,
            val displayText: String?,
            val compliment: Int
        ) : Parcelable {

            /**
             * This is declared outside the constructor and marked ignored, so it is not written to
             * the Parcel and reads back as DEFAULT after unparceling.
             */
            @IgnoredOnParcel
            var uiProgressState: UploadStatus = UploadStatus.DEFAULT

            // Two entries are the same relation when they refer to the same user
            override fun equals(other: Any?): Boolean {
                if (other is Data) {
                    return userId == other.userId
                }
                return super.equals(other)
            }

            /**
             * This hashes only userId to match equals, so sets and maps hold one entry per user.
             */
            override fun hashCode(): Int {
                return userId.hashCode()
            }
        }
    }
}
