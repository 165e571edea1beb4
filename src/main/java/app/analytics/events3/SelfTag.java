/*
 * Holds the constant string "self", set when the class loads and exposed through getSelf.
 */
package app.analytics.events3;

public final class SelfTag {
    private static final String selfValue;

    public static final String getSelf() {
        return selfValue;
    }

    static {
        selfValue = "self";
    }
}
