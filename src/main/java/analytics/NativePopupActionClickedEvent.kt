/*
 * Event for a tap on a native popup's action, carrying the popup type, the user's response and the
 * screen name as parameters.
 */
package analytics

class NativePopupActionClickedEvent(private val type: String,
                                    private val response: String,
                                    private val screen: Screen
) : BaseEvent() {
    private val typeKey = "type"
    private val responseKey = "response"
    override val eventName: String = AnalyticsEvent.NATIVE_POPUP_ACTION_CLICKED.title
    /**
     * A new map is built on every read, so changes made to a returned map are absent from later
     * reads.
     */
    override val eventParams: HashMap<String, Any>
        get() =
            hashMapOf(
                typeKey to type,
                responseKey to response,
                "screen" to screen.screenName
            )
}
