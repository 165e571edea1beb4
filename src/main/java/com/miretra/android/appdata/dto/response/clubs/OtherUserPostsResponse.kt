/*
 * Carries a list of FeedData posts along with an optional cursor, profile state, top posts, top
 * daily feed ids and empty-state text.
 */
package com.miretra.android.appdata.dto.response.clubs

import com.miretra.android.lwcore.model.FeedData

data class OtherUserPostsResponse(
    val userPosts: List<FeedData>,
    val emptyState: EmptyState?,
    val cursor: String? = null,
    val profileState: String? = null,
    val topPosts: List<FeedData>? = null,
    val topDailyFeedIds: List<String>? = null
) {
    data class EmptyState(
        val title: String? = "",
        val subTitle: String? = "",
    )

}
