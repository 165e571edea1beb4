package com.miretra.android.repository

import com.miretra.android.club.data.model.JoinedClubDayWiseFeedResponse
import app.dispatch.Result2 as Result
import app.model.parseError

// Turns an exception thrown by the feed request into a failure result
internal suspend fun parseJoinedClubDayWiseFeedError(
    ex: Exception
): Result.Failure<JoinedClubDayWiseFeedResponse> {
    // The exception is handed over unchanged; nothing is logged or retried here.
    return parseError(ex)
}
