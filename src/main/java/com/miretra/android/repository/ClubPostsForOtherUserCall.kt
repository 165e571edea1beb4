/*
 * Requests club posts for a user, passing userId and next unchanged to the shared
 * NewNetworkManager.retrofit object; failures throw.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.clubs.OtherUserPostsResponse

internal suspend fun fetchClubPostsForOtherUser(
    userId: String,
    next: String
): OtherUserPostsResponse {
    return NewNetworkManager.retrofit.getClubPostsForOtherUser(
        userId,
        next
    )
}
