/*
 * Makes saveDailyRecommendations callable as a suspend function; the wrapper itself adds no
 * dispatcher switch.
 */
package com.miretra.android.flow.home.vm

import app.binding.saveDailyRecommendations
import com.miretra.android.appdata.dto.response.DailyRecommendationsResponse

suspend fun saveDailyRecommendationsCoroutine(dailyRecommendationsResponse: DailyRecommendationsResponse) {
    saveDailyRecommendations(dailyRecommendationsResponse)
}
