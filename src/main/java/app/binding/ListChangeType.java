/*
 * Two list change kinds, add and remove, each returning its lowercase name from getValue.
 */
package app.binding;

public enum ListChangeType {

    ADD("add"),
    REMOVE("remove");

    private final String value;

    ListChangeType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
