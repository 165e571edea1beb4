/*
 * Describes the EXPLORE_TAB_CLICKED analytics event with a group count and a badge value.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ExploreTabClickedEvent(private val groupCount: String, private val badge: String) : BaseEvent() {
    private val title = AnalyticsEvent.EXPLORE_TAB_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {
        // The badge argument is sent under the key "type", not "badge".
        return hashMapOf("group_count" to groupCount, "type" to badge)
    }

    override fun eventName(): String = title
}
