package events

import analytics.AnalyticsEvent
import analytics.BaseEvent

/**
 * The chat screen's three-dot menu was opened. Same event name as the conversation list's three-dot
 * click (DM_THREE_DOT_MENU_CLICKED); from is the chat type ("individual"), groupId the source ("DM").
 */
class DirectMessageUtilsEvent(
    private val screenName: String,
    private val from: String,
    private val stepNumber: Int,
    private val otherUserId: String,
    private val groupId: String,
) : BaseEvent() {
    override fun eventName() = AnalyticsEvent.DM_THREE_DOT_MENU_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "navigated_from" to screenName,
        "type" to from,
        "step_number" to stepNumber,
        "of" to otherUserId,
        "source" to groupId,
    )
}
