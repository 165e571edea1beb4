/*
 * Fetches one day's feed for a club and wraps it in a success result.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.club.data.model.JoinedClubDayWiseFeedResponse
import app.dispatch.Result2 as Result

internal suspend fun fetchJoinedClubDayWiseFeed(
    dayNameString: String,
    dateString: String,
    clubId: String,
    cursor: String,
    filter: Int?
): Result.Success<JoinedClubDayWiseFeedResponse> {
    // Only success is built; thrown exceptions escape, and parseJoinedClubDayWiseFeedError can
    // turn them into failures.
    return Result.Success(
        NewNetworkManager.retrofit.getJoinedClubDayWiseFeed(
            dayNameString,
            dateString,
            clubId,
            cursor,
            filter
        )
    )
}
