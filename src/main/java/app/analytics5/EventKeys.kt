package app.analytics5

/**
 * Map keys shared by the popup events.
 */
object EventKeys {
    fun screenKey(): String = "screen"
}
