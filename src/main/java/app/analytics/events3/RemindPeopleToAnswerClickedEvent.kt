/*
 * Records a click on reminding people to answer. It sends day as given, same_day_feed as a Boolean
 * and the Screen's screenName under "screen", and the event name is the title of
 * AnalyticsEvent.REMIND_PEOPLE_TO_ANSWER_CLICKED.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class RemindPeopleToAnswerClickedEvent(
    private val day: String,
    private val sameDayFeed: Boolean,
    private val screen: Screen
) : BaseEvent() {
    private val title = AnalyticsEvent.REMIND_PEOPLE_TO_ANSWER_CLICKED.title

    override fun eventName(): String {
        return title
    }

    override fun eventParams(): HashMap<String, Any?>? {
        return hashMapOf(
            "day" to day,
            "same_day_feed" to sameDayFeed,
            "screen" to screen.screenName
        )
    }

}
