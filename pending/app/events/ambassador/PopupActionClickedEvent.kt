package app.events.ambassador

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.analytics5.InterventionTypeKey
import app.tuples.Pairs
import app.maps.MapUtils

internal class PopupActionClickedEvent(
    private val ctaLabel: String,
    private val ctaType: String,
    private val type: String,
    private val interventionType: String
) : BaseEvent() {

    override fun eventParams(): HashMap<String, Any?> {
        // The intervention key comes from InterventionTypeKey, so it stays identical to the key
        // AmbassadorPopupShown sends.
        return MapUtils.toHashMap(
            Pairs.create("cta_label", ctaLabel),
            Pairs.create("cta_type", ctaType),
            Pairs.create("type", type),
            Pairs.create(InterventionTypeKey.key(), interventionType)
        )
    }

    /**
     * The title is looked up on every call instead of being stored.
     */
    override fun eventName(): String {
        return AnalyticsEvent.POPUP_ACTION_CLICKED.title
    }
}
