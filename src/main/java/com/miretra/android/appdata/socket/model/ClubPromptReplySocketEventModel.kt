/*
 * Socket payload that pairs a parent comment with its reply, each with its own id and author.
 */
package com.miretra.android.appdata.socket.model

import com.miretra.android.longwalksnetwork.model.BaseSocketModel

data class ClubPromptReplySocketEventModel (
    val clubId: String,
    val feedId: String,
    val comment: Comment,
    val reply: Reply
) : BaseSocketModel() {
    data class Comment(
        val id: String,
        val authorId: String
    )

    /**
     * Has the same fields as Comment but is a separate type, so the two cannot be swapped.
     */
    data class Reply(
        val id: String,
        val authorId: String
    )
}
