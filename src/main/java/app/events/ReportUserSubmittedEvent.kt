/*
 * Deepest report event level, adding whether the user typed text; the block events extend it and
 * fix via_popup to false.
 */
package app.events

import analytics.AnalyticsEvent
import analytics.RelationToUser

open class ReportUserSubmittedEvent(
  relation: RelationToUser, by: String, of: String, navigatedFrom: String, category: String, subCategory: String,
  private val textEntered: Boolean, viaPopup: Boolean
): ReportSubcategorySelectedEvent(relation, by, of, navigatedFrom, category, subCategory, viaPopup) {
  /**
   * For a submission the map ends up with navigated_from, by, of, relation, via_popup, category,
   * subcategory and text_entered.
   */
  override fun eventParams() = super.eventParams().apply { put("text_entered", textEntered) }
  override fun eventName() = AnalyticsEvent.REPORT_USER_SUBMITTED.title
}
