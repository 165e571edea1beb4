/*
 * Holds an ambassador screen response and converts it into AmbassadorUsecase.AmbassadorScreenData
 * through parseToLocalModel. The conversion rebuilds the profile with the ambassador image
 * attached and passes the text, gift, joined-friends and call-to-action fields through to the
 * screen data.
 */
package com.miretra.android.appdata.dto.response

import com.miretra.android.flow.common.AmbassadorUsecase
import com.miretra.android.lwcore.model.AmbassadorModel
import com.miretra.android.lwcore.model.UserProfileModel

data class AmbassadorDetailsResponse(
    var profile: UserProfileModel,
    val ambassadorProfileImage: String?,
    val profileText: String?,
    val title: String?,
    val subtitle: String?,
    val contentTitle: String?,
    val contentDetails: List<String?>?,
    val bottomText: String?,
    val friends: FriendsJoined? = null,
    val gift: Gift? = null,
    val cta1: Cta?,
    val cta2: Cta?
) {
    data class FriendsJoined(
        val friendProfiles: List<FriendJoined>,
        val title: String
    )

    data class FriendJoined(
        val userId: String,
        val profile: UserProfileModel
    )

    data class Gift(
        val text: String,
        val cta: Cta
    )

    fun parseToLocalModel(): AmbassadorUsecase.AmbassadorScreenData{
        /**
         * Only the first name, last name, image URL and userId of the incoming profile are passed
         * to the new model; a null ambassadorProfileImage becomes an empty imageURL.
         */
        val profile = UserProfileModel(
            firstName = this.profile.firstName,
            lastName = this.profile.lastName,
            profileImageURL = this.profile.profileImageURL,
            userId = this.profile.userId,
            ambassador = AmbassadorModel(
                imageURL = ambassadorProfileImage ?: ""
            )
        )
        /**
         * Null entries in contentDetails are dropped, so ["a", null, "b"] becomes ["a", "b"],
         * while a null list stays null; a null friends yields null for both joinedUsersTitle and
         * joinedUsers.
         */
        return AmbassadorUsecase.AmbassadorScreenData(
            title,
            profileText,
            profile,
            subtitle,
            contentTitle,
            contentDetails?.filterNotNull(),
            ambassadorGiftData = gift,
            bottomText,
            joinedUsersTitle = friends?.title,
            joinedUsers = friends?.friendProfiles,
            cta1 = cta1,
            cta2 = cta2
        )
    }
}
