/*
 * Two popup layouts whose getType strings contain a space: bottom drawer and full screen.
 */
package app.binding;

public enum PopupLayoutType {

    BOTTOM_DRAWER("bottom drawer"), FULLSCREEN("full screen");

    private final String type;

    PopupLayoutType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
