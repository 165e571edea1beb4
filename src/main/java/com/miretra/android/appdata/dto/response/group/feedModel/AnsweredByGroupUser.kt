/*
 * Holds a user id with that user's profile, the same two fields as AnsweredByGroupModel.
 */
package com.miretra.android.appdata.dto.response.group.feedModel

import com.miretra.android.lwcore.model.UserProfileModel

data class AnsweredByGroupUser(
    val userId: String,
    val profile: UserProfileModel
)
