/*
 * Analytics event for a skip click, sent with the source screen and the current skip colour from
 * remote config.
 */
package app.analytics4

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen
import app.remoteconfig2.RemoteConfigManager

class SkipClickedEvent(private val screen: Screen) : BaseEvent() {
    private val title = AnalyticsEvent.SKIP_CLICKED.getTitle()

    /**
     * The colour is read from RemoteConfigManager each time the params are built, not when the
     * event is constructed.
     */
    override fun eventParams(): HashMap<String, Any?>? = hashMapOf(
            "navigated_from" to screen.screenName,
            "color" to RemoteConfigManager.onboardingSkipColour
    )


    override fun eventName(): String {
        return title
    }

}
