/*
 * Event recording that a screen was viewed at a given time, with optional club, pack and prompt
 * identifiers attached to the screen pair.
 */
package analytics

class ScreenViewedEvent(private val screen: Screen, private val time: Long,
                        private val clubId: String? = null,
                        private val clubName: String? = null,
                        private val packId: String? = null,
                        private val promptId: String? = null
) : BaseEvent() {
    override val eventName: String = AnalyticsEvent.SCREEN_VIEWED.title
    /**
     * Null identifiers become empty strings, so all six keys are always present;
     * ScreenViewedEvent(Screen.SEARCH, t) gives screen "Search" and club_id "".
     */
    override val eventParams: HashMap<String, Any>
        get() = hashMapOf(
            "time" to time,
            screen.pair(),
            "club_id" to (clubId ?: ""),
            "club_name" to (clubName ?: ""),
            "pack_id" to (packId ?: ""),
            "prompt_id" to (promptId ?: ""),
        )
}
