/*
 * Second level of the report event chain: takes the click event's parameters and adds the chosen
 * category under a new event name.
 */
package app.events

import analytics.AnalyticsEvent
import analytics.RelationToUser

open class ReportCategorySelectedEvent(
  relation: RelationToUser, by: String, of: String, navigatedFrom: String, private val category: String,
  private val viaPopup: Boolean
): ReportUserClickedEvent(navigatedFrom, relation, by, of, viaPopup) {
  /**
   * The root class builds a new map on each call, so adding to it here shares no state between
   * calls.
   */
  override fun eventParams() = super.eventParams().apply { put("category", category) }
  override fun eventName() = AnalyticsEvent.REPORT_CATEGORY_SELECTED.title
}
