/*
 * Defines the last report event in the chain, carrying every key from the click, category and
 * subcategory levels plus whether text was entered.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.RelationToUser

open class ReportUserSubmittedEvent(
    relation: RelationToUser,
    by: String,
    of: String,
    navigatedFrom: String,
    category: String,
    subCategory: String,
    private val textEntered: Boolean,
    private val viaPopup: Boolean
) : ReportSubcategorySelectedEvent(
    relation, by, of, navigatedFrom, category, subCategory, viaPopup
) {
    override fun eventName(): String = AnalyticsEvent.REPORT_USER_SUBMITTED.title

    override fun eventParams(): HashMap<String, Any?> {
        return super.eventParams().apply {
            put("text_entered", textEntered)
            // This overwrites the via_popup key the root class already wrote; both come from the
            // same constructor argument, so the stored value is unchanged.
            put("via_popup", viaPopup)
        }
    }
}
