/*
 * Wraps result entries that each give an emoji's current count, increment, answer id and message.
 */
package com.miretra.android.appdata.dto.response.daily

data class EmojiClickResponse(val result: List<Result>) {

    data class Result(val current: Int, val emojiId: String, val answerId: String, val increaseBy: Int, val message: String)
}
