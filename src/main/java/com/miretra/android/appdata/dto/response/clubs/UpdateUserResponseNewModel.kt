/*
 * Models a user-update response that bundles profile, phone, permission, privacy and count data,
 * with an optional streak, banners and match preferences.
 */
package com.miretra.android.appdata.dto.response.clubs

import com.miretra.android.appdata.dto.response.ShortBio
import com.miretra.android.data.model.permission.PermissionResult
import com.miretra.android.data.model.user.getUserDetail.GetUserDetailResult
import com.miretra.android.data.model.user.getUserDetail.Privacy
import com.miretra.android.flow.conversations.model.Phone
import com.miretra.android.lwcore.model.MatchPreferenceModel
import com.miretra.android.lwcore.model.ProfileStreak
import com.miretra.android.lwcore.model.UserProfileModel

/**
 * Only isOnboardingComplete and matchPreferences are var, so only they can change after creation.
 * Interest has no default, so callers must pass it even when it is null.
 */
data class UpdateUserResponseNewModel (
    val message: String,
    val profile: UserProfileModel,
    val reminderTime: String,
    val phone: Phone,
    val permissions: PermissionResult,
    val shortBio: ShortBio,
    val userId: String,
    val streak: ProfileStreak? = null,
    val privacy: Privacy,
    val userProperties: UserProperties,
    val topBanner: List<GetUserDetailResult.Data.ProfileBannerImage>? = null,
    val interest: List<Int>?,
    var isOnboardingComplete: Boolean? = false,
    var matchPreferences: MatchPreferenceModel? = null
) {
    /**
     * The three counts default to -1 when not supplied, while daysSinceSignup has no default and
     * must always be given.
     */
    data class UserProperties(
        val followersCount: Int = -1,
        val followingCount: Int = -1,
        val joinedClubsCount: Int = -1,
        val daysSinceSignup: Int,
        val createdOn: Long? = null
    )
}
