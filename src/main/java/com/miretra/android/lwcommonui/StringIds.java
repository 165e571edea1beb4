package com.miretra.android.lwcommonui;

/**
 * Holds fixed string ids as literals; they are static final, so uses are inlined.
 */
public final class StringIds {
    public static final int idFirst = 2132017440;
    public static final int idSecond = 2132017608;
    public static final int idThird = 2132018324;

    /**
     * The dialog style the web page screen opens in: the app's full-screen dialog style.
     */
    public static final int dialog_style = com.miretra.android.R.style.FullScreenDialogStyle;
}
