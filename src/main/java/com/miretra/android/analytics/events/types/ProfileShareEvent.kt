package com.miretra.android.analytics.events.types

import analytics.AnalyticsEvent
import analytics.BaseEvent
import com.miretra.android.analytics.events.EntryPoint

/** The profile link share tapped on the Me tab. */
class ProfileShareEvent(private val entryPoint: EntryPoint) : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> = hashMapOf("entry_point" to entryPoint.value())
    override fun eventName(): String = AnalyticsEvent.SHARE_CLICKED.title
}
