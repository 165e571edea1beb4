/*
 * Root of the report event hierarchy: each subclass calls eventParams through super and appends
 * one key, so this map holds the shared base fields.
 */
package app.events

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.RelationToUser

import java.util.HashMap

open class ReportUserClickedEvent(
  private val navigatedFrom: String, private val relation: RelationToUser,
  private val by: String, private val of: String, private val viaPopup: Boolean
) : BaseEvent() {
  /**
   * The relation is sent as the value of its relation property, not as the enum itself.
   */
  override fun eventParams(): HashMap<String, Any> = hashMapOf(
    "navigated_from" to navigatedFrom,
    "by" to by,
    "of" to of,
    "relation" to relation.relation,
    "via_popup" to viaPopup
  )
  override fun eventName() = AnalyticsEvent.REPORT_USER_CLICKED.title
}
