/*
 * Logs a tap on share-more as SHARE_MORE_CLICKED, whose only parameter is the card type's own
 * key-value pair.
 */
package analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.CardType

class ShareMoreClickedEvent(private val type: CardType) : BaseEvent() {

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            type.pair()
        )
    }

    override fun eventName(): String {
        return title
    }

    private val title: String = AnalyticsEvent.SHARE_MORE_CLICKED.title
}
