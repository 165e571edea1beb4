/*
 * Describes GROUP_PHOTO_SAVED with a group id and a method.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

data class GroupPhotoSavedEvent(private val groupId: String, private val method: String) : BaseEvent() {
    private val title = AnalyticsEvent.GROUP_PHOTO_SAVED.title

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf("method" to method, "group_id" to groupId)
    }

    override fun eventName(): String = title

    /**
     * Replaces the generated data class toString with a fixed label; equality still compares
     * groupId and method.
     */
    override fun toString(): String = "CTGroupPhotoSaved(groupId=$groupId, method=$method)"
}
