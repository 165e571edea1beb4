/*
 * Maps the two sync modes to lowercase strings returned by getMethod.
 */
package app.welroto;

public enum SyncMethod {
    AUTO("auto"),
    MANUAL("manual");

    private final String method;

    SyncMethod(String str) {
        this.method = str;
    }

    public final String getMethod() {
        return this.method;
    }
}
