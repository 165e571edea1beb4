/*
 * Describes GROUP_PHOTO_ICON_CLICKED with a method string and a group id; the constructor takes
 * method first, unlike GroupPhotoSavedEvent.
 */
package app.groups.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class GroupPhotoIconClickedEvent(private val method: String, private val groupId: String) : BaseEvent() {
    private val title = AnalyticsEvent.GROUP_PHOTO_ICON_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf("method" to method, "group_id" to groupId)
    }

    override fun eventName(): String = title
}
