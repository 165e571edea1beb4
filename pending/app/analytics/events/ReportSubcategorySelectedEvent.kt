/*
 * Extends the category event by one level, so its name becomes the subcategory event while the map
 * keeps all parent keys.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.RelationToUser

open class ReportSubcategorySelectedEvent(
    relation: RelationToUser,
    by: String,
    of: String,
    navigatedFrom: String,
    category: String,
    private val subCategory: String,
    viaPopup: Boolean
) : ReportCategorySelectedEvent(
    relation,
    by,
    of,
    navigatedFrom,
    category,
    viaPopup
) {
    override fun eventName(): String = AnalyticsEvent.REPORT_SUBCATEGORY_SELECTED.title

    /**
     * The map carries six keys: the five report-click keys, category from the parent, and
     * subcategory added here last.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return super.eventParams().apply {
            put("subcategory", subCategory)
        }
    }
}
