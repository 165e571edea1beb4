/*
 * Reports moving to the next journal step, with the step number, whether all blanks are filled,
 * and where the move started from. The nested Location2 enum names that starting point: the
 * keyboard, the call-to-action or a blank.
 */
package app.analytics.events5

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ContentType
import analytics.Screen
import analytics.ShareSection
import analytics.WeekDay

class JournalNextClickedEvent(
    private val day: WeekDay,
    private val currentDay: Boolean,
    private val screen: Screen,
    private val type: ContentType,
    private val journalId: String,
    private val reminded: Boolean,
    private val friendsFilled: Boolean,
    private val allFilled: Boolean,
    private val currentStep: Int,
    private val location: Location2,
    private val clubId: String?,
    private val clubName: String?,
    private val feedType : ShareSection?
) : BaseEvent() {

    private val title = AnalyticsEvent.JOURNAL_NEXT_CLICKED.title

    /**
     * location.pair() adds the "location" entry, and a null feedType reports the daily section's
     * title under "type".
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        type.pair(),
        screen.pair(),
        day.pair(),
        "id" to journalId,
        "reminded" to reminded,
        "currentDay" to currentDay,
        "friendsFilled" to friendsFilled,
        "allFilled" to allFilled,
        location.pair(),
        "currentStep" to currentStep,
        "club_id" to clubId,
        "club_name" to clubName,
        "type" to (feedType?.title ?: ShareSection.DAILY.title)
    )

    override fun eventName(): String = title

    /**
     * Each constant becomes a "location" entry with its lowercase value; for example, KEYBOARD
     * gives "location" to "keyboard".
     */
    enum class Location2(val value: String) {
        KEYBOARD("keyboard"),
        CTA("cta"),
        BLANK("blank");

        /**
         * The pair joins paramName() with the value property, so every constant writes the same
         * key.
         */
        fun pair(): Pair<String, String> = Pair(paramName(), value)
        fun paramName() = "location"
        fun value(): String = value
    }
}
