/*
 * Holds the arguments for opening a comments screen as read-only properties: journal and answer
 * ids, the answering user, the image URL and caption, plus optional feed, keyboard, privacy,
 * parent-comment, event and club settings. imageView, answerable and showKeyboard are private. Of
 * these, only answerable is readable, through isAnswerable().
 */
package com.miretra.android.lwbase

import android.widget.ImageView
import com.miretra.android.appdata.dto.CommentEventData
import com.miretra.android.appdata.dto.comments.CommentPrivacyEnum
import com.miretra.android.appdata.dto.comments.KeyboardModeEnum
import com.miretra.android.appdata.dto.response.daily.Feed

class CommentsScreenConfig constructor(
    private val imageView: ImageView,
    val journalId: String,
    val answerId: String,
    val answeredByUserId: String,
    private val answerable: Boolean,
    val imageUrl: String,
    val caption: String,
    val feed: Feed? = null,
    private val showKeyboard: Boolean = false,
    val isPrivate: Boolean = false,
    val keyboardPlaceholder: String? = null,
    val keyboardMode: KeyboardModeEnum? = null,
    val privacy: CommentPrivacyEnum? = null,
    val parentCommentId: String? = null,
    val eventData: CommentEventData? = null,
    val clubId: String? = null,
) {

    fun isAnswerable() = answerable

}
