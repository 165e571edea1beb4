package metrics

import analytics.BaseEvent

/**
 * How many rows a list screen showed.
 */
class ListSizeEvent(private val size: Int) : BaseEvent() {
    override val eventName: String = "List Size"
    override val eventParams: HashMap<String, Any?>
        get() = hashMapOf("size" to size)
}
