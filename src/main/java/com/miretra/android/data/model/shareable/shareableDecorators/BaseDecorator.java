/*
 * Declares one operation, draw, applied to a given Android View.
 */
package com.miretra.android.data.model.shareable.shareableDecorators;

import android.view.View;

public interface BaseDecorator {
    void draw(View view);
}
