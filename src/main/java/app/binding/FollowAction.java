package app.binding;

/**
 * The relationship action sent to saveRelationships ("action"); UN_BLOCK_CAP_INIT is the unblock
 * CTA's type as the server writes it.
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
