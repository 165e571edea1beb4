/*
 * Describes the user-comment-reported event: eventParams holds only the raw type string and the
 * screen.pair() entry, and eventName returns its AnalyticsEvent title.
 */
package app.analytics2

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class UserCommentReportedEvent(
  private val type: String,
  private val screen : Screen
) : BaseEvent() {

  private val title: String = AnalyticsEvent.USER_COMMENT_REPORTED.title

  override fun eventParams(): HashMap<String, Any?> =
    hashMapOf(
      "type" to  type,
        screen.pair()
    )

  override fun eventName(): String = title
}
