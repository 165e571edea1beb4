/*
 * Analytics event for a view-profile click, named by the VIEW_PROFILE_CLICKED title, whose only
 * parameter is the screen's screenName under the key screen.
 */
package analytics4

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class ViewProfileClickedEvent(
    private val screen: Screen

) : BaseEvent() {



    private val title: String
    init {
        title =  AnalyticsEvent.VIEW_PROFILE_CLICKED.getTitle()
    }

    override fun eventName(): String {
        return title
    }

    override fun eventParams():HashMap<String, Any?> {
        return hashMapOf(
            "screen" to screen.screenName
        )
    }
}
