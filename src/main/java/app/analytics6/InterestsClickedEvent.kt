/*
 * Describes an interests click as an analytics event whose name depends on isCommon: the title is
 * fixed at construction, eventParams maps the other values to keys, and eventName returns the
 * title.
 */
package app.analytics6

import analytics.AnalyticsEvent
import analytics.BaseEvent

class InterestsClickedEvent(
    private val ctaLabel: String? = null,
    private val self: Boolean? = null,
    private val interestsCount: Int? = 0,
    private val interests: Array<Int>? = null,
    private val commonInterestsCount: Int? = 0,
    private val commonInterests: Array<Int>? = null,
    private val matchPercent: Int? = null,
    private val navigatedFrom: String? = null,
    private val isCommon: Boolean? = false,
    private val ofLabel: String? = null,

) : BaseEvent() {
    /**
     * Only isCommon == true selects the common-interests title; false or null falls back to the
     * view-more title.
     */
    private val title =
        if (isCommon == true) AnalyticsEvent.COMMON_INTERESTS_CLICKED.title
        else AnalyticsEvent.INTERESTS_VIEW_MORE_CLICKED.title

    /**
     * isCommon only picks the name and is not sent; the counts default to 0, not null.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(Pair("cta_label", ctaLabel),
                Pair("self", self),
                Pair("interests_count", interestsCount),
                Pair("interests", interests),
                Pair("common_interests_count", commonInterestsCount),
                Pair("common_interests", commonInterests),
                Pair("match_percent", matchPercent),
                Pair("navigated_from", navigatedFrom),
                Pair("of", ofLabel))
    }

    override fun eventName(): String {
        return title
    }
}
