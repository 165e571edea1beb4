package analytics;

public enum RelationshipType {

    FRIEND("friend"),
    NON_FRIEND("non_friend"),
    /**
     * Written "newuser" with no underscore, unlike "non_friend".
     */
    NEW_USER("newuser");

    private final String value;

    RelationshipType(String s) {
        value = s;
    }

    public final String getValue() {
        return value;
    }

    /**
     * pair() uses the key "userType", so FRIEND gives ("userType", "friend").
     */
    public util.Pair2<String, String> pair() {
        return new util.Pair2<>(paramName(), value);
    }

    public String paramName() {
        return "userType";
    }

    public String value() {
        return value;
    }

}
