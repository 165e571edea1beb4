/*
 * Pairs each theme constant with a display string returned by getTheme. NA maps to the literal
 * "NA", and the strings differ from the constant names in spacing and case.
 */
package app.welroto;

public enum ThemeOption {
    THEME_DEFAULT("Default"),
    THEME_MOON_LIGHT("Moon Light"),
    THEME_CHAT_BOX("Chat Box"),
    THEME_QUOTE("Quote"),
    THEME_PEACE("Peace"),
    THEME_BRIDGE("Bridge"),
    THEME_CLOUDY("Cloudy"),
    THEME_MH_STICKER("MH Sticker"),
    THEME_HUMAN_KIND("HumanKind"),
    THEME_MENTAL_HEALTH_MONTH("Mental Health Month"),
    NA("NA");

    private final String theme;

    ThemeOption(String str) {
        this.theme = str;
    }

    public final String getTheme() {
        return this.theme;
    }
}
