package com.miretra.android.analytics.events.types.invite

import analytics.AnalyticsEvent
import analytics.BaseEvent
import com.miretra.android.analytics.events.EntryPoint

/** The app link shared: where from, whether to a contact, and the contact's number. */
class AppLinkShareEvent(
    private val entryPoint: EntryPoint,
    private val toContact: Boolean,
    private val contact: String
) : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "entry_point" to entryPoint.value(),
        "to_contact" to toContact,
        "contact" to contact
    )
    override fun eventName(): String = AnalyticsEvent.SHARED.title
}
