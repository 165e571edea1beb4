/*
 * Describes the analytics event for a tap on comment info. Its name comes from
 * AnalyticsEvent.COMMENT_INFO_CLICKED, and its only parameter is the kind of comment.
 */
package analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class CommentInfoClickedEvent(private val commentType: CommentType) : BaseEvent() {

    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(commentType.pair())
    }

    override fun eventName(): String {
        return title
    }

    enum class CommentType(val value: String) {
        PUBLIC("Public"), PRIVATE("Private");

        fun paramName(): String {
            return "type"
        }

        fun value(): String {
            return value
        }

        /**
         * Builds the single map entry. For example, PRIVATE gives "type" to "Private".
         */
        fun pair(): Pair<String, String> {
            return Pair(paramName(), value())
        }
    }

    private val title: String = AnalyticsEvent.COMMENT_INFO_CLICKED.title
}
