/*
 * Holds a list of feed items, a nullable next value and a count defaulting to zero.
 */
package com.miretra.android.appdata.dto.response.daily

import com.miretra.android.lwcore.model.FeedData

data class SharePromptFeedResponse(
    val feeds: List<FeedData>,
    val next: String?,
    val totalCount: Int = 0
)
