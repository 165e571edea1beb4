package app.friends

/**
 * Told when the keyboard's next action moves on from the blank at position.
 */
interface ClickableListener {
    fun onNext(isEnable: Boolean, position: Int)
}
