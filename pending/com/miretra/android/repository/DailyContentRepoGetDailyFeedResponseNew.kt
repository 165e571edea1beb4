/*
 * Fetches the daily feed on the IO dispatcher, adding to the caller's day, date and cursor values
 * the OB check-list visibility and signed_up_post, the weekly-summary exposure and the daily card
 * position, all read from remote config.
 */
package com.miretra.android.repository

import app.config2.RemoteConfigAccessor
import app.remoteconfig2.RemoteConfigManager
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.daily.DailyFeedResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DailyContentRepo.getDailyFeedResponseNew(dayMeta: String = "", dateQuery: String? = "", cursor: String? = "", isContentExpose: Int?): DailyFeedResponse {
    // The config reads and the request both run inside this block on Dispatchers.IO, and the
    // service's response, as the last expression, is returned.
    return withContext(Dispatchers.IO) {
        // If getOBCheckList returns null, the safe calls send visibility and signedUpPost as null.
        val obCard=RemoteConfigAccessor.getOBCheckList()
        // The fourth argument is passed as null; the fifth keeps the service's default.
        NewNetworkManager.retrofit.getDailyFeedResponseNew(
            dayMeta,
            dateQuery,
            cursor,
            null,
            isContentExpose = isContentExpose,
            visibility = obCard?.visibility,
            signedUpPost = obCard?.signed_up_post,
            exposure = RemoteConfigAccessor.getWeeklySummary()?.exposure,
            dailyCardPosition = RemoteConfigManager.getRecommendationCardPosition().dailyCardPosition
        )
    }
}
