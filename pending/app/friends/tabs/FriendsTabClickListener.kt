/*
 * Handles a friends-tab click by logging an analytics event for the search screen, then posting a
 * sticky event tagged with the module's event tag.
 */
package app.friends.tabs

import analytics.AnalyticsTracker
import analytics.Screen
import android.view.View
import app.dispatch.EventBus

class FriendsTabClickListener(private val module: FriendsModule) : (View) -> Unit {
    override fun invoke(p1: View) {
        AnalyticsTracker.trackEvent("My Friends Tab Clicked", hashMapOf<String, Any>(Pair("screen", Screen.SEARCH)))
        EventBus.postStickyTagged(6, 1, module.eventTag)
    }
}
