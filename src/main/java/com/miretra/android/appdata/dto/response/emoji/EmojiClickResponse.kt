/*
 * Models the reply to an emoji tap as a list of per-emoji result entries.
 */
package com.miretra.android.appdata.dto.response.emoji

data class EmojiClickResponse(
    val result: List<Result>
) {
    data class Result(
        val current: Int,
        val emojiId: String,
        val answerId: String,
        val increaseBy: Int,
        val message: String
    )
}
