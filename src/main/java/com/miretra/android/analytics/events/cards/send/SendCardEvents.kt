package com.miretra.android.analytics.events.cards.send

import analytics.AnalyticsEvent
import analytics.BaseEvent
import com.miretra.android.analytics.events.EntryPoint

/** Where the send card flow started: a card, a path, or the default list. Passed as "ca_location". */
enum class CTSendCardLocation(val value: String) {
    CARD("card"),
    DEFAULT("default"),
    PATH("path")
}

/** Send card started: the fill-in screen opened for a chosen recipient. */
class CTSendCardType(
    private val screen: EntryPoint,
    private val recipientType: RecipientType,
    private val category: EventCategory,
    private val location: CTSendCardLocation
) : BaseEvent() {
    enum class RecipientType(val value: String) { FRIEND("friend"), LWUSER("miretra user") }

    enum class EventCategory(val value: String) { WEEKLY("weekly"), SECRET("secret") }

    override fun eventName(): String = AnalyticsEvent.SEND_CARD_FILL_OPEN.title

    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "screen" to screen.value(),
        "recipient_type" to recipientType.value,
        "category" to category.value,
        "location" to location.value
    )
}

/** Send card shared: the card reached the server for its recipient. */
class RecipientEventTracker(
    private val screen: EntryPoint,
    private val kind: RecipientKind,
    private val category: CTSendCardType.EventCategory,
    private val location: CTSendCardLocation
) : BaseEvent() {
    enum class RecipientKind(val value: String) { FRIEND("friend"), LWUSER("miretra user") }

    override fun eventName(): String = AnalyticsEvent.SEND_CARD_FILL_SHARE.title

    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "screen" to screen.value(),
        "recipient_type" to kind.value,
        "category" to category.value,
        "location" to location.value
    )
}

/** The send card list was shown. */
class CTSendCardOpenEvent(private val screen: EntryPoint, private val location: CTSendCardLocation) : BaseEvent() {
    override fun eventName(): String = AnalyticsEvent.SEND_CARD_OPEN.title

    override fun eventParams(): HashMap<String, Any?> =
        hashMapOf("screen" to screen.value(), "location" to location.value)
}

/** A card was picked and the contacts list is next. */
class CTSendCardPathEvent(
    private val screen: EntryPoint,
    private val location: CTSendCardLocation,
    private val category: CTSendCardType.EventCategory
) : BaseEvent() {
    override fun eventName(): String = AnalyticsEvent.SEND_CARD_CONTACTS_OPEN.title

    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "screen" to screen.value(),
        "location" to location.value,
        "category" to category.value
    )
}
