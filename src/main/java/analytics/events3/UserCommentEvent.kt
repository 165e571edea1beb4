/*
 * Records a user comment as an analytics event. Its eventParams map holds the userId plus the
 * entries that ShareChannel, ShareCardType and Screen each supply through pair().
 */
package analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen
import analytics.ShareCardType
import analytics.ShareChannel
import java.util.HashMap

class UserCommentEvent(
    private val on: ShareChannel,
    private val userId: String,
    private val type: ShareCardType,
    private val screen: Screen,
) : BaseEvent() {
    override val eventName = AnalyticsEvent.USER_COMMENT.title
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            on.pair(),
            "userId" to userId,
            type.pair(),
            screen.pair(),
        )
    }
}
