/*
 * Content type constants for analytics, each holding the exact string reported under the "type"
 * parameter; values keep their own casing and spacing, such as "Share More_Daily".
 */
package analytics;

public enum ContentType {

    BLANKS_GENERAL("blanks_general"),
    BLANKS_LIST("BLANKS_LIST"),
    BLANKS_QUOTE("BLANKS_QUOTE"),
    IMAGE_GENERAL("IMAGE_GENERAL"),
    QUESTION_WORD("QUESTION_WORD"),
    QUESTION_GENERAL("QUESTION_GENERAL"),
    DAILY("Daily"),
    SHARE_MORE("Share More"),
    CLUBS("Clubs"),
    NA("NA"),
    SHARE_MORE_DAILY("Share More_Daily"),
    BANNER("Banner"),
    SHARE_MORE_CLUBS("Share More_Clubs");

    private final String value;

    ContentType(String s) {
        value = s;
    }

    public final String getValue() {
        return value;
    }

    /**
     * Returns (paramName(), value), so BANNER.pair() gives ("type", "Banner"); both value
     * accessors return the same field.
     */
    public kotlin.Pair<String, String> pair() {
        return new kotlin.Pair<>(paramName(), value);
    }

    public String paramName() {
        return "type";
    }

    public String value() {
        return value;
    }

}
