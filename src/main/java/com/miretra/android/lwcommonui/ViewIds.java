/*
 * Holds two fixed integer constants for other code to reference.
 */
package com.miretra.android.lwcommonui;

public final class ViewIds {
    public static final int idFirst = 2131296270;
    public static final int idSecond = 2131296271;
}
