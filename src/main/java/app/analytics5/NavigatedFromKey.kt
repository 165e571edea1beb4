package app.analytics5

/**
 * The map key under which popup events send the screen a popup was opened from.
 */
object NavigatedFromKey {
    fun key(): String = "navigated_from"
}
