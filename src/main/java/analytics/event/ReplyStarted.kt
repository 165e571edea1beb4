/*
 * Reports that a reply was started. It combines values from the caller with entries from the
 * content type, share channel, screen and feature type, plus the current user id.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ContentType
import analytics.FeatureType
import analytics.Screen
import analytics.ShareChannel
import app.binding.AppUtils

class ReplyStarted(
    private val name: String, private val category: String,
    private val on: ShareChannel, private val screen: Screen,
    private val promptId: String? = null, private val featureType: FeatureType,
    private val date: String? = null, private val type: ContentType = ContentType.NA
) : BaseEvent() {

    private val title: String = AnalyticsEvent.REPLY_STARTED.title
    override fun eventParams(): HashMap<String, Any?> {

        // AppUtils.getUserID() is read each time eventParams runs, not at construction. promptId
        // and date default to null and are still sent as keys with null values.
        return hashMapOf(
            type.pair(), "name" to name, "category" to category,
            on.pair(), screen.pair(),
            "prompt_id" to promptId, featureType.pair(),
            "userId" to AppUtils.getUserID(),
            "date" to date

        )
    }

    override fun eventName(): String {
        return title
    }
}
