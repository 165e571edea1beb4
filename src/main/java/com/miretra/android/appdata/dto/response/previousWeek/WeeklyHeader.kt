/*
 * Describes one week's header; selected is the only reassignable field, and next and previous
 * default to null when omitted.
 */
package com.miretra.android.appdata.dto.response.previousWeek

import com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekTheme

data class WeeklyHeader(
    val weekId: String, val weekTheme: WeekTheme, var selected: Boolean, val state: String,
    val weekStatus: List<WeekStatus>?, val next: String? = null, val previous: String? = null
)
