/*
 * Describes the comment-started analytics event: the constructor holds the event's context, and
 * eventParams puts it into a new map under fixed keys, along with the user id read from AppUtils
 * each time it is called. eventName returns the COMMENT_STARTED title.
 */
package app.analytics2

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ContentType
import analytics.FeatureType
import analytics.Screen
import app.binding.AppUtils

class CommentStartedEvent(
    private val type: ContentType = ContentType.NA,
    private val photo: Boolean,
    private val response: Boolean,
    private val screen: Screen,
    private val promptId: String? = null,
    private val featureType: FeatureType,
    private val date: String? = null
) : BaseEvent() {

    private val title: String = AnalyticsEvent.COMMENT_STARTED.title

    override fun eventParams(): HashMap<String, Any?> {
        // When promptId and date are not given, they go in as null values. type falls back to
        // ContentType.NA.
        return hashMapOf(
            type.pair(),
            "response" to response,
            "photo" to photo,
            screen.pair(),
            "userId" to AppUtils.getUserId(),
            "prompt_id" to promptId,
            featureType.pair(),
            "date" to date
        )
    }

    override fun eventName(): String = title
}
