/*
 * Event fired when search suggestions appear, recording the typed text, three suggestion counts
 * and where the user navigated from.
 */
package analytics

class SearchResultsShownEvent(
    private val textEntered: String, private val suggestionCount: Int, private val suggestionCountInApp: Int,
    private val suggestionCountContacts: Int,
    private val navigatedFrom: String = "na"
) :
    BaseEvent() {
    override val eventName: String = AnalyticsEvent.SEARCH_BAR_RESULTS_SHOWN.title

    /**
     * suggestionCountInApp is sent under "suggestion_count_trailmate"; navigatedFrom defaults to
     * "na" when the caller omits it.
     */
    override val eventParams: HashMap<String, Any>
        get() =
            hashMapOf(
                "text_entered" to textEntered,
                "suggestion_count" to suggestionCount,
                "suggestion_count_trailmate" to suggestionCountInApp,
                "suggestion_count_contacts" to suggestionCountContacts,
                "navigated_from" to navigatedFrom
            )
}
