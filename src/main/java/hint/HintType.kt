package hint

/**
 * The cheerleader hints the fill-path screen shows while the user fills the blanks.
 */
enum class HintType {
    HINT_FIRST_BLANK_COMPLETION,
    HINT_FINISHED_ALL_BLANKS,
    HINT_STOPPED
}
