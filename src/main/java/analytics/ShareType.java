/*
 * Share type constants mapped to the strings reported under the "type" analytics parameter.
 */
package analytics;

public enum ShareType {

    CONVERSATION("conversation"),
    COMPLIMENT("compliment"),
    INVITE_FRIENDS("inviteFriends");

    private final String value;

    ShareType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    /**
     * INVITE_FRIENDS.pair() yields ("type", "inviteFriends"); getValue and value() return the same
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
