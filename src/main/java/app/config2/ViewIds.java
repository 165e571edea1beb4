/*
 * Exposes a single integer constant named MAIN_VIEW.
 */
package app.config2;

public final class ViewIds {
    public static final int MAIN_VIEW = 2131296264;
}
