/*
 * Describes one question entry in a group feed, with its answers, template and optional emoji and
 * feed data.
 */
package com.miretra.android.appdata.dto.response.group.feedModel

import com.miretra.android.appdata.dto.response.daily.EmojiData
import com.miretra.android.appdata.dto.response.daily.Feed

/**
 * Only addAnswer has a default (null); emoji and feed are nullable but must still be passed
 * explicitly.
 */
data class QuestionGroupFeedModel(
    val message: String,
    val activity: String,
    val timestamp: Long,
    val id: String,
    val groupId:String,
    val answeredBy:AnsweredByGroupModel,
    val template: GroupTemplateModel,
    val addAnswer: Boolean? = null,
    val answeredByUsers: List<AnsweredByGroupUser>,
    val answeredByMessage: String,
    val emoji:List<EmojiData>?,
    val feed: Feed?
)
