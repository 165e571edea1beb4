/*
 * Block-click event carrying every report-submission parameter, with via_popup forced to false and
 * an extra caller-supplied "via" entry.
 */
package app.events

import analytics.AnalyticsEvent
import analytics.RelationToUser

class BlockUserClickedEvent(
  relation: RelationToUser, by: String, of: String, navigatedFrom: String, category: String, subCategory: String,
  textEntered: Boolean, private val via: String
): ReportUserSubmittedEvent(relation, by, of, navigatedFrom, category, subCategory, textEntered, viaPopup = false) {
  /**
   * Extends the inherited map in place; "via" is a separate key from the inherited "via_popup".
   */
  override fun eventParams() = super.eventParams().apply { put("via", via) }
  override fun eventName() = AnalyticsEvent.BLOCK_USER_CLICKED.title
}
