/*
 * Direct-message states, each paired with a fixed string returned by getState.
 */
package app.chat3;

public enum  DirectMessageStatus {
    MUTED("muted"),
    UN_MUTED("unmuted"),
    BLOCKED("blocked"),
    /**
     * "nonFriend" is also the string of RelationType.NON_FRIEND, so the string alone does not show
     * which enum it came from.
     */
    NON_ELIGIBLE("nonFriend"),
    ELIGIBLE("eligible"),
    DM_DISABLED("dm_disabled"),
    BOT("bot"),
    DM_REQUESTED("dm_requested"),
    DM_DENIED("dm_denied"),
    DM_API_FAILURE("dm_api_failure");

    private final String state;

    DirectMessageStatus(String state) {
        this.state = state;
    }

    public final String getState() {
        return state;
    }
}
