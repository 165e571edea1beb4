/*
 * One snackbar type, SNACKBAR_TOAST, whose getType string is snackbarToast.
 */
package app.binding;

public enum SnackbarType {

    SNACKBAR_TOAST("snackbarToast");

    private final String type;

    SnackbarType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
