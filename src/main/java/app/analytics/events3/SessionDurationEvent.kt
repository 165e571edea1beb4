/*
 * Records a session's duration together with the user's id and username. duration is sent as the
 * Long it was given, with no unit conversion, under the keys "duration", "userId" and "username".
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class SessionDurationEvent(
    private val duration: Long,
    private val userId: String,
    private val username: String
): BaseEvent() {
    private val title = AnalyticsEvent.SESSION_DURATION.title

    override fun eventName(): String {
        return title
    }

    override fun eventParams(): HashMap<String, Any?>? {
        return hashMapOf(
            "duration" to duration,
            "userId" to userId,
            "username" to username
        )
    }
}
