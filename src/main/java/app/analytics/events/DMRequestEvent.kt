/*
 * Reports accepting or declining a direct message request. state chooses the event name and is not
 * sent as a parameter, while uuid is sent under the key "of".
 */
package app.analytics.events

import analytics.BaseEvent
import app.chat3.FriendRequestState

data class DMRequestEvent(
    private val navigatedFrom: String,
    private val type: String,
    private val uuid: String,
    private val state: String,
) : BaseEvent() {
    override val eventParams: HashMap<String, Any?>
        get() = hashMapOf(
            "type" to type,
            "navigated_from" to navigatedFrom,
            "of" to uuid
        )

    /**
     * Any state other than the accepted one gives the declined name.
     */
    override val eventName: String
        get() = if (state == FriendRequestState.ACCEPTED.state) {
            ChatEvent.DM_MESSAGE_REQUEST_ACCEPTED.eventName
        } else {
            ChatEvent.DM_MESSAGE_REQUEST_DECLINED.eventName
        }
}
