/*
 * Describes opening the ambassador detail screen as an analytics event: eventParams maps the
 * constructor values to keys, sending the type as its value, and eventName returns the fixed
 * title.
 */
package app.events.ambassador

import analytics.AnalyticsEvent
import analytics.BaseEvent

internal data class AmbassadorDetailScreenOpenedEvent(
    private val navigatedFrom: String,
    private val isSurpriseGiftShown: Boolean,
    private val isAmbassador: Boolean,
    private val isEligible: Boolean,
    private val friendJoinedCount: Int,
    private val type: AmbassadorType,
) : BaseEvent() {

    /**
     * Declared in the body, so the data class's generated equals, hashCode and toString ignore it.
     */
    private val title = AnalyticsEvent.AMBASSADOR_DETAIL_SCREEN_OPENED.title

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            Pair("navigated_from", navigatedFrom),
            Pair("surprise_gift_shown", isSurpriseGiftShown),
            Pair("is_ambassador", isAmbassador),
            Pair("is_eligible", isEligible),
            Pair("friend_joined_count", friendJoinedCount),
            Pair("type", type.value)
        )
    }

    override fun eventName(): String {
        return title
    }
}
