/*
 * Immutable comment record: the author's user id, first and last name and image URL, plus sticker
 * text, body text and type string.
 */
package com.miretra.android.lwcore.model

data class Comment(
    val from: From,
    val stickerText: String,
    val text: String,
    val type: String,
) {
    data class From(
        val profile: Profile,
        val userId: String,
    ) {
        data class Profile(
            val firstName: String,
            val lastName: String,
            val profileImageURL: String,
        )
    }
}
