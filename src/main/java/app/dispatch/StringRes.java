/*
 * Holds two string resource ids, read from R when the class loads.
 */
package app.dispatch;

public final class StringRes {
    public static final int labelRes;
    public static final int descriptionRes;

    static {
        labelRes = R.string.ok;
        descriptionRes = R.string.no_records_found;
    }
}
