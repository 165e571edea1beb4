/*
 * Day constants mapped to the strings reported under the "day" analytics parameter; besides the
 * seven weekdays, the enum has NA and MOMENT.
 */
package analytics;

public enum WeekDay {

    SUN("Sun"),
    MON("Mon"),
    TUE("Tue"),
    WED("Wed"),
    THU("Thu"),
    FRI("Fri"),
    SAT("Sat"),
    NA("NA"),
    MOMENT("moment");

    private final String value;

    WeekDay(String s) {
        value = s;
    }

    public final String getValue() {
        return value;
    }

    /**
     * For example, MON.pair() yields ("day", "Mon").
     */
    public kotlin.Pair<String, String> pair() {
        return new kotlin.Pair<>(paramName(), value);
    }

    public String paramName() {
        return "day";
    }

    public String value() {
        return value;
    }

}
