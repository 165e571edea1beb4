/*
 * Analytics event for opening a user profile, reporting a relation value and the screen, each
 * added as its own key-value pair.
 */
package app.events

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

import java.util.HashMap

class UserProfileClickedEvent(
  private val relation: Relation, private val screen: Screen
): BaseEvent() {
  override fun eventParams(): HashMap<String, Any> = hashMapOf(relation.pair(), screen.pair())
  override fun eventName() = AnalyticsEvent.USER_PROFILE_CLICKED.title

  enum class Relation(val value: String) {
    FRIEND("friend"), REQUESTED("requested"), REQUEST("request"), NONE("none");

    /**
     * Builds ("relation", value); for example, REQUESTED gives ("relation", "requested").
     */
    fun pair() = Pair(paramName(), value)
    fun paramName() = "relation"
    fun value() = value
  }
}
