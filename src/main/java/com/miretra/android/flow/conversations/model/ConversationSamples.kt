/*
 * Holds a titled list of feed entries with an optional subtitle.
 */
package com.miretra.android.flow.conversations.model

import com.miretra.android.lwcore.model.FeedData

data class ConversationSamples(
    val subTitle : String?,
    val title : String,
    val data : List<FeedData>
)
