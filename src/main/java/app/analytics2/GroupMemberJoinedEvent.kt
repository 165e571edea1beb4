/*
 * Describes the group-member-joined event: eventParams copies the group id, member count and total
 * count from GroupData into a new map, and eventName returns its AnalyticsEvent title.
 */
package app.analytics2

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.groups.analytics.GroupData

class GroupMemberJoinedEvent(
  private val groupData: GroupData
) : BaseEvent() {

  private val title: String = AnalyticsEvent.GROUP_MEMBER_JOINED.title

  override fun eventParams(): HashMap<String, Any?> =
    hashMapOf(
        "group_id" to groupData.groupId,
        "member_count" to groupData.memberCount,
        "total_count" to groupData.totalCount
    )

  override fun eventName(): String = title
}
