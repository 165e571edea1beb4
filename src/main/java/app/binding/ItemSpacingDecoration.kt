/*
 * Gives every item except the first a right offset of -10 pixels, so the item laid out after it
 * starts 10 pixels earlier and overlaps its edge.
 */
package app.binding

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    companion object {
        private val CHAT_ITEM_OVERLAPPING = -10
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        if (position > 0) {
            outRect.set(0, 0, CHAT_ITEM_OVERLAPPING, 0)
        }
    }

}
