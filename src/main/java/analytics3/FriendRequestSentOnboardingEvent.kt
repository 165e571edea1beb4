/*
 * Reports a friend request sent during onboarding, combining the item index, the screen and
 * whether the ALL or SINGLE method was used.
 */
package analytics3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class FriendRequestSentOnboardingEvent(
        private val index: Int,
        private val screen: Screen,
        private val method: FriendRequestMethod) : BaseEvent() {

    enum class FriendRequestMethod(val value: String) {
        ALL("all"), SINGLE("single");

        fun paramName(): String  {
            return "method"
        }

        fun value(): String {
            return value
        }

        /**
         * Builds the map entry from the fixed key and the constant's string, so SINGLE gives
         * ("method", "single").
         */
        fun pair(): Pair<String, String> {
            return Pair(paramName(), value)
        }
    }

    override val eventName = AnalyticsEvent.FRIEND_REQUEST_SENT_ONBOARDING.title

    override fun eventName(): String {
        return eventName
    }

    /**
     * Mixes a literal pair with pairs that Screen and FriendRequestMethod build themselves; index
     * stays an Int, not a string.
     */
    override fun eventParams(): HashMap<String, Any> {
        return hashMapOf("index" to index,
                screen.pair(),
                method.pair()
                )
    }
}
