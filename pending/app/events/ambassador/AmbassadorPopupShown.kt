package app.events.ambassador

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.analytics5.InterventionTypeKey
import app.tuples.Pairs
import app.maps.MapUtils

internal data class AmbassadorPopupShown(
    private val type: String,
    private val interventionType: String,
    private val source: String
) : BaseEvent() {

    /**
     * The InterventionTypeKey key is shared with PopupActionClickedEvent, so shown and clicked
     * popups report intervention type under one name.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return MapUtils.toHashMap(
            Pairs.create("type", type),
            Pairs.create(InterventionTypeKey.key(), interventionType),
            Pairs.create("source", source)
        )
    }

    override fun eventName(): String = AnalyticsEvent.POPUP_SHOWN.title
}
