/*
 * Carries a UserProfileModel and ten string identifiers for a feed item. Every field is nullable
 * and has no default, so callers must pass each one.
 */
package com.miretra.android.appdata.dto.notification

import com.miretra.android.lwcore.model.UserProfileModel

data class GroupFeedItemSendModel(
    val feedId: String?,
    val profile:UserProfileModel?,
    val groupId: String?,
    val userId: String?,
    val answerId: String?,
    val questionId: String?,
    val reactionType: String?,
    val feedType: String?,
    val reactionId: String?,
    val replyId: String?,
    val parentId: String?
)
