package app.binding;

/**
 * Relationship actions sent to the server (saveRelationship's action) and read back from a cta's
 * action. UN_BLOCK_CAP_INIT is the capitalised form a cta's type carries.
 */
public enum FollowAction {

    FOLLOW("follow"),
    UN_FOLLOW("unfollow"),
    FOLLOW_REQUEST_CANCEL("cancel"),
    BLOCK("block"),
    UNBLOCK("unblock"),
    UN_BLOCK_CAP_INIT("Unblock");

    private final String action;

    FollowAction(String action) {
        this.action = action;
    }

    public final String getAction() {
        return action;
    }
}
