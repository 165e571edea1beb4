/*
 * Declares what an implementer must accept: a background drawable, a data binding, and integers
 * for status bar, subtitle and toolbar.
 */
package com.miretra.android.flow.shareable.ui;

import android.graphics.drawable.Drawable;

import androidx.databinding.ViewDataBinding;

public interface ShareableView {
    void setBackgroundImage(Drawable drawable);

    void updateFinalViewBinding(ViewDataBinding viewDataBinding);

    void updateStatusBarUi(int i);

    void updateSubtitleColor(int i);

    void updateToolbar(int i);
}
