/*
 * Reads the event tag from the Bundle at construction, using an empty string when it is absent.
 */
package app.screen

import android.os.Bundle

abstract class BaseEventParams(private val data: Bundle) {
    private val eventTag: String = data.getString("eventTag") ?: ""
    protected fun eventName(): String {
        return eventTag
    }
}
