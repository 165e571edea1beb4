/*
 * Describes the group-post-deleted event: eventParams copies the group id, member count,
 * widgetType (stored under "type") and answer count from GroupData into a new map. eventName
 * returns its AnalyticsEvent title.
 */
package app.analytics2

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.groups.analytics.GroupData

class GroupPostDeletedEvent(
  private val groupData: GroupData
) : BaseEvent() {

  private val title: String = AnalyticsEvent.GROUP_POST_DELETED.title

  override fun eventParams(): HashMap<String, Any?> =
    hashMapOf(
        "group_id" to groupData.groupId,
        "member_count" to groupData.memberCount,
        "type" to groupData.widgetType,
        "answer_count" to groupData.answerCount
    )

  override fun eventName(): String = title
}
