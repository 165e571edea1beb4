/*
 * Pairs a label with an optional list of weekly headers, which is null when absent.
 */
package com.miretra.android.appdata.dto.response.previousWeek

data class PreviousWeek(val label: String, val values: List<WeeklyHeader>? = null )
