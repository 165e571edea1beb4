/*
 * Holds a weekly title card's text, which defaults to null.
 */
package com.miretra.android.appdata.dto.response.daily

data class WeeklyTitleCard(val text: String? = null)
