/*
 * Models one group answer with its ids, content, author, creation time and optional emoji and feed
 * data.
 */
package com.miretra.android.flow.group.model

import com.miretra.android.appdata.dto.response.daily.EmojiData
import com.miretra.android.appdata.dto.response.daily.Feed
import com.miretra.android.appdata.dto.response.daily.GroupAnswerEmojiData
import com.miretra.android.lwcore.model.AnsweredBy

/**
 * The two emoji lists and feed may be null; isViewAllTag and commentNo are mutable and default to
 * false and zero.
 */
data class GroupAnswerResponse(
    val id: String,
    val feedId: String,
    val userId: String,
    val groupId: String,
    val data: Data,
    val createdAt: Long,
    val answeredBy: AnsweredBy,
    val emojiReactions: List<GroupAnswerEmojiData>?,
    val emoji: List<EmojiData>?,
    val feed: Feed?,
    var isViewAllTag: Boolean = false,
    var commentNo: Int = 0
) {
    data class Data(val content: String)
}
