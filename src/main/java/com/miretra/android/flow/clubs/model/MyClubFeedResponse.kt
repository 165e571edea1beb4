/*
 * One page of feed posts with optional empty-state text and cursor.
 */
package com.miretra.android.flow.clubs.model

data class MyClubFeedResponse(
    val userPosts: List<MyJalnoRaFilledContentWrapper>,
    val emptyState: String?,
    val cursor: String?
)
