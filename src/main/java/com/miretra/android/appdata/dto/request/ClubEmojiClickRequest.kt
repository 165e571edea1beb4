/*
 * Carries emoji selections for a feed item, and builds that shape from an EmojiClickRequest.
 */
package com.miretra.android.appdata.dto.request

import com.miretra.android.appdata.dto.response.daily.EmojiData

data class ClubEmojiClickRequest(
        val emojis: List<EmojiData>,
        val feedId: String,
        ){
        companion object{
            /**
             * Copies the emoji list as is, moves answerId into feedId and drops the source's type
             * field.
             */
            fun getInstanceFromEmojiClickRequest(emojiClickRequest: EmojiClickRequest): ClubEmojiClickRequest {
                return ClubEmojiClickRequest(
                    emojiClickRequest.emojis,
                        emojiClickRequest.answerId,
                )
            }
        }
}
