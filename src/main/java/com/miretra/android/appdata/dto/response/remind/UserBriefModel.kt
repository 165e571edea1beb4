/*
 * Holds the serializable summary of another user's profile: contact, profile, relation, privacy
 * settings, call-to-action menus, banners, direct-message state and special notes. Privacy groups
 * one small settings object per feature inside it.
 */
package com.miretra.android.appdata.dto.response.remind

import com.google.gson.annotations.SerializedName
import com.miretra.android.appdata.dto.profile.Cta
import com.miretra.android.appdata.dto.profile.FollowRequestResponseDTO
import com.miretra.android.appdata.dto.profile.FollowersReponseDTO
import com.miretra.android.appdata.dto.response.OtherUserDetailsModel
import com.miretra.android.data.model.user.getUserDetail.DmIconInfo
import com.miretra.android.data.model.user.getUserDetail.GetUserDetailResult
import com.miretra.android.lwcommonui.model.followNote.SpecialNoteData
import com.miretra.android.lwcore.model.ContactsModel
import com.miretra.android.lwcore.model.ProfileStreak
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.sendnote.data.model.ReceivedSpecialNoteModel
import kotlinx.serialization.Serializable

@Serializable
data class UserBriefModel(
    val phone: ContactsModel?,
    val profile: UserProfileModel,
    val userId: String,
    val relation: String,
    val hide : Boolean,
    val shortBio : OtherUserDetailsModel.Result.Data.User.ShortBio?,
    val streak : ProfileStreak? = null,
    val blockedByMe: Boolean? = false,
    val profileState: String? = null,
    val cta: Cta? = null,
    val followedBy: FollowersReponseDTO?  = null,
    val followRequest: FollowRequestResponseDTO? = null,
    val otherUserProfileMenu: List<Cta>? = null,
    val privacy: Privacy? = null,
    @SerializedName(value = "dmIconInfo")
    val dmIconInfo: DmIconInfo?=null,
    var dmRequestState: String? = "NA",
    val topBanner: List<GetUserDetailResult.Data.ProfileBannerImage>? = null,
    val interest: List<Int>?,
    val loveMatchBanner: LoveMatchBannerModel?,
    val specialNoteData: SpecialNoteData? = null,
    var receivedSpecialNoteData: ReceivedSpecialNoteModel? = null
) {
    // Serialized, but kept out of equals, hashCode, toString and copy
    var isAppWideUpdateEnabled: Boolean = false

    /**
     * Every section defaults to null, so a partial or empty privacy object still decodes; {}
     * yields all nulls.
     */
    @Serializable
    data class Privacy(
        val account: Account? = null,
        val comments: Comments? = null,
        val dmToggle: DmToggle? = null,
        val location: Location? = null,
        val mentions: Mentions? = null
    ) {
        /**
         * Account stores a String type, while the other sections store an Int state.
         */
        @Serializable
        data class Account(
            val type: String? = null
        )

        @Serializable
        data class Comments(
            val state: Int? = null
        )

        /**
         * Besides state, updateVia records a String alongside the toggle.
         */
        @Serializable
        data class DmToggle(
            val state: Int? = null,
            val updateVia: String? = null
        )

        @Serializable
        data class Location(
            val state: Int? = null
        )

        @Serializable
        data class Mentions(
            val state: Int? = null
        )
    }

}
