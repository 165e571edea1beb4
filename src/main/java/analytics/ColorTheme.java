/*
 * Color theme constants, each mapped to the lowercase string reported under the "color" analytics
 * parameter.
 */
package analytics;

public enum ColorTheme {

    BLUE("blue"),
    GREEN("green"),
    PINK("pink"),
    SPACE("space"),
    GREY("grey");

    private final String value;

    ColorTheme(String s) {
        value = s;
    }

    public final String getValue() {
        return value;
    }

    /**
     * For example, BLUE.pair() gives ("color", "blue").
     */
    public kotlin.Pair<String, String> pair() {
        return new kotlin.Pair<>(paramName(), value);
    }

    public String paramName() {
        return "color";
    }

    public String value() {
        return value;
    }

}
