/*
 * Carries a date's feed items, plus an optional cursor, day theme, total count and filter type.
 * The class is open, so it can be subclassed.
 */
package com.miretra.android.appdata.dto.response.daily

import com.miretra.android.lwcore.model.FeedData

open class DailyFeedResponse(
    val date: String,
    val feeds : ArrayList<FeedData>,
    val cursor : String? = null,
    val dayTheme : String? = null,
    val totalFeedsCount : Int? = null,
    val filterType : String? = null)
