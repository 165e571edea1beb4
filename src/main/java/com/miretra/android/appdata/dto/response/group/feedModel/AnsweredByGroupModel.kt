/*
 * Pairs a user id with that user's profile; compliment and conversation feed items use it for the
 * answering or organising user.
 */
package com.miretra.android.appdata.dto.response.group.feedModel

import com.miretra.android.lwcore.model.UserProfileModel

data class AnsweredByGroupModel(
    val userId: String,
    val profile: UserProfileModel
)
