/*
 * Wraps a response whose samples field is a list of FeedData entries.
 */
package com.miretra.android.appdata.dto.response

import com.miretra.android.lwcore.model.FeedData

data class SampleJournalResponse(
    val samples: List<FeedData>
)
