/*
 * Pairs a nullable type string with nullable FeedData content for one feed entry.
 */
package com.miretra.android.flow.user.me.tabposts.network.models

data class Feed(
    val type: String?,
    val data: FeedData?
)
