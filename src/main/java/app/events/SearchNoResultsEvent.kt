/*
 * Analytics event for a search that returned nothing, recording the screen, the contacts_enabled
 * flag and the raw query text.
 */
package app.events

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

import java.util.HashMap

class SearchNoResultsEvent(
  private val screen: Screen, private val contactsEnabled: Boolean, private val query: String
): BaseEvent() {
  override fun eventParams(): HashMap<String, Any> =
    hashMapOf(screen.pair(), "contacts_enabled" to contactsEnabled, "query" to query)
  override fun eventName() = AnalyticsEvent.SEARCH_NO_RESULTS.title
}
