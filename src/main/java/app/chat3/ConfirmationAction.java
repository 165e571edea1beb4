/*
 * Two confirmation choices, each with a string from getType that matches its constant name.
 */
package app.chat3;

public enum ConfirmationAction {
    TYPE_CANCEL("CANCEL"),
    TYPE_CONTINUE("CONTINUE");

    private final String type;

    ConfirmationAction(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
