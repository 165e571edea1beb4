/*
 * Two action methods, each mapped to a fixed string that getMethod returns unchanged.
 */
package app.binding;

public enum ActionMethod {


    CARD("Card"),
    CONTINUE("Continue");

    private final String method;

    ActionMethod(String method) {
        this.method = method;
    }

    public final String getMethod() {
        return method;
    }

}
