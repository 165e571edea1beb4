package app.groups.analytics

/**
 * Whether a question shared to a group is a suggested one or typed by the user (the name made readable).
 */
enum class QuestionType(val title: String) {
    TEMPLATE("Template"),
    CUSTOM("Custom")
}
