/*
 * Builds a club analytics event whose name is whichever AnalyticsEvent the caller passes, with
 * club id, name and partnership as parameters.
 */
package analytics3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ClubEvent(
        private val clubId: String,
        private val clubName: String,
        private val clubPartnership: String,
        mEventName: AnalyticsEvent) : BaseEvent() {

    /**
     * The title is read once at construction, so the name cannot change later.
     */
    override val eventName: String = mEventName.title
    override fun eventName(): String {
        return eventName
    }

    override fun eventParams(): HashMap<String, Any> {
        return hashMapOf(
                "club_id" to clubId,
                "club_name" to clubName,
                "club_partnership" to clubPartnership,
        )
    }
}
