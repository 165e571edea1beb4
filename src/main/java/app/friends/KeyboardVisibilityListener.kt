package app.friends

/**
 * Told when the blank editor keeps or gives up the keyboard.
 */
interface KeyboardVisibilityListener {
    fun onKeyboardVisibilityChanged(isVisible: Boolean)
}
