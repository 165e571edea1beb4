package app.events.ambassador

/**
 * The ambassador level an event reports, sent as its value.
 */
enum class AmbassadorType(val value: String) {
    SUPER("super"),
    NORMAL("normal"),
    NA("NA")
}
