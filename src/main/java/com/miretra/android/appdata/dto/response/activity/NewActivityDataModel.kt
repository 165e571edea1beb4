/*
 * Models one activity section received as JSON and read with Gson: a typed, titled section with
 * its FeedActivity entries, a ButtonedCard, and a current flag. The nested Data class holds the
 * details of one answer, reaction, reply or compliment, and the user it belongs to.
 */
package com.miretra.android.appdata.dto.response.activity

import com.google.gson.annotations.SerializedName
import com.miretra.android.appdata.dto.response.OtherUserDetailsModel
import com.miretra.android.appdata.dto.response.daily.ClubInfoModel

/**
 * Two property names differ from their JSON keys: listOfActivity is read from "activity" and
 * buttonedCard from "data", so renaming a property leaves parsing intact but changing a key string
 * does not.
 */
data class NewActivityDataModel(
    @SerializedName("type")
    val type: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("activity")
    val listOfActivity: List<FeedActivity>,
    @SerializedName("data")
    val buttonedCard: ButtonedCard,
    @SerializedName("current")
    val current: Boolean
){

    data class Data (
        @SerializedName("isJoined")
        val isJoined: Boolean?,
        @SerializedName("answerId")
        val answerId: String,
        @SerializedName("answerType")
        val answerType: String,
        @SerializedName("user")
        val user: OtherUserDetailsModel.Result.Data.User,
        @SerializedName("reactionId")
        val reactionId: String? = "",
        @SerializedName("replyId")
        val replyId: String? = "",
        @SerializedName("privacy")
        val privacy: String = "",
        @SerializedName("complimentType")
        val complimentType: String? = null,
        @SerializedName("complimentId")
        val complimentId: String? = null,
        val groupId: String? = null,
        @SerializedName("customGroupId")
        val customGroupId: String? = null,
        val sectionId: String? = null,
        val subSectionId: String? = null,
        val date: String? = null,

        var clubId: String? = null,
        @SerializedName("cta")
        var cta: CTA? = null,
        @SerializedName("navigateTo")
        var navigateTo: String? = null,
        @SerializedName("club")
        var club: ClubInfoModel? = null

    )

}
