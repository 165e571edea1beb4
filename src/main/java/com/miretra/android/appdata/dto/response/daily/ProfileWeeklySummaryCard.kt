/*
 * Weekly summary card fields, all optional and null when absent.
 */
package com.miretra.android.appdata.dto.response.daily

data class ProfileWeeklySummaryCard(
    val text: String? = null,
    val date: String? = null,
    val template: Template? = null,
    val weekNo: String? = null
)
