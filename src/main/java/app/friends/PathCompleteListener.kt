package app.friends

/**
 * Told whether every blank of a filled-in text is answered, each time an answer changes.
 */
interface PathCompleteListener {
    fun onPathComplete(isPathComplete: Boolean)
}
