package app.analytics2

/**
 * The group widget an item or comment belongs to, as analytics reports it (the name made readable).
 */
enum class CommentWidgetType(val title: String) {
    ASK_QUESTION("Ask Question"),
    SHARE_MORE("Share More"),
    COMPLIMENTS("Compliments"),
    CONVERSATIONS("Conversations")
}
