/*
 * Groups feed entries under an id; the class is open rather than data, so it has no generated
 * equals or copy.
 */
package com.miretra.android.appdata.dto.response.conversation

import com.miretra.android.lwcore.model.FeedData
import java.util.ArrayList

open class ConversationFeedResponse(
    val id: String,
    val feeds: ArrayList<FeedData>,
)
