package analytics2

import analytics.AnalyticsEvent
import analytics.BaseEvent
import dm.Pairs
import em.MapUtils

class LocalNotificationClickedEvent(day:String,text:String): BaseEvent(){
    private  var dayId = day
    private val text = text
    private val title  :String
    init {
        title = AnalyticsEvent.LOCAL_NOTIFICATION_CLICKED.title
    }
    /**
     * The day string is sent under the key id, not day.
     */
    override fun eventParams(): HashMap<String, Any?> {
      return  MapUtils.toHashMap(
            Pairs.create("id",dayId),
            Pairs.create("text",text)
        );

    }

    override fun eventName(): String {
        return title
    }

}
