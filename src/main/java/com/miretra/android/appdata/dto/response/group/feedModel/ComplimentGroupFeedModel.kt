/*
 * Carries one compliment item of a group feed: its text, activity, timestamp, ids, answering user,
 * display template and comment count.
 */
package com.miretra.android.appdata.dto.response.group.feedModel

import com.miretra.android.appdata.dto.response.daily.EmojiData
import com.miretra.android.appdata.dto.response.daily.Feed

/**
 * Only emoji and feed are nullable, so either may be absent while every other field is required.
 */
data class ComplimentGroupFeedModel(
    val message: String,
    val activity: String,
    val timestamp: Long,
    val id: String,
    val groupId: String,
    val answeredBy: AnsweredByGroupModel,
    val template: GroupTemplateModel,
    val commentsCount: Int,
    val emoji: List<EmojiData>?,
    val feed:Feed?
)
