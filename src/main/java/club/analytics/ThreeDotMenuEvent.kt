/*
 * Analytics event for a club's three-dot menu that covers both opening the menu and picking an
 * action from it.
 */
package club.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.screen2.ScreenName

class ThreeDotMenuEvent(
    private val clubName: String,
    private val clubId: String,
    private val screen: ScreenName,
    private val memberCount : Int,
    private val navigatedFrom : String,
    private val source: String,
    private val ctaLabel : String?,
    isActionClicked: Boolean
    ) : BaseEvent() {
    /**
     * Screen is reported by ScreenName's title, and ctaLabel may be null and is sent as null.
     */
    override fun eventParams() = hashMapOf(
        "club_name" to clubName,
        "club_id" to clubId,
        "screen" to screen.title,
        "member_count" to memberCount,
        "navigated_from" to navigatedFrom,
        "source" to source,
        "cta_label" to ctaLabel

    )

    override fun eventName() = title

    /**
     * isActionClicked is read only here, during construction, to choose between the two event
     * titles.
     */
    private val title =
        (if (isActionClicked) AnalyticsEvent.THREE_DOT_MENU_ACTION_CLICKED else AnalyticsEvent.THREE_DOT_MENU_CLICKED).title
}
