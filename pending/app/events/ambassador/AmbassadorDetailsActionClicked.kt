package app.events.ambassador

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.tuples.Pairs
import app.maps.MapUtils

/**
 * isGiftShown is sent under surprise_gift_shown, matching the screen-opened event rather than its
 * own property name.
 */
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

    /**
     * type goes out as type.value, the same form as AmbassadorDetailScreenOpenedEvent.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return MapUtils.toHashMap(
            Pairs.create("cta_label", ctaLabel),
            Pairs.create("cta_type", ctaType),
            Pairs.create("surprise_gift_shown", isGiftShown),
            Pairs.create("is_ambassador", isAmbassador),
            Pairs.create("is_eligible", isEligible),
            Pairs.create("friend_joined_count", friendJoinedCount),
            Pairs.create("type", type.value)
        )
    }

    override fun eventName(): String = title
}
