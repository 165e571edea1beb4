/*
 * Reports the Activity tab being opened under the ACTIVITY_SCREEN_OPENED title, with section
 * counts, follow CTA counts and notification origin. It holds only the values given at
 * construction.
 */
package tracking

import analytics.AnalyticsEvent
import analytics.BaseEvent

/**
 * The Activity tab was shown, with the counts of its sections and follow CTAs.
 */
class NewActivityOpenedEvent(
    private val thisWeekCount: Int,
    private val earlierWeekCount: Int,
    private val followRequestedCtaShown: Boolean,
    private val followRequestedCtaCount: Int,
    private val followCtaCount: Int,
    private val followConfirmCtaCount: Int,
    private val isFromNotification: Boolean,
    private val notificationCount: Int
) : BaseEvent() {
    override val eventName: String = AnalyticsEvent.ACTIVITY_SCREEN_OPENED.title
    /**
     * The map is rebuilt on each read. Some keys differ from the property names: earlierWeekCount
     * goes as earlier_count and isFromNotification as from_notification.
     */
    override val eventParams: HashMap<String, Any?>
        get() = hashMapOf(
            "this_week_count" to thisWeekCount,
            "earlier_count" to earlierWeekCount,
            "follow_requested_cta_shown" to followRequestedCtaShown,
            "follow_requested_cta_count" to followRequestedCtaCount,
            "follow_cta_count" to followCtaCount,
            "follow_confirm_cta_count" to followConfirmCtaCount,
            "from_notification" to isFromNotification,
            "notification_count" to notificationCount
        )
}
