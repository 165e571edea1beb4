/*
 * Third level of the report chain, adding the chosen subcategory to the category event's
 * parameters and giving the event a new name.
 */
package app.events

import analytics.AnalyticsEvent
import analytics.RelationToUser

open class ReportSubcategorySelectedEvent(
  relation: RelationToUser, by: String, of: String, navigatedFrom: String, category: String, private val subCategory: String,
  private val viaPopup: Boolean
): ReportCategorySelectedEvent(relation, by, of, navigatedFrom, category, viaPopup) {
  /**
   * The key is lowercase "subcategory" although the property is named subCategory.
   */
  override fun eventParams() = super.eventParams().apply { put("subcategory", subCategory) }
  override fun eventName() = AnalyticsEvent.REPORT_SUBCATEGORY_SELECTED.title
}
