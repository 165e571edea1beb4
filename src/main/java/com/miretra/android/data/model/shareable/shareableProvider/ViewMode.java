/*
 * Names four view modes, each carrying an int from 0 to 3 in declaration order, read through
 * getValue.
 */
package com.miretra.android.data.model.shareable.shareableProvider;

public enum ViewMode {
    NORMAL_WITH_BG_ON_BACK(0),
    NORMAL_WITH_BG_ON_FRONT(1),
    FULL_SCREEN(2),
    FULL_SCREEN_WITH_BG(3);
    
    private final int value;

    ViewMode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
