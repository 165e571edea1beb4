/*
 * Holds feeds typed with lwcore's FeedData rather than this package's, plus total (default 0) and
 * cursor (default null).
 */
package com.miretra.android.flow.user.me.tabposts.network.models

data class ProfileDailyPosts(
    val feeds: List<com.miretra.android.lwcore.model.FeedData>?,
    val total: Int? = 0,
    val cursor: String? = null
)
