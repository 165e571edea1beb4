/*
 * Event fired when typing begins in search, carrying only its origin, "na" by default.
 */
package analytics

class SearchTypingStartedEvent(
    private val navigatedFrom: String = "na"
) :
    BaseEvent() {
    override val eventName: String = AnalyticsEvent.SEARCH_BAR_TYPING_STARTED.title
    override val eventParams: HashMap<String, Any>
        get() =
            hashMapOf(
                "navigated_from" to navigatedFrom
            )
}
