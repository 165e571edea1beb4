/*
 * Builds the analytics event sent when a community card is clicked, reporting the card's day, id,
 * count, badge, shared flag and title under fixed keys.
 */
package app.analytics5

import analytics.AnalyticsEvent
import analytics.BaseEvent

class CommunityCardClickedEvent(
    private val day: String,
    private val id : String,
    private val count: String,
    private val badge : String,
    private val shared: Boolean,
    private val title: String
): BaseEvent() {
    override val eventName: String = AnalyticsEvent.COMMUNITY_CARD_CLICKED.title
    /**
     * The shared flag goes in as a Boolean, while every other value is a String.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "day" to day,
        "id" to id,
        "count" to count,
        "badge" to badge,
        "shared" to shared,
        "title" to title)
    override fun eventName(): String = eventName
}
