/*
 * Card type constants for analytics, each holding the string value sent under the "type"
 * parameter; pair() bundles that parameter name and the value into a kotlin.Pair.
 */
package analytics;

public enum CardType {

    DAILY_INFO_CARD("daily.info.card"),
    WOW("wow"),
    GATHER("gather"),
    QUESTION("question"),
    SPARK("spark"),
    QUOTE("quote"),
    PATH("path"),

    BLANKS_GENERAL("blanks_general"),
    BLANKS_LIST("blanks_list"),
    BLANKS_QUOTE("blanks_quote"),
    IMAGE_GENERAL("image_general"),

    DISPLAY_BLANKS_QUOTE("display_blanks_quote"),

    WEEKLY_SUMMARY_CARD("Weekly Summary Card"),
    CONVERSATION("conversation"),
    EXTERNAL_SHARE_CARD("external_share_card");

    private final String value;

    CardType(String s) {
        value = s;
    }

    public final String getValue() {
        return value;
    }

    /**
     * For example, QUOTE.pair() yields ("type", "quote"); getValue and value() return the same
     * string.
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
