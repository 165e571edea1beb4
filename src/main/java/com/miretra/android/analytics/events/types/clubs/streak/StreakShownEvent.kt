package com.miretra.android.analytics.events.types.clubs.streak

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.screen2.ScreenName

/** The streak sheet shown, with the streak level reached and the current milestone. */
class StreakShownEvent(
    private val screen: ScreenName,
    private val streakLevel: Int,
    private val milestone: Int
) : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "screen" to screen.title,
        "streak_level" to streakLevel,
        "milestone" to milestone
    )
    override fun eventName(): String = AnalyticsEvent.STREAK_DRAWER_SHOWN.title
}
