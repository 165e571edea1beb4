/*
 * Holds one comment from a response: the posting user's id and profile names and image URL, plus
 * sticker text, body text and a type.
 */
package com.miretra.android.appdata.dto.response.daily

data class Comment(
    val from: From,
    val stickerText: String,
    val text: String,
    val type: String
) {
    data class From(
        val profile: Profile,
        val userId: String
    ) {
        data class Profile(
            val firstName: String,
            val lastName: String,
            val profileImageURL: String
        )
    }
}
