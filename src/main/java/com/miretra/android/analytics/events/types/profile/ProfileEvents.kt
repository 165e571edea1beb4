package com.miretra.android.analytics.events.types.profile

import analytics.AnalyticsEvent
import analytics.BaseEvent
import com.miretra.android.analytics.events.EntryPoint

/** The empty bio tapped to write one. */
class BioEditEvent(private val entryPoint: EntryPoint) : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> = hashMapOf("entry_point" to entryPoint.value())
    override fun eventName(): String = AnalyticsEvent.EDIT_BIO_CLICKED.title
}

/** The settings opened from the Me tab. */
class MyProfileViewEvent(private val entryPoint: EntryPoint) : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> = hashMapOf("entry_point" to entryPoint.value())
    override fun eventName(): String = AnalyticsEvent.SETTINGS_CLICKED.title
}
