/*
 * Pairs an emoji id with a count. The count is mutable, while the id is not.
 */
package com.miretra.android.appdata.dto.response.daily

import kotlinx.serialization.Serializable

@Serializable
data class EmojiData(
    val id: String,
    var count: Int
)
