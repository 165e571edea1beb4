/*
 * Reuses the whole report-submission parameter chain for a shown block intent, changing only the
 * event name and fixing via_popup to false.
 */
package app.events

import analytics.AnalyticsEvent
import analytics.RelationToUser

class BlockIntentShownEvent(
  relation: RelationToUser, by: String, of: String, navigatedFrom: String, category: String, subCategory: String,
  textEntered: Boolean
): ReportUserSubmittedEvent(relation, by, of, navigatedFrom, category, subCategory, textEntered, viaPopup = false) {
  override fun eventName() = AnalyticsEvent.BLOCK_INTENT_SHOWN.title
}
