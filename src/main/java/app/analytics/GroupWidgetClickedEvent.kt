/*
 * Builds the analytics event for a group widget click, named by a title fixed at construction. Its
 * params are read from GroupData on each call, with the widget type sent under the key "type".
 */
package app.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.groups.analytics.GroupData

class GroupWidgetClickedEvent(
    private val groupData: GroupData,
) : BaseEvent() {
    private val title = AnalyticsEvent.GROUP_WIDGET_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> =
        hashMapOf(
            "group_id" to groupData.groupId,
            "type" to groupData.widgetType,
            "total_count" to groupData.totalCount
        )

    override fun eventName(): String = title
}
