/*
 * Event for a native popup being displayed, sent with its type and the screen name it appeared on.
 */
package analytics

class NativePopupShownEvent(private val type: String,
                            private val screen: Screen
) : BaseEvent() {
    private val typeKey = "type"
    override val eventName: String = AnalyticsEvent.NATIVE_POPUP_SHOWN.title
    /**
     * Built fresh on every read; "screen" takes the enum's display string, not its constant name.
     */
    override val eventParams: HashMap<String, Any>
        get() =
            hashMapOf(
                typeKey to type,
                "screen" to screen.screenName
            )
}
