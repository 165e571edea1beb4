/*
 * Holds an optional UserProfileModel and user ID for kotlinx serialization, both null when absent.
 */
package com.miretra.android.appdata.dto.activity

import com.miretra.android.lwcore.model.UserProfileModel
import kotlinx.serialization.Serializable

@Serializable
data class FollowRequestMember(
    val profile: UserProfileModel? = null,
    val userId: String? = null
)
