/*
 * Builds an analytics event named by AnalyticsEvent.FIRST_JOURNAL_STARTED whose only parameter
 * records which CtaType the constructor was given.
 */
package analytics5

import analytics.AnalyticsEvent
import analytics.BaseEvent

class CtaClickEvent(private val method: CtaType) : BaseEvent() {
    private val title: String = AnalyticsEvent.FIRST_JOURNAL_STARTED.title

    enum class CtaType(private val value: String) {
        CARD("card"),
        CTA("CTA");

        fun value(): String {
            return value
        }

        fun paramName(): String {
            return "method"
        }

        fun pair(): Pair<String, String> {
            return Pair(paramName(), value)
        }
    }

    override fun eventParams(): HashMap<String, Any>? {
        // Both cases share the key method, so CARD yields method to card and CTA yields method to
        // CTA.
        return hashMapOf(method.pair())
    }

    override fun eventName(): String {
        return title
    }

}
