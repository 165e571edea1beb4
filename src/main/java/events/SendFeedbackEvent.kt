/*
 * Sends the feedback-click event with no parameters.
 */
package events

import analytics.AnalyticsEvent
import analytics.BaseEvent

/** The send-feedback row was tapped. */
class SendFeedbackEvent : BaseEvent() {
    /**
     * Always the FEEDBACK_CLICKED title.
     */
    override val eventName: String = AnalyticsEvent.FEEDBACK_CLICKED.title
    /**
     * An empty map: nothing else is sent.
     */
    override val eventParams: HashMap<String, Any?> = hashMapOf()
}
