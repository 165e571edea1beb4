/*
 * Holds two integer constants named ICON_ONE and ICON_TWO.
 */
package app.ui.resources;

public final class IconResIds {
    public static final int ICON_ONE = 2131231494;
    public static final int ICON_TWO = 2131231544;
}
