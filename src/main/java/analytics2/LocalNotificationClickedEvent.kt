/*
 * Reports a tapped local notification: the day id and text given to the constructor are sent as
 * "id" and "text" under the `LOCAL_NOTIFICATION_CLICKED` name.
 */
package analytics2

import analytics.AnalyticsEvent
import analytics.BaseEvent

class LocalNotificationClickedEvent(day:String,text:String): BaseEvent(){
    private  var dayId = day
    private val text = text
    private val title  :String
    init {
        title = AnalyticsEvent.LOCAL_NOTIFICATION_CLICKED.title
    }
    override fun eventParams(): HashMap<String, Any?> {
      return  hashMapOf(
            Pair("id",dayId),
            Pair("text",text)
        );

    }

    override fun eventName(): String {
        return title
    }

}
