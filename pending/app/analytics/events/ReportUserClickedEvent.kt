package app.analytics.events

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.RelationToUser

/**
 * Root of the report event chain. Subclasses call super.eventParams() and add keys to this map.
 */
open class ReportUserClickedEvent(
    private val navigatedFrom: String,
    private val relation: RelationToUser,
    private val by: String,
    private val of: String,
    private val viaPopup: Boolean
) : BaseEvent() {

    override fun eventName(): String = AnalyticsEvent.REPORT_USER_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {
        // The relation is sent as RelationToUser.relation, and by and of are sent unchanged.
        return hashMapOf(
            "navigated_from" to navigatedFrom,
            "by" to by,
            "of" to of,
            "relation" to relation.relation,
            "via_popup" to viaPopup
        )
    }
}
