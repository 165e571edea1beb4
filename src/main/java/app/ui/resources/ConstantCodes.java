/*
 * Groups three named integer constants as shared compile-time values.
 */
package app.ui.resources;

public class ConstantCodes {

    public static final int FIRST_CODE = 0;
    public static final int SECOND_CODE = 98;

    public static final int THIRD_CODE = 108;
}
