/*
 * Reports that the no-internet notice was shown and how: eventParams carries one "type" entry
 * taken from the chosen DisplayType.
 */
package analytics.connectivity

import analytics.AnalyticsEvent
import analytics.BaseEvent

class NoInternetEvent (private val displayType: DisplayType) : BaseEvent(){

    enum class DisplayType(val value: String) {
        FULL("full"),
        TOAST("toast");

        fun value(): String {
            return value
        }

        /**
         * TOAST yields the pair ("type", "toast"), which becomes the only entry in the parameter
         * map.
         */
        fun pair() : kotlin.Pair<String, String> {
            return Pair(paramName(), value)
        }

        fun paramName() : String {
            return "type"
        }
    }

    private val title: String = AnalyticsEvent.NO_INTERNET_CONNECTION.title

    override fun eventName(): String {
        return title
    }

    override fun eventParams(): HashMap<String, @JvmSuppressWildcards Any> {
        return hashMapOf(displayType.pair())
    }
}
