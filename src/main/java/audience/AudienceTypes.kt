package audience

/**
 * Who a post being shared goes to, as getAudienceType() reads it from the share prefs.
 */
object AudienceTypes {
    enum class Audience {
        BIRTHDAY, GROUP, PRIVATE, PUBLIC, DEFAULT;

        /** The audience as an event parameter. */
        fun pair() = Pair("audience_type", name.lowercase())
    }
}
