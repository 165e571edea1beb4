/*
 * Exposes a single integer constant named ITEM_LAYOUT as a compile-time value.
 */
package app.config2;

public final class LayoutIds {
    public static final int ITEM_LAYOUT = 2130903045;
}
