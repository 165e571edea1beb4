/*
 * Holds one drawable resource id, read from R when the class loads.
 */
package app.dispatch;

public final class DrawableRes {
    public static final int iconRes;

    static {
        iconRes = R.drawable.ic_mutual_posts_network_error;
    }
}
