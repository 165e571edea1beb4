/*
 * Logs a tap on a journal prompt's learn-more link. It identifies the prompt by content type,
 * screen, day and id, and adds the reminded and friends-filled state.
 */
package app.analytics.events5

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ContentType
import analytics.Screen
import analytics.WeekDay

class JournalLearnMoreClickedEvent(
    private val day: WeekDay,
    private val currentDay: Boolean,
    private val screen: Screen,
    private val type: ContentType,
    private val journalId: String,
    private val reminded: Boolean,
    private val friendsFilled: Boolean
) : BaseEvent() {

    private val title = AnalyticsEvent.JOURNAL_LEARN_MORE_CLICKED.title

    /**
     * type, screen and day each supply their own key through pair(), so those key names are set in
     * their own types.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        type.pair(),
        screen.pair(),
        day.pair(),
        "id" to journalId,
        "reminded" to reminded,
        "currentDay" to currentDay,
        "friendsFilled" to friendsFilled
    )

    override fun eventName(): String = title
}
