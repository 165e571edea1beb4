/*
 * Wraps an optional RecommendationResult, which is null unless one is given.
 */
package com.miretra.android.appdata.dto.response

class DailyRecommendationsResponse(val result: RecommendationResult? = null)
