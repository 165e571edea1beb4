/*
 * Holds a user's detail payload as one data object: contacts, profile, bio, relation, privacy,
 * follower and following counts with their display strings, optional reactions and DM icon info,
 * age and gender preferences, banners and interests.
 */
package com.miretra.android.data.model.user.getUserDetail

import com.miretra.android.appdata.dto.response.ShortBio
import com.miretra.android.appdata.dto.response.daily.EmojiData
import com.miretra.android.lwcore.model.ContactsModel
import com.miretra.android.lwcore.model.UserProfileModel
import kotlinx.serialization.Serializable

data class GetUserDetailResult(val data: Data) {
    /**
     * profile, shortBio, privacy and topBanner are var and can be reassigned after construction.
     * Omitted defaulted fields become null, "NA" for dmRequestState, or true for isAgeMatter.
     */
    data class Data(
        val phone: ContactsModel,
        var profile: UserProfileModel,
        val userId: String,
        var shortBio: ShortBio,
        val relation: String,
        val hide: Boolean,
        val compliment: Boolean,
        var privacy: Privacy,
        val followerCount: Int,
        val followingCount: Int,
        val followerCountString: String,
        val followingCountString: String,
        val reactions: Reactions? = null,
        val dmIconInfo: DmIconInfo? = null,
        val dmRequestState: String? = "NA",
        val isAgeMatter: Boolean? = true,
        val preferredAgeRange: PreferredAgeRange,
        val genderPreference: Int,
        var topBanner: List<ProfileBannerImage>? = null,
        val interest: List<Int>?,
        val showInviteCard: Boolean
    ){
        data class Listener(
            val profile: UserProfileModel? = null,
            val userId: String? = ""
        )
        data class Reactions(
            val emoji: List<EmojiData>,
            val reactionCount: Int,
            val text: String,
            val userCount: Int
        )
        data class PreferredAgeRange(
            val minAge: Int,
            val maxAge: Int
        )
        @Serializable
        data class ProfileBannerImage(
            val url: String
        )
    }
}
