/*
 * Serializable pair of an optional user profile and user id; either one decodes to null when its
 * key is absent.
 */
package com.miretra.android.appdata.dto.profile.follower

import com.miretra.android.lwcore.model.UserProfileModel
import kotlinx.serialization.Serializable

@Serializable
data class FollowerMemberDTO(val profile: UserProfileModel? = null, val userId: String? = null)
