/*
 * Plain, non-data class bundling an EmojiClickRequest, its FilledContentModel of BlankGeneralModel
 * and a club id, so equality is by reference.
 */
package com.miretra.android.appdata.dto.daily

import com.miretra.android.appdata.dto.request.EmojiClickRequest
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.lwcore.model.BlankGeneralModel

class EmojiClickedEventData(
    val emojiClickRequest: EmojiClickRequest,
    val model: FilledContentModel<BlankGeneralModel>,
    val clubId: String
)
