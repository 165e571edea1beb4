package app.onboarding2

import analytics.AnalyticsEvent
import analytics.BaseEvent

class SignupAttemptedEvent(
    private val mobile: String?,
    private val dialingCode: String?,
    private val country: String?,
    private val email: String?,
    private val source: String?
) : BaseEvent() {
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "mobile" to mobile,
        "dialing_code" to dialingCode,
        "country" to country,
        "email" to email,
        "source" to source
    )

    override fun eventName(): String = AnalyticsEvent.SIGNUP_ATTEMPTED.title
}
