/*
 * Describes the join-conversation-clicked analytics event: group name, category, count, screen,
 * pack id and source, under the JOIN_CONVERSATION_CLICKED title.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class JoinConversationClickedEvent(
    private val groupName: String,
    private val categoryName: String,
    private val count: Int,
    private val screen: Screen,
    private val from: String,
    private val packId: String
) : BaseEvent() {

    private val title: String = AnalyticsEvent.JOIN_CONVERSATION_CLICKED.title
    /**
     * The screen entry comes from screen.pair(), so Screen chooses its key and value.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "name" to groupName,
        "category" to categoryName,
        "count" to count,
        screen.pair(),
        "packid" to packId,
        "from" to from,
    )

    override fun eventName(): String = title

}
