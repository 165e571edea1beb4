/*
 * Describes a click on an action in the ambassador details as an analytics event; eventParams maps
 * the call-to-action and ambassador status values to keys, and eventName returns a title fixed at
 * construction.
 */
package app.events.ambassador

import analytics.AnalyticsEvent
import analytics.BaseEvent

internal data class AmbassadorDetailsActionClicked(
    private val ctaLabel: String,
    private val ctaType: String,
    private val isGiftShown: Boolean,
    private val isAmbassador: Boolean,
    private val isEligible: Boolean,
    private val friendJoinedCount: Int,
    private val type: AmbassadorType
) : BaseEvent() {

    private val title = AnalyticsEvent.AMBASSADOR_DETAILS_ACTION_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {
        // isGiftShown is sent under surprise_gift_shown, and the type is sent as its value.
        return hashMapOf(
            Pair("cta_label", ctaLabel),
            Pair("cta_type", ctaType),
            Pair("surprise_gift_shown", isGiftShown),
            Pair("is_ambassador", isAmbassador),
            Pair("is_eligible", isEligible),
            Pair("friend_joined_count", friendJoinedCount),
            Pair("type", type.value)
        )
    }

    override fun eventName(): String = title
}
