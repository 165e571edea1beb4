package listeners

/**
 * Told when the sample screen closes, by its close button or by starting an answer from it.
 */
interface ToolbarListener {
    fun onClose()
}
