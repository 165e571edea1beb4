/*
 * Describes the user-comment-deleted event: eventParams puts the raw type string, the response and
 * photo flags and the screen.pair() entry into a new map, and eventName returns its AnalyticsEvent
 * title.
 */
package app.analytics2

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class UserCommentDeletedEvent(
  private val type: String,
  private val photo: Boolean,
  private val response: Boolean,
  private val screen : Screen
) : BaseEvent() {

  private val title: String = AnalyticsEvent.USER_COMMENT_DELETED.title

  override fun eventParams(): HashMap<String, Any?> =
    hashMapOf(
      "type" to type,
      "response" to response,
      "photo" to photo,
      screen.pair()
    )

  override fun eventName(): String = title
}
