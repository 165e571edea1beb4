/*
 * Builds the analytics event titled by AnalyticsEvent.OTP_RESEND_CLICKED, carrying the
 * constructor's number string unchanged under the key number.
 */
package analytics5

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ResendOtpClickedEvent(private val number: String) : BaseEvent() {
    private val title: String = AnalyticsEvent.OTP_RESEND_CLICKED.title

    override fun eventParams(): HashMap<String, Any>? {
        return hashMapOf("number" to number)
    }

    override fun eventName(): String {
        return title
    }
}
