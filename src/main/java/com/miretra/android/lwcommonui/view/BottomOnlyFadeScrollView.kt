/*
 * A NestedScrollView that reports zero top fading-edge strength, so only the bottom edge can fade.
 */
package com.miretra.android.lwcommonui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class BottomOnlyFadeScrollView(context: Context, attributeSet: AttributeSet) : NestedScrollView(context, attributeSet) {
    override fun getTopFadingEdgeStrength(): Float {
        return 0f
    }
}
