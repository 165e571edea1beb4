/*
 * Share channel constants mapped to the strings reported under the "on" analytics parameter and
 * combined by pair().
 */
package analytics;

public enum ShareChannel {

    TEXT("text"),
    PHOTO("photo"),
    PATH("path"),
    CONVERSATION("conversation"),
    WOW("wow"),
    SEND_CARD("sendBirthdayCard"),
    SECRET("secret");

    private final String value;

    ShareChannel(final String v) {
        this.value = v;
    }

    public final String getValue() {
        return value;
    }

    /**
     * SEND_CARD.pair() yields ("on", "sendBirthdayCard"), so the value is not derived from the
     * constant name.
     */
    public kotlin.Pair<String, String> pair() {
        return new kotlin.Pair<>(paramName(), value);
    }

    public String paramName() {
        return "on";
    }

    public String value() {
        return value;
    }

}
