/*
 * Share card constants mapped to the strings reported under the "type" analytics parameter and
 * bundled by pair().
 */
package analytics;

public enum ShareCardType {

    PATH("path"),
    SEND_CARD("send card"),
    WOW("wow"),
    SPARK("spark"),
    CONVERSATION("conversation"),
    MINI_PATH("MiniPath");

    private final String value;

    ShareCardType(final String s) {
        value = s;
    }

    public final String getValue() {
        return value;
    }

    /**
     * MINI_PATH.pair() yields ("type", "MiniPath"), while the other values are lowercase.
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
