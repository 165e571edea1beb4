/*
 * Describes a radio button selection analytics event that carries the previous and current values,
 * with the event name chosen by the selected index.
 */
package app.analytics.events4

import analytics.AnalyticsEvent
import analytics.BaseEvent
import java.util.HashMap

class RadioButtonSelectedEvent (
    private val current_value: String,
    private val previous_value: String,
    private val selectedIndex: Int
): BaseEvent() {
    /**
     * Index 1 selects the comments name and 2 selects the mentions name. Any other index, for
     * example 0 or 3, leaves the event name empty.
     */
    private val title : String = when(selectedIndex){
        1 -> AnalyticsEvent.COMMENTS_RADIO_BUTTON_SELECTED.title
        2 -> AnalyticsEvent.MENTIONS_RADIO_BUTTTON_SELECTED.title
        else -> ""
    }
    override fun eventName(): String {
        return title
    }

    /**
     * The map holds only the two values, and selectedIndex is not included.
     */
    override fun eventParams(): HashMap<String, Any> {
        return hashMapOf(
            "previous_value" to previous_value,
            "current_value" to current_value,
        )
    }

}
