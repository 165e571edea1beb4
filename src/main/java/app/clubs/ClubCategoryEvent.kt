/*
 * Reports a tap on a club category as an analytics event. The constructor keeps the category,
 * screen and source, and eventParams builds a new map with snake_case keys on each call.
 */
package app.clubs

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.screen2.ScreenName

class ClubCategoryEvent(private val category_name: String,
                        private val category_id: String,
                        private val screen: ScreenName,
                        private val source: String
                        ) :
    BaseEvent() {
    override val eventName = AnalyticsEvent.CLUB_CATEGORY_CLICKED.title

    /**
     * The screen goes into the map as its title string, not as the object itself.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "screen" to screen.title,
        "category_name" to category_name,
        "category_id" to category_id,
        "source" to source
    )
    override fun eventName() = eventName
}
