/*
 * Event for a tap on the search bar, recording two boolean flags and the screen the tap came from.
 */
package analytics

class SearchBarClickedEvent(private val sameDayFeed: Boolean,
                            private val universalSearchBar: Boolean,
                            private val screen: Screen
) :
    BaseEvent() {

    private val searchBarKey = "universal_search_bar"
    override val eventName: String = AnalyticsEvent.SEARCH_BAR_CLICKED.title
    /**
     * The booleans are stored as Boolean values, not strings, under "same_day_feed" and
     * "universal_search_bar".
     */
    override val eventParams: HashMap<String, Any>
        get() =
            hashMapOf("same_day_feed" to sameDayFeed,
                searchBarKey to universalSearchBar, "screen" to screen.screenName)
}
