package app.dispatch

/**
 * Implementers expose a string tag through eventTag (getEventTag from Java).
 */
interface EventTagged {
    val eventTag: String
}
