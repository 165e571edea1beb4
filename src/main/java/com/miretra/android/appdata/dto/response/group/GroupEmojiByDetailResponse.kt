/*
 * Wraps a list of entries, each pairing an AnsweredBy user with a list of EmojiData.
 */
package com.miretra.android.appdata.dto.response.group

import com.miretra.android.appdata.dto.response.AnsweredBy
import com.miretra.android.appdata.dto.response.daily.EmojiData

data class GroupEmojiByDetailResponse(
    val data: List<Data>
) {
    data class Data(
        val user: AnsweredBy,
        val emoji: List<EmojiData>
    )
}
