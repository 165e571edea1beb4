package app.analytics.profile

import analytics.AnalyticsTracker

/**
 * A set of user properties built from what the app has stored; sending hands them to every
 * analytics SDK as the user's profile.
 */
abstract class ProfileFieldsBase {
    abstract fun buildProperties(): Map<String, Any?>

    open fun sendProperties() {
        AnalyticsTracker.setUserProperties(buildProperties())
    }
}
