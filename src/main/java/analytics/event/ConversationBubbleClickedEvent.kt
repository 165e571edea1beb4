/*
 * Builds the CONVERSATION_BUBBLE_CLICKED analytics event. stateOf() folds the released and filled
 * flags into one BubbleState, and its string value is sent as "state" along with the group,
 * category and newActivity flag.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ConversationBubbleClickedEvent(
    released: Boolean,
    filled: Boolean,
    groupName: String,
    categoryName: String,
    newActivity: Boolean,
) : BaseEvent() {
    private val released = released
    private val filled = filled
    private val group = groupName
    private val category = categoryName
    private val newActivity = newActivity
    private val title = AnalyticsEvent.CONVERSATION_BUBBLE_CLICKED.title

    /**
     * Each constant's value is the string sent under the "state" key. pair() and paramName()
     * return that key and value together.
     */
    enum class BubbleState(val value: String) {
        UNRELEASED("unreleased"),
        FILLED("filled"),
        RELEASD("releasd");

        fun pair() = paramName() to value()
        fun paramName() = "state"
        fun value() = value
    }

    /**
     * filled is checked first, so it takes priority. released=true with filled=true gives FILLED,
     * released=true with filled=false gives RELEASD, and both false gives UNRELEASED.
     */
    private fun stateOf(released: Boolean, filled: Boolean): BubbleState {
        return when {
            filled -> BubbleState.FILLED
            released -> BubbleState.RELEASD
            else -> BubbleState.UNRELEASED
        }
    }

    override fun eventParams(): HashMap<String, Any> {
        return hashMapOf(
            "state" to stateOf(released, filled).value(),
            "name" to group,
            "category" to category,
            "newActivity" to newActivity
        )
    }

    override fun eventName(): String {
        return title
    }
}
