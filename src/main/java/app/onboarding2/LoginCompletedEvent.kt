/*
 * Records a finished login and which method was used as an analytics event. The nested enum turns
 * the method into its single map entry.
 */
package app.onboarding2

import analytics.AnalyticsEvent
import analytics.BaseEvent

class LoginCompletedEvent(
    private val method: LoginMethod): BaseEvent() {
    override val eventName= AnalyticsEvent.LOGIN_COMPLETED.title

    override fun eventParams(): HashMap<String, Any?> = hashMapOf(method.pair())
    override fun eventName() = eventName


    enum class LoginMethod(val value:String){
        PHONE("phone"),
        GOOGLE("google"),
        APPLE("apple");

        /**
         * Builds the entry from paramName and value. For example, GOOGLE gives "method" to
         * "google", which is the only entry eventParams returns.
         */
        fun pair()=(Pair(paramName(),value))

        fun paramName() = "method"

        fun value() = value
    }
}
