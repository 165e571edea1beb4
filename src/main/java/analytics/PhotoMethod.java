/*
 * Photo method constants mapped to the strings reported under the "method" analytics parameter.
 */
package analytics;

public enum PhotoMethod {

    TAKE_PHOTO("Take Photo"),
    SELECT_PHOTO("Select Photo"),
    SEARCH_PHOTO("Search Photo"),
    SELECT_AN_AVATAR("Select an Icon"),
    REMOVE("Remove"),
    CHOOSE_PHOTO("Choose Photo");

    private final String value;

    PhotoMethod(String s) {
        value = s;
    }

    public final String getValue() {
        return value;
    }

    /**
     * SELECT_AN_AVATAR.pair() yields ("method", "Select an Icon"), so the value does not follow
     * the constant name.
     */
    public kotlin.Pair<String, String> pair() {
        return new kotlin.Pair<>(paramName(), value);
    }

    public String paramName() {
        return "method";
    }

    public String value() {
        return value;
    }

}
