/*
 * Analytics event for a terms click, sent with the raw screen name string under "screen".
 */
package app.analytics4

import analytics.AnalyticsEvent
import analytics.BaseEvent

class TermsClickedEvent(private val screenName: String) : BaseEvent() {
    private val title = AnalyticsEvent.TERMS_CLICKED.getTitle()


    override fun eventParams(): HashMap<String, Any?>? = hashMapOf(
            "screen" to screenName,
    )


    override fun eventName(): String {
        return title
    }

}
