/*
 * Gives every RecyclerView item a fixed bottom and right gap in pixels and leaves the top and left
 * at zero.
 */
package com.miretra.android.lwcommonui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration constructor(
    private var bottomSpacing: Int,
    private var rightSpacing: Int? = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.apply {
            bottom = bottomSpacing
            // rightSpacing must be non-null, or item layout throws.
            right = rightSpacing!!
        }
    }
}
