/*
 * Friend request states with fixed strings from getState; NA's string is upper-case, unlike the
 * camel-case others.
 */
package app.chat3;

public enum FriendRequestState {
    ACCEPTED("accepted"),
    DENIED("denied"),
    REQUEST_SENT("requestSent"),
    DENIED_BY_OTHER("deniedByOther"),
    PENDING_REQUEST("pendingRequest"),
    NA("NA");

    private final String state;

    FriendRequestState(String state) {
        this.state = state;
    }

    public final String getState() {
        return state;
    }
}
