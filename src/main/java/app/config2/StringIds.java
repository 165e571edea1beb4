/*
 * Holds two integer constants named TITLE_TEXT and SUBTITLE_TEXT.
 */
package app.config2;

public final class StringIds {
    public static final int TITLE_TEXT = 2132018323;
    public static final int SUBTITLE_TEXT = 2132018324;
}
