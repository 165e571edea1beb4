/*
 * Records a hide-post click in a club as an analytics event, pairing a fixed AnalyticsEvent title
 * with a map of the values passed to the constructor.
 */
package app.club.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ClubHidePostClicked(
    private val clubName : String,
    private val clubId : String,
    private val contentId :String,
    private val count: Int,
    private val userId: String
) : BaseEvent(){

    private val title = AnalyticsEvent.CLUB_HIDE_POST_CLICKED.title

    override fun eventParams(): HashMap<String, Any?> {
        // contentId is sent under the key prompt_id.
        return hashMapOf(
            "club_name" to clubName,
            "club_id" to clubId,
            "prompt_id" to contentId,
            "count" to count,
            "user_id" to userId
        )
    }

    override fun eventName(): String {
        return title
    }
}
