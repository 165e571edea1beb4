package nameevents

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

/**
 * Sent when the name on the edit profile screen is tapped, with the name as it stands.
 */
class EditNameClickedEvent(
    private val via: String?,
    private val firstName: String?,
    private val lastName: String?,
    private val screen: Screen?,
    private val navigatedFrom: String?,
    private val self: Boolean?,
) : BaseEvent() {
    private val title = AnalyticsEvent.EDIT_NAME_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(Pair("via", via),
                Pair("first_name", firstName),
                Pair("last_name", lastName),
                Pair("screen", screen?.screenName),
                Pair("navigated_from", navigatedFrom),
                Pair("self", self))
    }

    override fun eventName(): String {
        return title
    }
}
