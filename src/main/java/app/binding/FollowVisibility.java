/*
 * Four follow visibility levels, mapped to the ints 0 to 3 that getState returns.
 */
package app.binding;

public enum FollowVisibility {

    NONE(0),FOLLOWERS(1),FOLLOWING(2),EVERYONE(3);

    private final int state;

    FollowVisibility(int state) {
        this.state = state;
    }

    public final int getState() {
        return state;
    }
}
