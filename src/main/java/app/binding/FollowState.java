package app.binding;

/**
 * Labels of the follow button, as the relationship cta shows them.
 */
public enum FollowState {

    FOLLOW("Follow"),
    FOLLOWING("Following"),
    FOLLOW_BACK("Follow back"),
    REQUESTED("Requested"),
    CONFIRM("Confirm"),
    CANCEL("Cancel"),
    BLOCK("Block"),
    UNBLOCK("Unblock");

    private final String state;

    FollowState(String state) {
        this.state = state;
    }

    public final String getState() {
        return state;
    }
}
