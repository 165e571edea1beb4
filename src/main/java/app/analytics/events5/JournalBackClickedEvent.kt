/*
 * Reports leaving a journal prompt through back. It includes how long was spent, whether the user
 * stayed and which call-to-action was taken. The content type, screen, day and the nested
 * CtaAction each add their own key-value pair to the map.
 */
package app.analytics.events5

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ContentType
import analytics.Screen
import analytics.ShareSection
import analytics.WeekDay

class JournalBackClickedEvent(
    private val day: WeekDay,
    private val currentDay: Boolean,
    private val screen: Screen,
    private val type: ContentType,
    private val journalId: String,
    private val reminded: Boolean,
    private val friendsFilled: Boolean,
    private val stayedBack: Boolean,
    private val duration: Long,
    private val clubId: String?,
    private val clubName: String?,
    private val feedType: ShareSection?,
    private val ctaAction: CtaAction
) : BaseEvent() {

    private val title = AnalyticsEvent.JOURNAL_BACK_CLICKED.title

    /**
     * When feedType is null, "type" falls back to ShareSection.DAILY's title instead of null.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        type.pair(),
        screen.pair(),
        day.pair(),
        "id" to journalId,
        "reminded" to reminded,
        "currentDay" to currentDay,
        "friendsFilled" to friendsFilled,
        "stayedback" to stayedBack,
        "duration" to duration,
        "club_id" to clubId,
        "club_name" to clubName,
        "type" to (feedType?.title ?: ShareSection.DAILY.title),
        ctaAction.pair()
    )

    override fun eventName(): String = title

    /**
     * Each constant reports under the single key "CTA", with its lowercase string as the value;
     * for example, LEFT yields "CTA" to "left".
     */
    enum class CtaAction(val value: String) {
        STAYEDBACK("stayedback"),
        LEFT("left"),
        MOMENTS("moments");

        /**
         * The pair is built from paramName() and the value property, so all three constants share
         * one map key.
         */
        fun pair(): Pair<String, String> = Pair(paramName(), value)
        fun paramName() = "CTA"
        /**
         * Returns the same string as the value property, for callers that use a function call.
         */
        fun value(): String = value
    }

}
