/*
 * Socket payload for a comment on a club feed item, with the comment's id and author nested
 * inside.
 */
package com.miretra.android.appdata.socket.model

import com.miretra.android.longwalksnetwork.model.BaseSocketModel

data class ClubPromptCommentSocketEventModel (
    val clubId: String,
    val feedId: String,
    val comment: Comment
) : BaseSocketModel() {
    data class Comment(
        val id: String,
        val authorId: String
    )
}
