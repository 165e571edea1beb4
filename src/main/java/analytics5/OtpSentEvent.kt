/*
 * Builds the analytics event titled by AnalyticsEvent.OTP_SENT, carrying the constructor's number
 * string unchanged under the key number.
 */
package analytics5

import analytics.AnalyticsEvent
import analytics.BaseEvent

class OtpSentEvent(private val number: String) : BaseEvent() {
    private val title: String = AnalyticsEvent.OTP_SENT.title

    override fun eventParams(): HashMap<String, Any>? {
        return hashMapOf("number" to number)
    }

    override fun eventName(): String {
        return title
    }
}
