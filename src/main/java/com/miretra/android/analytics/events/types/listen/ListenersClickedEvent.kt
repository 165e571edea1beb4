package com.miretra.android.analytics.events.types.listen

import analytics.AnalyticsEvent
import analytics.BaseEvent

/** The listeners count on the Me tab tapped. */
class ListenersClickedEvent(private val listenersCount: Int) : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> = hashMapOf("listeners_count" to listenersCount)
    override fun eventName(): String = AnalyticsEvent.MY_LISTENERS_CLICKED.title
}
