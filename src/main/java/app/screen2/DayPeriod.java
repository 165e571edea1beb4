/*
 * A singleton with a private constructor whose getValue always returns the string "day".
 */
package app.screen2;

public final class DayPeriod {
    private static final String DAY_VALUE = "day";
    public static final DayPeriod INSTANCE = new DayPeriod();

    private DayPeriod() {

    }

    public final String getValue() {
        return DAY_VALUE;
    }
}
