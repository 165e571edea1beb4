/*
 * Carries one group detail item: the answerer, comment permission, timestamp, ids, template, feed
 * type and an optional feed.
 */
package com.miretra.android.flow.group.model

import com.miretra.android.appdata.dto.response.daily.EmojiData
import com.miretra.android.appdata.dto.response.daily.Feed
import com.miretra.android.appdata.dto.response.group.feedModel.GroupTemplateModel
import com.miretra.android.lwcore.model.AnsweredBy

data class GroupDetailModel(

    val answeredBy: AnsweredBy,

    val canComment: Boolean,

    val timestamp: Long,

    val id: String,

    val groupId: String,

    val template: GroupTemplateModel,

    var emoji: MutableList<EmojiData>? = null,

    val feedType: String,

    val feed: Feed?,

    var addQuestionAnswer: Boolean = false
)
