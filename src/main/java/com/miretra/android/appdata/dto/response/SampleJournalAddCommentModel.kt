/*
 * Plain model with no Gson annotations that pairs an image URL and sticker text with a comment
 * author's profile.
 */
package com.miretra.android.appdata.dto.response

import com.miretra.android.appdata.dto.response.daily.Comment

data class SampleJournalAddCommentModel(
    val imageUrl: String,
    val profile: Comment.From.Profile,
    val stickerText: String
)
