/*
 * Records that a local DM notification was clicked, sending the sender and receiver ids as
 * analytics parameters.
 */
package app.notifications.events

import analytics.AnalyticsEvent
import analytics.BaseEvent

class LocalNotificationClickedEvent(private var senderUserId:String, private val receiverUserId:String): BaseEvent() {

    private val title = AnalyticsEvent.LOCAL_NOTIFICATION_CLICKED.title

    /**
     * The "type" parameter is always the literal "DM".
     */
    override fun eventParams(): HashMap<String, Any?> {
      return hashMapOf("sender_user_id" to senderUserId,
          "receiver_user_id" to receiverUserId,
          "type" to "DM")
    }

    override fun eventName() = title
}
