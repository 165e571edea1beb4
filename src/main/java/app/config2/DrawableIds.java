/*
 * Holds three integer identifiers: two as literal values and one taken from the R color resources.
 */
package app.config2;

public final class DrawableIds {
    public static final int ICON_ONE = 2131099679;
    public static final int ICON_TWO = 2131099784;
    public static final int ICON_THREE = com.miretra.android.R.color.colorAccent;
}
