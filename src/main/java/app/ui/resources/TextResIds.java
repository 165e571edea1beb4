/*
 * Holds two integer constants: one literal and one taken from the R style resources.
 */
package app.ui.resources;

public final class TextResIds {
    public static final int TEXT_ONE = 2132017440;

    public static final int sheetTheme = com.miretra.android.R.style.CommonBottomSheet;

}
