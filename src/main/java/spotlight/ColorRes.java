/*
 * Holds three public compile-time integer constants named after colours.
 */
package spotlight;

final public class ColorRes {
    public static final int colorPrimary = 2131100840;
    public static final int colorSecondary = 2131100841;
    public static final int colorTertiary = 2131100842;
}
