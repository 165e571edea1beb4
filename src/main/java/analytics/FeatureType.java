/*
 * Feature type constants mapped to the strings reported under the "feature_type" analytics
 * parameter; pair() combines the two.
 */
package analytics;

public enum FeatureType {

    CLUBS("clubs"),
    COMMUNITY("community"),
    DAILY("daily"),
    ASK_A_QUESTION("ask a question"),
    SEND_A_COMPLIMENT("send a compliment"),
    CONVERSATIONS("conversations"),
    GROUP_SHARE_MORE("share more"),
    NA("NA");

    private final String value;

    FeatureType(String s) {
        value = s;
    }

    public final String getValue() {
        return value;
    }

    /**
     * GROUP_SHARE_MORE.pair() yields ("feature_type", "share more"), so the value differs from the
     * constant name.
     */
    public kotlin.Pair<String, String> pair() {
        return new kotlin.Pair<>(paramName(), value);
    }

    public String paramName() {
        return "feature_type";
    }

    public String value() {
        return value;
    }

}
