/*
 * Defines the report event sent when a category is chosen, reusing every report-click parameter
 * from the parent and adding the category.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.RelationToUser

/**
 * The parent takes navigatedFrom first, so the arguments are reordered when passed up; swapping
 * two String arguments would still compile.
 */
open class ReportCategorySelectedEvent(
    relation: RelationToUser,
    by: String,
    of: String,
    navigatedFrom: String,
    private val category: String,
    viaPopup: Boolean
) : ReportUserClickedEvent(navigatedFrom, relation, by, of, viaPopup) {

    override fun eventName(): String = AnalyticsEvent.REPORT_CATEGORY_SELECTED.title

    /**
     * The result holds navigated_from, by, of, relation and via_popup from the root, plus
     * category.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return super.eventParams().apply {
            put("category", category)
        }
    }
}
