/*
 * Holds a single compile-time integer constant for the spotlight theme.
 */
package spotlight;

final public class StyleRes {

    public static final int spotlightTheme = 2132018336;
}
