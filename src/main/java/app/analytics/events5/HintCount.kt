package app.analytics.events5

/**
 * Which cheerleader hint step was shown while filling a journal; title is what
 * JournalCheerleaderEvent sends as its situation.
 */
enum class HintCount(val title: String) {
    ONE("1"),
    TWO("2"),
    THREE("3")
}
