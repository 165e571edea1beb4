/*
 * Reports a shared club prompt as an analytics event. The constructor holds the share's details,
 * eventName gives the CLUB_PROMPT_SHARED title, and eventParams packs the details into a map built
 * anew on each call.
 */
package app.club.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.screen2.DayPeriod

class ClubPromptShared constructor(
    private val clubName: String,
    private val clubId: String,
    private val count: Int,
    private val action: String,
    private val caption: String,
    private val duration : Long,
    private val edited : Boolean,
    private val featureType : String,
    private val id : String,
    private val type : String,
    private val clubsObFlowUsed : Boolean,
    private val clubPartnership : String?,
    private val extraValue: String?,
    private val sameDayFeed: Boolean
) : BaseEvent() {

    /**
     * Read once at construction, so every call to eventName returns the same string.
     */
    private val title = AnalyticsEvent.CLUB_PROMPT_SHARED.title

    /**
     * The key for extraValue comes from DayPeriod.INSTANCE.value, so renaming that key renames this
     * field. HashMap keeps null values as entries rather than dropping them.
     */
    override fun eventParams(): HashMap<String, Any?> {
        // The nullable clubPartnership and extraValue go in as they are; id is sent under
        // prompt_id and featureType under feature_type.
        return hashMapOf(
            "club_name" to clubName,
            "club_id" to clubId,
            "count" to count,
            "action" to action,
            "caption" to caption,
            "duration" to duration,
            "edited" to edited,
            "feature_type" to featureType,
            "prompt_id" to id,
            "type" to type,
            "club_partnership" to clubPartnership,
            "clubs_ob_flow_used" to clubsObFlowUsed,
            DayPeriod.INSTANCE.value to extraValue,
            "same_day_feed" to sameDayFeed
        )
    }

    override fun eventName(): String {
        return title
    }
}
