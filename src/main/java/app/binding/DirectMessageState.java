/*
 * Single-constant enum whose only state, DM, returns the string DM.
 */
package app.binding;

public enum DirectMessageState {


    DM("DM");

    private final String state;

    DirectMessageState(String state) {
        this.state = state;
    }

    public final String getState() {
        return state;
    }
}
