package com.miretra.android.flow.group.ui

import app.analytics2.CommentWidgetType
import com.miretra.android.appdata.dto.response.daily.Feed

/**
 * The group item a comment belongs to, handed to the comment screen as JSON under "argGroupItem":
 * the item's id, its group, the user whose item it is, its feed and the widget it came from.
 */
data class GroupCommentDataModel(
    val feedId: String,
    val groupId: String,
    val loggedInUserId: String,
    val feedData: Feed?,
    val commentWidgetType: CommentWidgetType
)
