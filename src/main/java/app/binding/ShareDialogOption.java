/*
 * Three share dialog options whose getTitle strings are the same as their constant names, such as
 * INVITE_FRIENDS.
 */
package app.binding;

public enum ShareDialogOption {

    LATER("LATER"),
    INVITE_FRIENDS("INVITE_FRIENDS"),
    EXTERNAL_SHARE("EXTERNAL_SHARE");

    private final String title;

    ShareDialogOption(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }
}
