/*
 * Builds the COMMENT_STARTED analytics event. The constructor copies its arguments into private
 * fields. eventName() returns the title of that AnalyticsEvent constant, and eventParams() turns
 * the fields into the attribute map sent with the event.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ContentType
import analytics.FeatureType
import analytics.Screen
import analytics.ShareChannel
import app.binding.AppUtils

class CommentStartedEvent(name: String, category: String, id: String, on: ShareChannel, screen: Screen, promptId: String? = null, date: String? = null, featureType: FeatureType, type: ContentType = ContentType.NA) : BaseEvent() {
    private val name = name
    private val category = category
    private val id = id
    private val on = on
    private val screen = screen
    private val promptId = promptId
    private val date = date
    private val featureType = featureType
    private val type = type
    private val title = AnalyticsEvent.COMMENT_STARTED.title
    /**
     * The map's value type allows nulls, so promptId and date, which default to null, are still
     * sent under their keys. The user id is read from AppUtils each time this method runs, not
     * when the event is built.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            type.pair(),
            "name" to name,
            "category" to category,
            "id" to id,
            on.pair(),
            screen.pair(),
            "userId" to AppUtils.getUserId(),
            "prompt_id" to promptId,
            featureType.pair(),
            "date" to date
        )
    }

    override fun eventName(): String {
        return title
    }
}
