/*
 * Describes the join-conversation cross-clicked analytics event: group name, category, count,
 * screen and source, plus the declined flag, under the JOIN_CONVERSATION_CROSS_CLICKED title.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class JoinConversationCrossClickedEvent(
        private val groupName: String,
        private val categoryName: String,
        private val count: Int,
        private val screen: Screen,
        private val from: String,
        private val declined: Boolean
) : BaseEvent() {

    private val title: String = AnalyticsEvent.JOIN_CONVERSATION_CROSS_CLICKED.title
    /**
     * Unlike the deletion-confirmation event, declined goes in as a raw Boolean rather than
     * "Yes"/"No" text.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
            "name" to groupName,
            "category" to categoryName,
            "count" to count,
            screen.pair(),
            "from" to from,
            "declined" to declined
    )

    override fun eventName(): String = title

}
