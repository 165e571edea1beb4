package app.analytics.events3

/**
 * Map keys of ProfileDpClickedEvent.
 */
object ProfileDpKeys {
    /** Whether the picture tapped is the user's own, under the key the other profile events use. */
    fun sameUserKey(): String = "self"
}
