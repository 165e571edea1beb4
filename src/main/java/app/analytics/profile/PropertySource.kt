package app.analytics.profile

import analytics.AnalyticsTracker

/**
 * The few user properties one change touches; tracking sends just those to the analytics SDKs.
 */
abstract class PropertySource {
    abstract fun buildProperties(): Map<String, Any?>

    fun track() {
        AnalyticsTracker.setUserProperties(buildProperties())
    }

    fun send() = track()
}
