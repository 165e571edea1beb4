/*
 * Carries the analytics context of a share action: the source Screen, the content type, the prompt
 * id, an optional club, the chosen ThemeOption and the card's WelroToCardEventData.
 */
package com.miretra.android.appdata.dto.share

import analytics.ContentType
import analytics.Screen
import analytics.WeekDay
import app.welroto.WelroToCardEventData
import app.welroto.ThemeOption

/**
 * When omitted, day is WeekDay.NA and both club fields are null.
 */
data class WelroToEventData(
    val navigatedFrom: Screen,
    val day: WeekDay = WeekDay.NA,
    val type: ContentType,
    val prompt_id: String,
    val club_id: String? = null,
    val club_name: String? = null,
    val color_theme : ThemeOption,
    val eventData: WelroToCardEventData
)
