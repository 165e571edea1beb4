/*
 * Fetches a club's feed for clubId and next through the shared NewNetworkManager.retrofit object,
 * without catching errors.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.flow.clubs.model.MyClubFeedResponse

internal suspend fun fetchMyClubFeed(
    clubId: String,
    next: String
): MyClubFeedResponse {
    return NewNetworkManager.retrofit.getMyClubFeed(
        clubId,
        next
    )
}
