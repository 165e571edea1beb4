/*
 * Private and public visibility, each returning its lowercase name from getType.
 */
package app.binding;

public enum Visibility {


    PRIVATE("private"),
    PUBLIC("public");

    private final String type;

    Visibility(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
