package app.events.ambassador;

/**
 * Which ambassador programme a user is in, as sent with the ambassador events.
 */
public enum AmbassadorType {

    SUPER("super"),
    NORMAL("normal"),
    NA("NA");

    private final String value;

    AmbassadorType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
