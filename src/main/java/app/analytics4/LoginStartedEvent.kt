/*
 * Login-start analytics event carrying the chosen login method and a duration.
 */
package app.analytics4

import analytics.AnalyticsEvent
import analytics.BaseEvent

internal class LoginStartedEvent(private val loginMethod: LoginMethod, private val duration: Long) : BaseEvent() {
    private val title = AnalyticsEvent.LOGIN_STARTED.getTitle()

    /**
     * duration is sent as the raw Long given, with no unit conversion.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            loginMethod.pair(),
            "duration" to duration
        )
    }

    override fun eventName(): String {
        return title
    }

    /**
     * Every constant shares the parameter name "method", so GOOGLE.pair() yields ("method",
     * "google").
     */
    internal enum class LoginMethod(val value: String) {
        PHONE("phone"),
        GOOGLE("google"),
        APPLE("apple");

        fun value() = value

        fun pair() = Pair(paramName(), value())

        fun paramName() = "method"


    }
}
