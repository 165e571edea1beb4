package analytics

/**
 * The kind of content an event is about, sent under the "type" key. The section values match
 * the ShareSection titles; the question kinds are the template categories.
 */
enum class ContentType(val value: String) {
    DAILY("Daily"),
    CLUBS("Clubs"),
    SHARE_MORE_DAILY("Share More_Daily"),
    SHARE_MORE_CLUBS("Share More_Clubs"),
    BANNER("Banner"),
    BLANKS_GENERAL("blanks_general"),
    BLANKS_LIST("blanks_list"),
    BLANKS_QUOTE("blanks_quote"),
    IMAGE_GENERAL("image_general"),
    QUESTION_GENERAL("question_general"),
    QUESTION_WORD("question_word"),
    NA("NA");

    fun pair() = Pair(paramName(), value)
    fun paramName() = "type"
}
