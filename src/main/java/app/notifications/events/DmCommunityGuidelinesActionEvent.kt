package app.notifications.events

import analytics.AnalyticsEvent
import analytics.BaseEvent

/**
 * Event sent when an action on the DM community guidelines is clicked
 *
 * @property navigatedFrom where the user came from
 * @property ctaType type of the action taken
 */
class DmCommunityGuidelinesActionEvent(private val navigatedFrom: String?,
                                       private val ctaType: CtaType): BaseEvent() {

    private val title = AnalyticsEvent.DM_COMMUNITY_GUIDELINES_ACTION_CLICKED.title

    override fun eventName() = title

    /**
     * navigated_from may be null. The CTA entry is added under the "cta_type" key.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
              "navigated_from" to navigatedFrom,
              ctaType.pair()
        )
    }

    enum class CtaType(val value: String) {
        AUTO_DISMISS("auto_dismiss"),
        MANUAL_DISMISS("manual_dismiss"),
        CTA("CTA"),
        EXPAND("expand");

        /**
         * Gives the map entry for this type, e.g. MANUAL_DISMISS yields "cta_type" to
         * "manual_dismiss".
         */
        fun pair() = paramName() to value
        fun paramName() = "cta_type"
        fun value() = value
    }
}
