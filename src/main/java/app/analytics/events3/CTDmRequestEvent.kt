/*
 * Analytics event whose name is supplied by the caller rather than taken from AnalyticsEvent.
 * Because it is a data class, two instances built from the same four values compare equal, and
 * uuid is sent under the key "of".
 */
package app.analytics.events3

import analytics.BaseEvent

data class CTDmRequestEvent(
    private val navigatedFrom: String,
    private val type: String,
    private val uuid: String,
    private val name: String,
) : BaseEvent() {
    override fun eventName(): String {
        return name
    }

    override fun eventParams(): HashMap<String, Any?>? {
        return hashMapOf(
            "type" to type,
            "navigated_from" to navigatedFrom,
            "of" to uuid
        )
    }
}
