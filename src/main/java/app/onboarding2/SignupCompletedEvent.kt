/*
 * Records a finished signup as an analytics event, sending the method used together with the new
 * user's names and id.
 */
package app.onboarding2

import analytics.AnalyticsEvent
import analytics.BaseEvent

class SignupCompletedEvent(
    private val method: SignupMethod,
    private val firstName:String,
    private val lastName:String,
    private val userId:String): BaseEvent() {
    override val eventName= AnalyticsEvent.SIGNUP_COMPLETED.title

    /**
     * method.pair() adds the "method" entry, for example APPLE gives "method" to "apple". The
     * names and user id follow it under snake_case keys.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        method.pair(),
        "firstname" to firstName,
        "lastname" to lastName,
        "user_id" to userId
    )
    override fun eventName() = eventName


    enum class SignupMethod(val value:String){
        PHONE("phone"),
        GOOGLE("google"),
        APPLE("apple");

        fun pair()=(Pair(paramName(),value))

        fun paramName() = "method"

        fun value() = value
    }
}
