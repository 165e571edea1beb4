/*
 * Three relation kinds, each with a fixed string; "blocked" is also DirectMessageStatus.BLOCKED's
 * string.
 */
package app.chat3;

public enum  RelationType {

    BLOCKED("blocked"),
    NON_FRIEND("nonFriend"),
    REQUEST("request");

    private final String type;

    RelationType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
