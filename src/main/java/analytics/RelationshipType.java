/*
 * Relationship constants mapped to the strings reported under the "userType" analytics parameter.
 */
package analytics;

public enum RelationshipType {

    FRIEND("friend"),
    NON_FRIEND("non_friend"),
    NEW_USER("newuser");

    private final String value;

    RelationshipType(String s) {
        value = s;
    }

    public final String getValue() {
        return value;
    }

    /**
     * NEW_USER.pair() yields ("userType", "newuser"), with no separator in the value.
     */
    public kotlin.Pair<String, String> pair() {
        return new kotlin.Pair<>(paramName(), value);
    }

    public String paramName() {
        return "userType";
    }

    public String value() {
        return value;
    }

}
