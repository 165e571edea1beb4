/*
 * Describes GROUP_DEFAULT_PHOTO_SELECTED with an icon id and a group id.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

data class GroupDefaultPhotoSelectedEvent(private val iconId: String, private val groupId: String) : BaseEvent() {
    private val title = AnalyticsEvent.GROUP_DEFAULT_PHOTO_SELECTED.title

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf("icon_id" to iconId, "group_id" to groupId)
    }

    override fun eventName(): String = title

    /**
     * Replaces the generated data class toString with a fixed label; equals and hashCode still
     * come from iconId and groupId.
     */
    override fun toString(): String = "CTGroupDefaultPhotoSelected(iconId=$iconId, groupId=$groupId)"
}
