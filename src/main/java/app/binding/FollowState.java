package app.binding;

/**
 * A user's relation as a follow CTA names it (the "type" of the server's cta): the button's style
 * and the tracked event are chosen by it.
 */
public enum FollowState {

    FOLLOW("follow"),
    FOLLOW_BACK("follow_back"),
    FOLLOWING("following"),
    REQUESTED("requested"),
    CONFIRM("confirm"),
    CANCEL("cancel"),
    BLOCK("block"),
    UNBLOCK("unblock");

    private final String state;

    FollowState(String state) {
        this.state = state;
    }

    public final String getState() {
        return state;
    }

}
