/*
 * Describes a JSON response as nested data classes, with each field mapped through its Gson
 * SerializedName key. The top level extends BaseResponse and wraps a Result holding a relationship
 * string, a hide flag and a Data block. Data holds the user, a remind flag, a page of activity,
 * public answers and an optional birthday entry.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import com.miretra.android.appdata.dto.response.activity.FeedActivity
import com.miretra.android.data.model.home.BirthdayWishModel
import com.miretra.android.data.model.home.MireTraEntity
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.lwcore.model.Answers
import com.miretra.android.lwcore.model.ContactsModel
import com.miretra.android.lwcore.model.UserProfileModel
import kotlinx.serialization.Serializable

/**
 * Gson fills fields without Kotlin's null checks, so a missing "result" key leaves this non-null
 * property null at runtime.
 */
data class OtherUserDetailsModel(
    @SerializedName("result")
    val result: Result
) : BaseResponse() {

    data class Result(
        @SerializedName("relationship")
        val relationship: String,
        @SerializedName("hide")
        val hide : Boolean,
        @SerializedName("data")
        val data: Data
    ) {

        /**
         * The JSON key "birthday" maps to birthdayData, and its null default covers calls made
         * from Kotlin.
         */
        data class Data(
            @SerializedName("user")
            val user: User,
            @SerializedName("remindStatus")
            val remindStatus : Boolean,
            @SerializedName("activity")
            val activity: Activity,
            @SerializedName("publicAnswers")
            val publicAnswers: PublicAnswers,
            @SerializedName("birthday")
            val birthdayData: BirthdayWishModel? = null
        ) {

            /**
             * The key "paths_together" maps to pathsTogether, and userProfile is the only var
             * here, so it can change after parsing.
             */
            data class User(
                @SerializedName("userId")
                val userId : String,
                @SerializedName("profile")
                val profile: UserProfileModel,
                @SerializedName("phone")
                val phone : ContactsModel?,
                @SerializedName("shortBio")
                val shortBio: ShortBio?,
                @SerializedName("paths_together")
                val pathsTogether : Int,
                @SerializedName("userProfile")
                var userProfile : Boolean,
            ) {

                /**
                 * kotlinx serialization reads the property names, which match the Gson keys, so
                 * both give the same JSON shape.
                 */
                @Serializable
                data class ShortBio(
                    @SerializedName("answers")
                    val answers: Answers?,
                    @SerializedName("content")
                    val content: String
                )

            }

            /**
             * Nothing here checks count against data.size.
             */
            data class Activity(
                @SerializedName("total")
                val total: Int,
                @SerializedName("count")
                val count: Int,
                @SerializedName("data")
                val data: List<FeedActivity>
            )

            data class PublicAnswers(
                @SerializedName("total")
                val total: Int,
                @SerializedName("count")
                val count: Int,
                @SerializedName("data")
                val data: List<MireTraEntity>
            )
        }
    }
}
