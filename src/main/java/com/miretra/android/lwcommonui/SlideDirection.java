/*
 * Enumerates slide directions; the single constant passes 1 to the constructor.
 */
package com.miretra.android.lwcommonui;

public enum SlideDirection {
    BOTTOM_TO_TOP(1);

    SlideDirection(int gravity) {
    }
}
