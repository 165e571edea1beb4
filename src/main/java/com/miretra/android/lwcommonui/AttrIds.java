/*
 * Holds three fixed integer constants for other code to reference.
 */
package com.miretra.android.lwcommonui;

public final class AttrIds {
    public static final int attrFirst = 2130772012;
    public static final int attrSecond = 2130772014;
    public static final int attrThird = 2130772016;
}
