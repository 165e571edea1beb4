/*
 * Three reminder actions whose getValue strings are title-cased, including the two-word Path
 * Remind.
 */
package app.binding;

public enum ReminderAction {

    INSTALL("Install"),
    PATH_REMIND("Path Remind"),
    JOIN("Join");

    private final String value;

    ReminderAction(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

}
