/*
 * Records emoji selections for an answer id together with a type string.
 */
package com.miretra.android.appdata.dto.request

import com.miretra.android.appdata.dto.response.daily.EmojiData

data class EmojiClickRequest(
        val emojis: List<EmojiData>,
        val answerId: String,
        val type: String
)
