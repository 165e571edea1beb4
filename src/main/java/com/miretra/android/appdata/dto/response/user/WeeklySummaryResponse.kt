/*
 * Carries one weekly summary: a FeedData list plus display strings for dates, backgrounds and
 * button; only message may be null.
 */
package com.miretra.android.appdata.dto.response.user

import com.miretra.android.lwcore.model.FeedData

data class WeeklySummaryResponse(
    val feeds: List<FeedData>,
    val date: String,
    val bgTopImageURL: String,
    val bgBottomImageURL: String,
    val backgroundColor: String,
    val weekNo: String,
    val dateRange: String,
    val message: String?,
    val buttonText: String

)
