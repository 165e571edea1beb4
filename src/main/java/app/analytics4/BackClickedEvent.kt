/*
 * Analytics event for a back click, named by the BACK_CLICKED title, with the source screen's
 * screenName sent as navigated_from.
 */
package app.analytics4

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class BackClickedEvent(private val navigatedFrom: Screen) : BaseEvent() {

    private val title = AnalyticsEvent.BACK_CLICKED.getTitle()


    override fun eventParams(): HashMap<String, Any?>? = hashMapOf(
            "navigated_from" to navigatedFrom.screenName
    )


    override fun eventName(): String {
        return title
    }


}
