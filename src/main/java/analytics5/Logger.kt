/*
 * Builds an analytics event named by AnalyticsEvent.SIGNIN_CLICKED whose only parameter records
 * the SignInMethod given to the constructor.
 */
package analytics5

import analytics.AnalyticsEvent
import analytics.BaseEvent

class Logger(private val method: SignInMethod) : BaseEvent() {
    private val title: String = AnalyticsEvent.SIGNIN_CLICKED.title

    enum class SignInMethod(private val value: String) {
        GOOGLE("google"),
        APPLE("apple");

        fun value(): String {
            return value;
        }

        fun paramName(): String {
            return "method"
        }

        fun pair(): Pair<String, String> {
            return Pair(paramName(), value)
        }

        /**
         * Returns the same string as value(), so either accessor gives the constructor's string.
         */
        fun getValue(): String {
            return value;
        }

    }

    override fun eventParams(): HashMap<String, Any>? {
        // GOOGLE yields the single entry method to google.
        return hashMapOf(method.pair());
    }

    override fun eventName(): String {
        return title
    }

}
