/*
 * Two prompt choices whose getType strings are the upper-case words CANCEL and CONTINUE.
 */
package app.binding;

public enum PromptType {

    TYPE_CANCEL("CANCEL"),
    TYPE_CONTINUE("CONTINUE");

    private final String type;

    PromptType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
