/*
 * Three alert kinds, each holding the lowercase string that getType returns.
 */
package app.common;

public enum AlertType {
    SUCCESS("success"),
    FAILURE("failure"),
    ALERT("alert");

    private final String type;

    private AlertType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
