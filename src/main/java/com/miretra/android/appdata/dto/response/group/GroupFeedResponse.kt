/*
 * Describes one page of group feed items, with a total count, nullable paging cursors, and an
 * image and text for the empty state.
 */
package com.miretra.android.appdata.dto.response.group

import com.miretra.android.lwcore.model.FeedData

data class GroupFeedResponse(
    val feeds: List<FeedData>,
    val total: Int,
    val downCursor: String?,
    val upCursor: String?,
    val bothCursor: String?,
    val emptyState: EmptySateData
) {
    data class EmptySateData(
        val imageURL: String,
        val title: String,
        val subTitle: String
    )
}
