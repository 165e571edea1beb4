/*
 * Maps its single error type constant to the string key "fullScreen", which getType returns.
 */
package app.dispatch;

public enum ErrorType {
    ERROR_TYPE_FULLSCREEN("fullScreen");

    private final String type;

    ErrorType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
