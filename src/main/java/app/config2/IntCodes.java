/*
 * Groups four named integer constants as shared compile-time values.
 */
package app.config2;

public class IntCodes {

    public static final int FIRST_CODE = 0;
    public static final int SECOND_CODE = 98;
    public static final int THIRD_CODE = 110;
    public static final int FOURTH_CODE = 134;
}
