/*
 * Identifies a followed member by user id, optionally with a profile model; either may be absent.
 */
package com.miretra.android.appdata.dto.profile.following

import com.miretra.android.lwcore.model.UserProfileModel
import kotlinx.serialization.Serializable

@Serializable
data class FollowingMemberDTO(
    val profile: UserProfileModel? = null,
    val userId: String? = null
    )
