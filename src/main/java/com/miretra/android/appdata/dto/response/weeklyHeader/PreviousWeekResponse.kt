/*
 * Pairs a list of WeeklyHeader items with a nullable next string.
 */
package com.miretra.android.appdata.dto.response.weeklyHeader

import com.miretra.android.appdata.dto.response.previousWeek.WeeklyHeader

data class PreviousWeekResponse(
    val weeks: List<WeeklyHeader>,
    val next: String?,
)
