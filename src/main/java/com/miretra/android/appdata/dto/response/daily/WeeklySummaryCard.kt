/*
 * Holds a weekly summary's text and date strings, both null by default.
 */
package com.miretra.android.appdata.dto.response.daily

data class WeeklySummaryCard(val text: String? = null, val date: String? = null)
