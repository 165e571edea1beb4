/*
 * Describes the user-response analytics event under the USER_RESPONSE title. eventParams merges
 * plain keys with pairs supplied by the ContentType, ShareChannel, Screen and FeatureType values,
 * adds the user id read from AppUtils each time it is called, and keys the day under the name held
 * by DayPeriod.INSTANCE.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.ContentType
import analytics.FeatureType
import analytics.Screen
import analytics.ShareChannel
import app.binding.AppUtils
import app.screen2.DayPeriod

/**
 * currentDay, promptId, date and type have defaults, so callers may omit them; the nullable values
 * go into the map as null.
 */
class PromptResponseEvent(
    private val name: String,
    private val category: String,
    private val id: String,
    private val on: ShareChannel,
    private val screen: Screen,
    private val photo: Boolean,
    private val stickerId: String?,
    private val stickerCategory: String?,
    private val currentDay: Boolean = false,
    private val day: String,
    private val promptId: String? = null,
    private val date: String? = null,
    private val featureType: FeatureType,
    private val type: ContentType = ContentType.NA
) : BaseEvent() {

    private val title: String = AnalyticsEvent.USER_RESPONSE.title
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        type.pair(),
        "name" to name,
        "category" to category,
        "id" to id,
        on.pair(),
        screen.pair(),
        "photo" to photo,
        "stickerID" to stickerId,
        "stickerCategory" to stickerCategory,
        "userId" to AppUtils.getUserIdentifier(),
        "date" to date,
        featureType.pair(),
        "currentDay" to currentDay,
        DayPeriod.INSTANCE.value to day,
        "prompt_id" to promptId
    )

    override fun eventName(): String = title
}
