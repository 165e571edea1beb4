/*
 * Pairs an emoji id with a count and a user id.
 */
package com.miretra.android.flow.group.model

data class EmojiReactionGroupModel(
    val emojiId: String,
    val count: Int,
    val userId: String
)
