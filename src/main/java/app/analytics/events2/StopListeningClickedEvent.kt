package app.analytics.events2

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class StopListeningClickedEvent(
    private val screen: Screen,
    private val id: String,
    private val to: String
): BaseEvent() {

    private val title = AnalyticsEvent.STOP_LISTENING_CLICKED.title

    /**
     * Every call builds a fresh map holding screen.value() and the raw id and to strings.
     */
    override fun eventParams(): HashMap<String, Any>{
        return hashMapOf(
            "screen" to screen.value(),
            "id" to id,
            "to" to to
        )
    }

    override fun eventName(): String = title
    
}
