/*
 * Records a tap on Notify me as an analytics event, carrying the user's location and email
 * address.
 */
package app.onboarding2

import analytics.AnalyticsEvent
import analytics.BaseEvent

class NotifyMeClickedEvent(
    private val city:String?,
    private val state:String?,
    private val country:String?,
    private val email:String): BaseEvent() {
    override val eventName= AnalyticsEvent.NOTIFY_ME_CLICKED.title
    /**
     * City, state and country may be null and are still added under their "location_" keys. Email
     * is always non-null.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "location_city" to city,
        "location_state" to state,
        "location_country" to country,
        "email" to email
    )
    override fun eventName()=eventName

}
