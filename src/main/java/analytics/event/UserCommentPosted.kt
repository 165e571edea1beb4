/*
 * Reports a posted comment. It merges values from the caller, optional sticker, prompt and date
 * fields, the user id, and entries from the content type, channel, screen and feature type.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ContentType
import analytics.FeatureType
import analytics.Screen
import analytics.ShareChannel
import app.binding.AppUtils

class UserCommentPosted(
    private val name: String, private val category: String,
    private val id: String?, private val on: ShareChannel, private val screen: Screen,
    private val photo: Boolean, private val stickerID: String?,
    private val stickerCategory: String?, private val promptId: String? = null,
    private val date: String? = null, private val featureType: FeatureType,
    private val type: ContentType = ContentType.NA

) : BaseEvent() {

    private val title: String = AnalyticsEvent.USER_COMMENT_POSTED.title
    override fun eventParams(): HashMap<String, Any?> {

        // id must be non-null here because of !!, while stickerID, stickerCategory, promptId and
        // date may be null and are sent as null-valued entries. The user id is fetched when the
        // map is built.
        return hashMapOf(
            type.pair(), "name" to name, "category" to category,
            "id" to id!!, "photo" to photo, on.pair(),
            screen.pair(),
            "stickerID" to stickerID, "stickerCategory" to stickerCategory,
            "userId" to AppUtils.getUserID(), "date" to date,
            "prompt_id" to promptId, featureType.pair()
        )
    }

    override fun eventName(): String {
        return title
    }
}
