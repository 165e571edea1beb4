/*
 * Reports a click on resources: the week day, whether it is the current day and the clicked title
 * become params.
 */
package analytics2

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.WeekDay

class ResourcesClickedEvent(private val day: WeekDay,private val currentDay:Boolean,private val title:String):BaseEvent () {
    /**
     * Kept apart from the constructor's `title`, which is the clicked item's title sent as a
     * param.
     */
    private val eventTitle = AnalyticsEvent.RESOURCES_CLICKED.title


    override fun eventParams(): java.util.HashMap<String, Any?> {
      return  hashMapOf(
            day.pair(),
            Pair("currentDay", currentDay),
            Pair("title",title),
        )
    }

    override fun eventName(): String {
        return eventTitle
    }
}
